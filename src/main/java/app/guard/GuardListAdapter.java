/*
 * Binds guard-ranking rows for a list, reading each user from the presenter it is built with and
 * sending row taps back to it. The presenter owns the user list, so the item count, the row data
 * and the last-row divider all come from that one list.
 */
package app.guard;

import click.NormalClickListener;
import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.guard.R;

import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

public class GuardListAdapter extends BaseAdapter2<BaseViewHolder> {
    public ImagePresenter imageLoader;

    public GuardListPresenter presenter;

    {
        // Instance initializer: it runs before the constructor body, so the loader exists before
        // any row binds, with the mipmap avatar as its fallback image.
        imageLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
    }

    public GuardListAdapter(GuardListPresenter presenter) {
        this.presenter = presenter;
    }

    public static GuardListPresenter getPresenter(GuardListAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // getUser returns null for an index outside the list instead of throwing, so such a row is
        // left unbound.
        User user = presenter.getUser(position);
        if (user == null)
            return;
        // The placeholder is picked from the user's sex, so a row shows a matching default avatar
        // while the real one loads.
        imageLoader.displayImageWithPlaceholder(user.getAvatar_url(),
                holder.getImageView(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));

        holder.setText(R.id.tv_num, user.getRank_value() + "");
        holder.setText(R.id.tv_nickname, user.getNickname());
        ((AnsenTextView) holder.findView(R.id.tv_age)).setSelected(user.isMan(), true);
        holder.setTextOrHide(R.id.tv_age, user.getAge());
        // Uses the SVGA noble icon URL when it is non-empty and the static icon URL otherwise. The
        // view is still hidden below for users who are not nobles.
        imageLoader.displayImageAsync(TextUtils.isEmpty(user.getNoble_icon_svga_url())
                ? user.getNoble_icon_url() : user.getNoble_icon_svga_url(), holder.getImageView(R.id.iv_noble));
        holder.setVisibleOrInvisible(R.id.iv_noble, user.isNoble());
        // Without intimacy info, both labels turn invisible and keep their space, so a recycled
        // row shows no stale text.
        if (user.getIntimacy_info() != null) {
            holder.setTextOrHide(R.id.tv_intimacy, user.getIntimacy_info().getIntimacy_text());
            holder.setTextOrHide(R.id.tv_intimacy_tip, user.getIntimacy_info().getDescribe());
        } else {
            holder.setVisibleOrInvisible(R.id.tv_intimacy, false);
            holder.setVisibleOrInvisible(R.id.tv_intimacy_tip, false);
        }
        holder.setVisibleOrInvisible(R.id.tv_guarded, user.getGuard_status() == GuardInfo.GUARDED_KNIGHT);
        // The divider is hidden only on the final row. With 5 users, position 4 equals 5 - 1 and
        // gets no line.
        holder.setVisibleOrInvisible(R.id.view_line, position != presenter.getUserList().size() - 1);

        // The listener keeps the position from bind time. onUserClick checks it again through
        // getUser, so a stale index leads to no navigation.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.onUserClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getUserList().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_guard_kiwi;
    }
}
