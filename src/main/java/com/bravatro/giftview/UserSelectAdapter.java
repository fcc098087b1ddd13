/*
 * RecyclerView adapter for the users on mic, each shown with a mic-number label and an avatar,
 * with a default avatar chosen by sex. Each row's selected state comes from the User's select
 * flag. Row clicks report the position and user to the listener. selectUser rewrites the flags and
 * then redraws every row with notifyDataSetChanged.
 */
package com.bravatro.giftview;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.y.c.m.giftview.R;

import java.util.List;

/**
 * 麦上用户适配器
 */
public class UserSelectAdapter extends RecyclerView.Adapter<UserSelectAdapter.UserViewHolder> {

    private ImagePresenter imageLoader;

    public UserSelectAdapter(Context context, List<User> users) {
        imageLoader = new ImagePresenter(-1);
        this.context = context;
        // The list is kept by reference, so changes made to it elsewhere show up at the next bind
        // or count.
        this.users = users;
    }

    private Context context;
    private List<User> users;

    public interface UserClickListener {
        void onItemClick(int position, User user);
    }

    private UserClickListener listener;

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_giftview_select_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        final User user = users.get(position);
        // A null entry leaves the holder without any new data, listeners included.
        if (user == null) {
            return;
        }

        holder.nicknameText.setText(user.getMic_number_text());
        // An empty mic-number text hides the label but keeps its space in the layout.
        holder.nicknameText.setVisibility(TextUtils.isEmpty(user.getMic_number_text()) ? View.INVISIBLE : View.VISIBLE);
        imageLoader.displayImageWithDefault(user.getAvatar_url(), holder.avatarView, BaseUtil.getDefaultAvatar(user.getSex()));

        // Setting the selected state on both views lets their state-based backgrounds or colors
        // show the selection.
        holder.avatarView.setSelected(user.isSelect());
        holder.nicknameText.setSelected(user.isSelect());

        // The position captured here is the one from this bind, so it stays current as long as the
        // data is redrawn with notifyDataSetChanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Single selection: the matching id gets selected and every other user is cleared, so passing false
     * clears all. Ids are compared with ==, which for boxed ids would compare references.
     */
    public void selectUser(User selectUser, boolean selected) {
        for(User user : users) {
            if (selectUser.getId() == user.getId()) {
                user.setSelect(selected);
            } else {
                user.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        private AnsenTextView nicknameText;
        private AnsenImageView avatarView;

        public UserViewHolder(View itemView) {
            super(itemView);
            nicknameText = itemView.findViewById(R.id.tv_mic_nickname);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
