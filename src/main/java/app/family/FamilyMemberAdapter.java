/*
 * Renders rows for a family member list, taking every value from a FamilyMemberPresenter rather
 * than holding a list of its own. The presenter's mode picks the row layout, the click behavior
 * and whether visitor activity fields are filled. In tourist mode a click opens the member's
 * profile directly; otherwise the click goes to the presenter, which asks the view to show the
 * member dialog. Item count and binding both index into the presenter's member list, so the rows
 * follow whatever that list holds.
 */
package app.family;

import click.NormalClickListener;
import app.image.ImagePresenter;
import app.chat.view.ChatViewUtils;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.views.FrameAvatarView;
import com.draviria.family.R;

import android.text.TextUtils;
import android.view.View;

public class FamilyMemberAdapter extends BaseAdapter2<BaseViewHolder> {
    public FamilyMemberPresenter presenter;

    public FamilyMemberAdapter(FamilyMemberPresenter presenter) {
        this.presenter = presenter;
        new ImagePresenter();
    }

    @Override
    public int getDefaultLayoutId() {
        // The layout comes from the mode at the time it is requested, so initFamily on the
        // presenter has to set the mode before rows are created.
        if (presenter.getMode() == FamilyMemberPresenter.MODE_TOURIST) {
            return R.layout.item_family_member_tourist;
        }
        return R.layout.item_family_member;
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onNormalClick(View view) {
            // Reads the position that bindItem attached through setItemClickListener, keyed by the
            // clicked view's own id; a missing tag would throw when unboxed to int.
            int index = (Integer) view.getTag(view.getId());
            // In tourist mode a click opens the member's profile instead of the member dialog.
            if (presenter.getMode() == FamilyMemberPresenter.MODE_TOURIST) {
                User member = presenter.getMember(index);
                // getMember returns null for an out-of-range index, for example when the list
                // shrank after this row was bound.
                if (member == null) {
                    return;
                }

                presenter.getRuntimeData().openUserDetail(member.getId());
                return;
            }

            presenter.onMemberClick(index);
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getMemberList().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // A position outside the presenter's list yields null, and the row is then left as it was.
        User user = presenter.getMember(position);
        if (user == null) {
            return;
        }

        holder.setText(R.id.tv_name, user.getNickname());
        holder.setText(R.id.tv_vitality, "今日活跃度：" + user.getDay_score());
        holder.setTextOrHide(R.id.tv_age, user.getAge());
        ((AnsenTextView) holder.findView(R.id.tv_age)).setSelected(user.isMan(), true);
        holder.setText(R.id.tv_role, user.getRole_text());

        // The icon shows only when a static noble icon URL exists; an SVGA URL is preferred when
        // present, but an SVGA URL without a static one leaves the icon hidden.
        if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImageDefault(R.id.iv_noble,
                    TextUtils.isEmpty(user.getNoble_icon_svga_url())
                            ? user.getNoble_icon_url()
                            : user.getNoble_icon_svga_url());
        } else {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        }

        // Stores this row's position for clickListener to read back on click.
        holder.setItemClickListener(clickListener, position);
        // Only managers show the role label; the selected state then tells the patriarch apart
        // from other managers, although the role text is set for every row.
        if (user.isManager()) {
            holder.setVisibility(R.id.tv_role, View.VISIBLE);
            holder.setSelected(R.id.tv_role, user.isPatriarch());
        } else {
            holder.setVisibility(R.id.tv_role, View.GONE);
        }

        SVGAImageView svgaImageView = (SVGAImageView) holder.findView(R.id.svga_tag);
        ChatViewUtils.setSvgaOrImage(svgaImageView, user.getNameplate_url());

        FrameAvatarView avatarView = (FrameAvatarView) holder.findView(R.id.iv_avatar);
        avatarView.setFrameInfo(
                user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info());

        // Activity fields are set only in tourist mode. INVISIBLE rather than GONE keeps the space
        // reserved, so rows line up whichever state they show.
        if (presenter.getMode() == FamilyMemberPresenter.MODE_TOURIST) {
            if (user.isIs_active_visitor()) {
                holder.setVisibility(R.id.tv_active, View.VISIBLE);
                holder.setVisibility(R.id.tv_active_time, View.INVISIBLE);
                holder.setVisibility(R.id.tv_active_time_title, View.INVISIBLE);
            } else {
                holder.setVisibility(R.id.tv_active, View.INVISIBLE);
                holder.setVisibility(R.id.tv_active_time, View.VISIBLE);
                holder.setText(R.id.tv_active_time, user.getVisitor_active_at_text());
                holder.setVisibility(R.id.tv_active_time_title, View.VISIBLE);
            }
        }
    }
}
