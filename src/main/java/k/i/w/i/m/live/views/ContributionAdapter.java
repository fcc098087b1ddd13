/*
 * Shows a fixed row of four contribution slots, each bound to the user at the same index of the
 * list. Each slot gets a rank number, a tinted avatar frame and, on the first slot, an optional
 * badge. The own flag picks one of two colour schemes and is also passed back to the click
 * callback, while mode can override both schemes with a grey failure look. Setting users or
 * calling refresh rebinds every slot. Clicks go through a per-holder listener that looks up the
 * user by adapter position when the click happens.
 */
package k.i.w.i.m.live.views;

import click.NormalClickListener;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;

import java.util.List;

import k.i.w.i.m.live.R;

public class ContributionAdapter extends BaseAdapter2<BaseViewHolder> {

    public static int MODE_MVP = 1;
    public static int MODE_NORMAL = 2;
    /**
     * Has no initializer, so it starts at the int default 0, which keeps it distinct from 1 and 2.
     */
    public static int MODE_FAIL;
    public List<User> users;
    public boolean own = false;
    public ImagePresenter imageLoader = null;
    public OnContributionClickListener contributionListener;

    public int mode = MODE_NORMAL;

    public ContributionAdapter(boolean own) {
        super();
        imageLoader = new ImagePresenter(-1);
        this.own = own;
    }

    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always four slots whatever the list size; slots past the end of the list get a null user
        // from getUser and show an empty frame.
        return 4;
    }

    @Override
    public void bindItem(BaseViewHolder h, int position) {
        User user = getUser(position);
        h.itemView.setTag(h);
        // Rank is one-based: position 0 shows "1".
        h.setText(R.id.tv_contribution_num, position + 1 + "");
        AnsenTextView tvContributionNum = (AnsenTextView) h.findView(R.id.tv_contribution_num);
        if (own) {
            tvContributionNum.setStartColor(0xffffb829);
            tvContributionNum.setEndColor(0xffed5b1b);
        } else {
            tvContributionNum.setStartColor(0xff337fe4);
            tvContributionNum.setEndColor(0xff0a2c88);
        }

        int avatarBg = own ? R.mipmap.icon_our_contribution_avatar : R.mipmap.icon_other_contribution_avatar;
        // Applied after the own/other choice so it overrides both the frame and the number
        // gradient.
        if (mode == MODE_FAIL) {
            avatarBg = R.mipmap.icon_fail_contribution_avatar;
            tvContributionNum.setStartColor(0xff8c8c8c);
            tvContributionNum.setEndColor(0xff6c6c6c);
        }
        // Called after every colour assignment above, including the failure override.
        tvContributionNum.applyShape();
        ImageView avaterView = h.getImageView(R.id.iv_pk_contribution_avatar);
        avaterView.setBackgroundResource(avatarBg);
        // Empty slot: clears any avatar left from a recycled holder and hides the badge.
        if (user == null) {
            avaterView.setImageDrawable(null);
            h.setVisibility(R.id.iv_mvp, View.INVISIBLE);
        } else {
            imageLoader.displayImageWithDefault(user.getAvatar_url(), avaterView, -1);

            // The badge is set visible only on slot 0 in MVP mode, and every later non-empty slot
            // hides it.
            if (position == 0) {
                if (mode == MODE_MVP) {
                    h.setImageResource(R.id.iv_mvp, R.mipmap.icon_our_contribution_vip);
                    h.setVisibility(R.id.iv_mvp, View.VISIBLE);
                }
            } else {
                h.setVisibility(R.id.iv_mvp, View.INVISIBLE);
            }
        }
    }

    public void setContributionListener(OnContributionClickListener contributionListener) {
        this.contributionListener = contributionListener;
    }

    public final User getUser(int position) {
        // Returns null for a missing list or an out-of-range position, e.g. position 3 with a
        // two-user list, so callers must handle null.
        if (users == null) {
            return null;
        } else if (position < 0 || position > users.size() - 1) {
            return null;
        }
        return users.get(position);
    }

    @Override
    public void onViewHolderCreated(final BaseViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        // One listener per holder serves both the whole item and its container child.
        ContributionClickListener listener = new ContributionClickListener(viewHolder);
        viewHolder.itemView.setOnClickListener(listener);
        viewHolder.setOnClickListener(R.id.container, listener);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_pk_contribution_kiwi;
    }

    public interface OnContributionClickListener {
        void onContributionClick(View v, User user, boolean own);
    }

    public class ContributionClickListener extends NormalClickListener {
        public BaseViewHolder holder;

        public ContributionClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // Position is read at click time rather than bind time, so the user matches the
            // holder's current slot; a null user is still passed on for an empty slot.
            int p = holder.getAdapterPosition();
            User user = getUser(p);
            if (contributionListener != null) {
                contributionListener.onContributionClick(v, user, own);
            }
        }
    }
}
