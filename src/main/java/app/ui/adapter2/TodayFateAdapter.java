/*
 * Shows at most six suggested users, each with a check mark, and toggles a user's selection on
 * tap. The users and their selection flags live in the UserSelectPresenter. The adapter only flips
 * the tapped user's flag and redraws that row, and it checks the presenter first when the tap
 * would deselect someone.
 */
package app.ui.adapter2;

import android.view.View;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import app.presenter.UserSelectPresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

public class TodayFateAdapter extends BaseAdapter2<BaseViewHolder> {

    private UserSelectPresenter dataSource;

    public TodayFateAdapter(UserSelectPresenter dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = dataSource.getUser(position);

        if (user == null) {
            return;
        }

        holder.<AnsenImageView>findView(R.id.iv_select).setSelected(user.isSelect());
        holder.loadImageDefault(R.id.iv_avatar, user.getAvatar_url());
        holder.setText(R.id.tv_name, user.getNickname());
        holder.setTextOrHide(R.id.tv_location, user.getCity_name());
        holder.setItemClickListener(clickListener,position);
    }

    NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int positon = (int)v.getTag(v.getId());
            // When isSingleSelected holds and the tapped user is already selected, the tap shows a
            // message instead of deselecting.
            if(dataSource.isSingleSelected() && dataSource.getUser(positon).isSelect()){
                dataSource.showMessage("至少选择一个搭讪");
            }else {
                dataSource.getUser(positon).setSelect(!dataSource.getUser(positon).isSelect());
                // Only the tapped row is redrawn, with the view ID passed as the change payload.
                notifyItemChanged(positon, R.id.iv_select);
            }
        }
    };

    @Override
    public int getItemCount() {
        // Caps the count at six: 10 users give 6 rows and 4 users give 4.
        return dataSource.getUsers().size() <=6 ? dataSource.getUsers().size() : 6;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_today_fate;
    }
}
