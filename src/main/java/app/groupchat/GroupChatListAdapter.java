/*
 * Binds group chat rows from the presenter's list and turns row taps into presenter.onGroupClick
 * calls. The item count and each bound item come straight from the presenter, so the adapter holds
 * no list of its own. The row's position travels from bindItem to the click listener through a
 * view tag.
 */
package app.groupchat;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.text.Html;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.GroupChat;
import com.draviria.groupchat.R;

public class GroupChatListAdapter extends BaseAdapter2<BaseViewHolder> {

    public  GroupChatListPresenter presenter;
    public  ImagePresenter imageLoader;

    public GroupChatListAdapter(GroupChatListPresenter  presenter) {

        this.presenter = presenter;
        imageLoader  = new ImagePresenter(-1);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {

        GroupChat groupChat = presenter.getGroup(position);
        if(groupChat==null){
            return;
        }
        // The position is kept as a tag keyed by R.id.iv_avatar so that the listener, created once
        // per holder, reads the row the holder currently shows.
        holder.itemView.setTag(R.id.iv_avatar, position);

        //人数
        AnsenTextView tvUserNum = (AnsenTextView) holder.findView(R.id.tv_user_num);
        // A full group marks the count text selected and hides the count icon; otherwise the icon
        // shows.
        tvUserNum.setSelected(groupChat.isFull());
        holder.setVisibleOrInvisible(R.id.iv_user_num,!groupChat.isFull());
        tvUserNum.setText(groupChat.getOnline_user_num_text());


        //头像
        imageLoader.displayImageAsync(groupChat.getIcon_url(), holder.getImageView(R.id.iv_avatar));


        //群名
        holder.setText(R.id.tv_name,groupChat.getName());

        //标题
        holder.setText(R.id.tv_content, Html.fromHtml(groupChat.getTitle()));


    }

    @Override
    public int getItemCount() {
        return presenter.getGroups().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder; since it reads the tag at click time, a recycled holder reports
        // the position last bound to it.
        holder.itemView.setOnClickListener(new ChatItemClickListener(holder));
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_grpup_chat_list;
    }


    public  class  ChatItemClickListener extends NormalClickListener{

        public  BaseViewHolder holder;

        public ChatItemClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View view) {

            int position = (int)holder.itemView.getTag(R.id.iv_avatar);
            presenter.onGroupClick(position);

        }
    }



}
