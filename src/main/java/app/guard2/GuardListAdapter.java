/*
 * Binds guard list rows from the User list held by GuardListPresenter. The adapter keeps no copy
 * of the data: the item count and each row read the presenter's list live, so the view stays in
 * step after the presenter appends or clears users. Each row shows the avatar, rank, nickname,
 * age, noble badge, intimacy text and status badges. A row click goes back to the presenter with
 * the row's position.
 */
package app.guard2;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import k.i.w.i.m.guard.R;

public class GuardListAdapter extends BaseAdapter2<BaseViewHolder> {

    public GuardListPresenter guardPresenter;
    public ImagePresenter avatarLoader = new ImagePresenter(R.mipmap.icon_default_avatar);

    public GuardListAdapter(GuardListPresenter presenter) {
        this.guardPresenter = presenter;
    }

    @Override
    public int getItemCount() {
        // This is the presenter's own list, so the count changes as soon as its list does.
        return guardPresenter.getUsers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_guard_kiwi;
    }


    @Override
    public void bindItem(BaseViewHolder vh, final int position) {
        // getUserAt returns null for a position outside the list, and the holder is then left as
        // it was.
        User user = guardPresenter.getUserAt(position);
        if(user==null){
            return;
        }
        // The placeholder is chosen from the user's sex and shown until the avatar URL loads.
        avatarLoader.displayImageWithPlaceholder(user.getAvatar_url(), vh.getImageView(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));
        vh.setText(R.id.tv_num, "" + user.getRank_value());

        vh.setText(R.id.tv_nickname, user.getNickname());

        AnsenTextView tvAge = (AnsenTextView) vh.findView(R.id.tv_age);
        tvAge.setSelected(user.isMan(),true);
        vh.setTextOrHide(R.id.tv_age, user.getAge());


        // An icon is loaded only when a static noble icon URL exists, and the SVGA URL is
        // preferred when both are set. Visibility is decided separately by isNoble below.
        if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
            String url = TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getNoble_icon_url() : user.getNoble_icon_svga_url();
            avatarLoader.displayImageAsync(url,
                    vh.getImageView(R.id.iv_noble));
        }
        vh.setVisibleOrInvisible(R.id.iv_noble, user.isNoble());

        // show intimacy
        if (user.getIntimacy_info() != null) {
            vh.setTextOrHide(R.id.tv_intimacy, user.getIntimacy_info().getIntimacy_text());
            vh.setTextOrHide(R.id.tv_intimacy_tip, user.getIntimacy_info().getDescribe());
        } else {
            vh.setVisibleOrInvisible(R.id.tv_intimacy, false);
            vh.setVisibleOrInvisible(R.id.tv_intimacy_tip, false);
        }

        // The anonymous badge shows only for status 1, and the guarded tag only for
        // GUARDED_KNIGHT.
        vh.setVisibleOrInvisible(R.id.iv_guard_anonymous, user.getAnonymous_status() == 1);
        vh.setVisibleOrInvisible(R.id.tv_guarded, user.getGuard_status() == GuardInfo.GUARDED_KNIGHT);
        // The divider is hidden on the last row only. With 5 users, position 4 hides it and
        // positions 0 to 3 show it.
        vh.setVisibleOrInvisible(R.id.view_line, position != guardPresenter.getUsers().size() - 1);

        // The position is captured when the row is bound and is resolved again through the
        // presenter on click.
        vh.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                guardPresenter.onUserClick(position);
            }
        });
    }
}
