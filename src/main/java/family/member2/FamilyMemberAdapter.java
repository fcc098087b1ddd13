/*
 * Binds the presenter's member list to rows showing avatar, nickname, age, noble badge, auth
 * status text and a check icon. The adapter keeps no list of its own: the count and each row's
 * User are read from the presenter on every call. Tapping a row opens that user's detail page.
 * Tapping the check icon toggles selection, tells the presenter, and lets it decide whether to
 * call finishAuthorize.
 */
package family.member2;

import android.view.View;

import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.draviria.family.R;

public class FamilyMemberAdapter extends BaseAdapter2<BaseViewHolder> {


    public FamilyMemberPresenter presenter;

    public FamilyMemberAdapter(FamilyMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getMembers().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_family_auth;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final User member = presenter.getMember(position);
        holder.loadImageWithPlaceholder(
                R.id.iv_avatar,
                member.getAvatar_url(),
                BaseUtil.getDefaultAvatar(member.getSex())
        );
        holder.setText(R.id.tv_nickname, member.getNickname());
        AnsenTextView tvAge = (AnsenTextView) holder.findView(R.id.tv_age);
        tvAge.setText(member.getAge());
        tvAge.setSelected(member.isMan(), true);
        holder.loadImageDefault(
                R.id.iv_noble,
                member.getChat_noble_icon_url()
        );
        holder.setVisibility(R.id.iv_noble, member.isNoble() ? View.VISIBLE : View.GONE);
        // The divider is hidden only on the last row; with 3 members, the row at position 2 has
        // none.
        holder.setVisibility(R.id.vew_line, position == getItemCount()-1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_status, member.getAuth_status_text());
        // Only members with auth status 0 get a selectable icon, checked or unchecked by their
        // select flag. Any other status shows the ignore icon, and the click handler below leaves
        // it alone.
        if (member.getAuth_status() == 0) {
            if (member.isSelect()) {
                holder.setImageResource(R.id.iv_check, R.mipmap.icon_checked);
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.icon_family_unchecked);
            }
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.icon_family_ignore);
        }

        // The member is captured at bind time, and each bind replaces both listeners, so a
        // recycled holder acts on its current row.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.getRuntimeData().openUserDetail(member.getId());
            }
        });
        holder.setOnClickListener(R.id.iv_check, new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (member.getAuth_status() == 0) {
                    // The flag lives on the User, and the presenter's selected list is kept in
                    // step with it. The icon is then set here directly instead of rebinding the
                    // row.
                    member.setSelect(!member.isSelect());
                    presenter.updateSelection(member,member.isSelect());
                    if (member.isSelect()) {
                        holder.setImageResource(R.id.iv_check, R.mipmap.icon_checked);
                    } else {
                        holder.setImageResource(R.id.iv_check, R.mipmap.icon_family_unchecked);
                    }
                    presenter.checkAuthFinished();
                }
            }
        });
    }
}
