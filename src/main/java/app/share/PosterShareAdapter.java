/*
 * Shows a horizontal list of share posters, each sized from the screen width and carrying an
 * optional invite-code label. bindItem loads the poster image, then reads the poster's "x,y"
 * position string and turns it into ConstraintLayout biases that place the invite-code view over
 * the image. The image loader is created once in the constructor and is reused for every row.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.PostersShare;
import com.app.util.DisplayHelper;

import java.util.List;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.chat.view.ChatViewUtils;
import app.image.ImagePresenter;
import k.i.w.i.m.share.R;

public class PosterShareAdapter extends BaseAdapter2<BaseViewHolder> {
    public List<PostersShare> posters;
    public ImagePresenter imageLoader;

    public PosterShareAdapter(Context context, List<PostersShare> posters) {
        this.posters = posters;
        imageLoader = new ImagePresenter();
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, int position) {
        // The first row gets a 10dp left margin and the last row a 10dp right margin, so the ends
        // of the list are inset. With a single item, only the left margin is set, because position
        // 0 matches the first branch.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (position == 0) {
            params.leftMargin = DisplayHelper.dp2px(10);
        } else if (position == getItemCount() - 1) {
            params.rightMargin = DisplayHelper.dp2px(10);
        }
        params.width = (int) (DisplayHelper.getWidthPixels() * 0.7);
        // Each poster keeps a 231.5:330 aspect ratio at 70% of the screen width. For example, on a
        // 1080px-wide screen the width is 756 and the height is 756 / 231.5 * 330 ≈ 1077.
        params.height = (int) (DisplayHelper.getWidthPixels() * 0.7 / 231.5 * 330f);
        viewHolder.itemView.setLayoutParams(params);
        final PostersShare posters = this.posters.get(position);
        imageLoader.displayImageAsync(this.posters.get(position).getPoster_url(), viewHolder.getImageView(R.id.share_main_img));
        String strPositions = posters.getInvite_code_position();
        // The position string is comma-separated and parsed with parseFloatSafe. One value is used
        // for both axes, two values are read as x then y, and any other count leaves both at 0.
        String[] postions = strPositions.split(",");
        float mX = 0, mY = 0;
        if (postions.length == 1) {
            mX = ChatViewUtils.parseFloatSafe(postions[0]);
            mY = mX;
        } else if (postions.length == 2) {
            mX = ChatViewUtils.parseFloatSafe(postions[0]);
            mY = ChatViewUtils.parseFloatSafe(postions[1]);
        }
        if (!TextUtils.isEmpty(posters.getInvite_code())) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.findView(R.id.tv_invitation_code).getLayoutParams();
            // Biases are only meaningful from 0 to 1, so the values are clamped. For example,
            // "0.5,1.3" becomes a horizontal bias of 0.5 and a vertical bias of 1.
            if (mX < 0) {
                mX = 0;
            } else if (mX > 1) {
                mX = 1;
            }
            if (mY < 0) {
                mY = 0;
            } else if (mY > 1) {
                mY = 1;
            }
            layoutParams.horizontalBias = mX;
            layoutParams.verticalBias = mY;
            // The invite-code label is half the screen width, for example 540px on a 1080px
            // screen.
            layoutParams.width = DisplayHelper.getWidthPixels() * 50 / 100;
            viewHolder.findView(R.id.tv_invitation_code).setLayoutParams(layoutParams);
            viewHolder.setText(R.id.tv_invitation_code, "邀请码:" + posters.getInvite_code());
            viewHolder.setVisibility(R.id.tv_invitation_code, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.tv_invitation_code, View.GONE);
        }
    }

    @Override
    public View inflate2(int viewType, ViewGroup parent) {
        return super.inflate2(viewType, parent);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_share_just_img_kiwi;
    }

    @Override
    public int getItemCount() {
        return posters == null ? 0 : posters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
