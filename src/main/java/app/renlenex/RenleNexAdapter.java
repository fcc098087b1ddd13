/*
 * Binds each row of a user list to the user held by RenleNexPresenter at that position. A row
 * shows the avatar with its frame, the age and sex badge, the nickname (blurred for some users), a
 * sub-nickname, the visit tag, count and time, and the auth and noble icons, plus a greet button.
 * The adapter keeps no list of its own: getItemCount and bindItem both read the presenter's list,
 * so the presenter must update its users before the adapter is notified. Click handling is wired
 * once per view holder and sends row clicks and greet clicks back to the presenter.
 */
package app.renlenex;

import app.image.ImagePresenter;

import android.graphics.BlurMaskFilter;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.views.FrameAvatarView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import k.i.w.i.m.renlenex.R;

public class RenleNexAdapter extends BaseAdapter2<BaseViewHolder> {

    public RenleNexPresenter presenter;
    /**
     * One loader, shared by every row, for the visit-tag and noble icons.
     */
    public ImagePresenter imageLoader;

    public RenleNexAdapter(RenleNexPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder,int position) {
        // getUser indexes the presenter's list directly, so position must be below getItemCount.
        final User user = presenter.getUser(position);
        FrameAvatarView avatarView = holder.findView(R.id.iv_avatar);
        // The fallback avatar passed here is chosen from the user's sex.
        avatarView.setFrameWithTag(user.getAvatar_url(), BaseUtil.getDefaultAvatar(
                user.getSex()),"");

        AnsenTextView tvSex = holder.findView(R.id.tv_age);
        // The same view carries the sex as its selected state and the age as its text.
        tvSex.setSelected(user.isMan(), true);
        holder.setText(R.id.tv_age, user.getAge());

        // filter nickname
        TextView tvName = holder.getTextView(R.id.tv_nickname);
        // A new SpannableString is built on each bind, so a blur span from the previous user of a
        // recycled row does not carry over.
        SpannableString nickname = new SpannableString(user.getNickname());
        if (user.isIs_blur()) {
            // A MaskFilter blur is not drawn on a hardware-accelerated layer, so the nickname view
            // is switched to a software layer before the span is applied.
            tvName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Blur radius 15 with NORMAL style, spanning the whole nickname from index 0 to its
            // length.
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(
                    15, BlurMaskFilter.Blur.NORMAL));
            nickname.setSpan(span, 0,
                    user.getNickname().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvName.setText(nickname);

        if (!TextUtils.isEmpty(user.getSub_nickname())) {
            // The sub-nickname is parsed as HTML, so it may carry markup. Without it the view is
            // GONE and takes no space.
            holder.setText(R.id.tv_tag, Html.fromHtml(user.getSub_nickname()));
            holder.setVisibility(R.id.tv_tag, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_tag, View.GONE);
        }

        // 头像的标识
        if (TextUtils.isEmpty(user.getVisit_tag())){
            holder.setVisibility(R.id.iv_tag, View.GONE);
        }else {
            imageLoader.displayImageAsync(user.getVisit_tag(), holder.getImageView(R.id.iv_tag));
            holder.setVisibility(R.id.iv_tag, View.VISIBLE);
        }

        // With text present the view is set back to visible, so a row once hidden here shows the
        // count again after recycling.
        if (!TextUtils.isEmpty(user.getVisit_num_text())){
            holder.setText(R.id.tv_number, Html.fromHtml(user.getVisit_num_text()));
            holder.setVisibility(R.id.tv_number, View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the count's space, so the rest of the row does not
            // shift when there is no text.
            holder.setVisibility(R.id.tv_number, View.INVISIBLE);
        }


        holder.setTextOrHide(R.id.tv_time, user.getVisit_at_text());

        holder.setVisible(R.id.iv_auth, user.isRealAuthPerson());

        if (TextUtils.isEmpty(user.getNoble_icon_url())){
            holder.setVisibility(R.id.iv_noble, View.GONE);
        }else {
            imageLoader.displayImageAsync(user.getNoble_icon_url(), holder.getImageView(R.id.iv_noble));
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
        }

        // The greet button is shown only for users flagged for greeting.
        if (user.isIs_greet()){
            holder.setVisibility(R.id.tv_say_hello, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_say_hello, View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter's list on each call, so it follows refreshes and
        // appended pages.
        return presenter.getUsers().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Each holder gets one handler that is reused across rebinds. It stores the holder, not a
        // position.
        ItemClickHandler clickListener = new ItemClickHandler(holder);
        holder.setOnClickListener(R.id.tv_say_hello, clickListener);
        holder.setItemClickListener(clickListener, null);

    }

    public class ItemClickHandler extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // The position is read when the click happens, not when the holder was created, so it
            // matches the item the row shows now.
            int position = holder.getAdapterPosition();
            // Row clicks arrive with view_holder_item_view_id and greet clicks with tv_say_hello.
            // Clicks with any other id do nothing.
            if (v.getId() == R.id.view_holder_item_view_id){
                presenter.showUserDetail(position);
            } else if (v.getId() == R.id.tv_say_hello) {
                presenter.greetUser(position);
            }

        }
    }

    @Override
    public int getDefaultLayoutId() {
        // Every row uses this layout, so it must contain each view id that bindItem and
        // onViewHolderCreated look up.
        return R.layout.item_who_look_me_kiwi;
    }



}
