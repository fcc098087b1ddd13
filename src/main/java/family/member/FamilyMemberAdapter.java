/*
 * Shows the family members held by FamilyMembersPresenter as list rows. The row count and each
 * row's user are read from the presenter's list, so the adapter keeps no copy and reflects
 * whatever the presenter has loaded. Each row shows the avatar with a sex-based default, nickname,
 * age, noble icon, and status text. Tapping a row opens that user's detail page through the
 * presenter's runtime data.
 */
package family.member;

import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.draviria.family.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

public class FamilyMemberAdapter extends BaseAdapter2<BaseViewHolder> {

    public FamilyMembersPresenter presenter;

    public FamilyMemberAdapter(FamilyMembersPresenter familyMembersPresenter) {
        new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {

            }
        };
        this.presenter = familyMembersPresenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_family_exitnotify;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getMember(position);
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        AnsenTextView tvAge = (AnsenTextView) holder.findView(R.id.tv_age);
        tvAge.setText(user.getAge());
        tvAge.setSelected(user.isMan(), true);
        int noResId = R.id.iv_noble;
        holder.loadImageDefault(noResId, user.getChat_noble_icon_url());
        holder.setVisibility(noResId, user.isNoble() ? View.VISIBLE : View.GONE);
        // Hides the separator only on the last row; with 3 members, position 2 gets GONE and
        // positions 0 and 1 show it.
        holder.setVisibility(R.id.vew_line, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_status, user.getAuth_status_text());
        // A new listener is set on every bind, replacing the one left by the row's previous user,
        // so the tap always opens the user bound here.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.getRuntimeData().openUserDetail(user.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter, so the count follows the callback as it clears or appends
        // members.
        return presenter.getMembers().size();
    }
}
