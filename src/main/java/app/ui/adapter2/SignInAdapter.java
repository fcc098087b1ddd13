/*
 * Binds each sign-in entry from SignInPresenter into an item_sign_in row, numbered from 1, and
 * styles the row's shaped container by status. Status 1 shows the sign tag and the active icon,
 * status 2 shows a bordered card with the normal icon, and any other status shows a borderless
 * card. The first six positions show the small image and later ones the big image. One click
 * listener is shared by all rows.
 */
package app.ui.adapter2;

import android.graphics.Color;
import android.view.View;

import click.NormalClickListener;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.presenter.SignInPresenter;

import com.braletia.shape.AnsenConstraintLayout;
import com.app.model.protocol.bean.SignIn;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.R;

public class SignInAdapter extends BaseAdapter2<BaseViewHolder> {

    public SignInPresenter signInData;
    public ImagePresenter imageLoader;
    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int pos = (int) view.getTag(view.getId());//访问之前储存在tag中的position
        }
    };

    public SignInAdapter(SignInPresenter presenter) {
        signInData = presenter;
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        SignIn signIn = signInData.getSignIn(position);
        // A null entry leaves the holder untouched, so it keeps whatever the row showed before.
        if(signIn == null){
            return;
        }
        holder.setText(R.id.tv_name, signIn.getName());
        holder.setText(R.id.tv_state, signIn.getDay_text());
        holder.setText(R.id.tv_number, String.valueOf(position + 1));

        holder.setItemClickListener(itemClickListener, position);

        int status = signIn.getStatus();

        // Kept in a field only for the length of this call; each bind overwrites it with the
        // current row's container.
        container = (AnsenConstraintLayout) holder.findView(R.id.acl_container);

        switch (status){
            case 1:
                container.setStrokeWidth(0);
                container.setSolidColor(Color.parseColor("#FFF6DD"));
                holder.setVisibleOrInvisible(R.id.iv_sign_tag, true);
                holder.setVisibleOrInvisible(R.id.av_gray, false);
                imageLoader.displayImageAsync(signIn.getActive_icon(), holder.getImageView(R.id.iv_img));
                imageLoader.displayImageAsync(signIn.getActive_icon(), holder.getImageView(R.id.iv_big_img));
                break;
            case 2:
                container.setStrokeColor(Color.parseColor("#FFDCEC"));
                container.setSolidColor(Color.parseColor("#FFDCEC"));
                container.setStrokeWidth(DisplayHelper.dp2px(1));
                holder.setVisibleOrInvisible(R.id.iv_sign_tag, false);
                holder.setVisibleOrInvisible(R.id.av_gray, false);
                imageLoader.displayImageAsync(signIn.getIcon(), holder.getImageView(R.id.iv_img));
                imageLoader.displayImageAsync(signIn.getIcon(), holder.getImageView(R.id.iv_big_img));
                break;
            default:
                // Stroke width is reset to 0 here and in status 1, so a holder last bound to
                // status 2 does not keep its 1dp border.
                container.setStrokeWidth(0);
                holder.setVisibleOrInvisible(R.id.iv_sign_tag, false);
                holder.setVisibleOrInvisible(R.id.av_gray, false);
                container.setSolidColor(Color.parseColor("#F2F2F2"));
                imageLoader.displayImageAsync(signIn.getIcon(), holder.getImageView(R.id.iv_img));
                imageLoader.displayImageAsync(signIn.getIcon(), holder.getImageView(R.id.iv_big_img));
        }

        container.applyShape();

        // Positions 0 to 5 use iv_img and position 6 onward uses iv_big_img. Both were loaded
        // above, so only visibility changes: the seventh row (position 6, numbered 7) shows the
        // big image.
        if(position < 6){
            holder.setVisibility(R.id.iv_img, View.VISIBLE);
            holder.setVisibility(R.id.iv_big_img, View.INVISIBLE);
        }else {
            holder.setVisibility(R.id.iv_img, View.INVISIBLE);
            holder.setVisibility(R.id.iv_big_img, View.VISIBLE);
        }
    }

    public AnsenConstraintLayout container;

    @Override
    public int getItemCount() {
        return signInData.getCount();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_sign_in;
    }

}
