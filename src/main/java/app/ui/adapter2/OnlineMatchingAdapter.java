/*
 * Shows one avatar per user. Each avatar image URL is passed together with a default avatar chosen
 * by the user's sex as the placeholder, and a null entry is skipped.
 */
package app.ui.adapter2;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.bravatro.kiwi.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class OnlineMatchingAdapter extends BaseAdapter2<BaseViewHolder> {
    private List<User> users;

    public OnlineMatchingAdapter(List<User> users) {
        this.users = users;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = users.get(position);
        if (user != null) {
            holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_online_matching;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller has to trigger a refresh
     * afterwards.
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }
}
