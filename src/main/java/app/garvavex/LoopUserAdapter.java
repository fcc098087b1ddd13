/*
 * Shows the same swipe cards as a RecyclerView that loops without end. It reports
 * Integer.MAX_VALUE items and asks the presenter for each user by position, and the presenter
 * wraps that position over its list. Binding preloads the cover, fills the card by view id through
 * the holder helpers, and gives each button a new click listener that carries the bound position.
 * When a card leaves the window, the player resource for that user's video URL is released.
 */
package app.garvavex;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import click.NormalClickListener;
import playback.PlayerManager;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import k.i.w.i.m.garvavex.R;

/**
 * 即刻连接视频滑卡
 */
public class LoopUserAdapter extends BaseAdapter2<BaseViewHolder> {

    public GarvaVexPresenter presenter;
    /**
     * Used to reach the player manager and to format the price string.
     */
    public Context context;

    public LoopUserAdapter(GarvaVexPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is close to endless, and positions wrap: with 4 users, position 1,000,003
        // binds user 3. The presenter's list must not be empty once items are bound.
        return Integer.MAX_VALUE;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getUser(position);
        // the page looks each card's holder up by its tag, a card with no cover too
        holder.itemView.setTag(holder);
        // Only a card with a cover is preloaded; every card is still bound below.
        if (!TextUtils.isEmpty(user.getCover_url())) {
            PlayerManager.getInstance(context).preload(user.getCover_url(), position);
        }
        if (user.isVideoCover()) {
            holder.loadImageWithPlaceholder(R.id.iv_thumb, user.getCover_preview_url(), R.mipmap.icon_home_default);
        } else {
            holder.loadImageWithPlaceholder(R.id.iv_thumb, user.getCover_url(), R.mipmap.icon_home_default);
        }
        holder.loadImage(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setText(R.id.tv_age, user.getAge());
        //独白 View
        if (TextUtils.isEmpty(user.getMonologue())) {
            holder.setVisibility(R.id.tv_monologue, View.INVISIBLE);
        } else {
            holder.setText(R.id.tv_monologue, user.getMonologue());
            holder.setVisibility(R.id.tv_monologue, View.VISIBLE);
        }
        // 未关注显示关注icon，关注后隐藏
        holder.setVisibility(R.id.iv_follow, user.isFollowing() ? View.GONE : View.VISIBLE);
        //真人主播认证
        holder.setVisibility(R.id.iv_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);
        holder.loadImageDefault(R.id.iv_noble, user.getNoble_icon_url());
        if (!TextUtils.isEmpty(user.getVideo_price_text())) {
            // The price text fills the placeholder of a formatted string resource.
            String text = context.getString(R.string.after_connection_diamonds_minute, user.getVideo_price_text());
            holder.setText(R.id.tv_after_connection_diamonds_minute, text);
            holder.setVisibility(R.id.tv_after_connection_diamonds_minute, View.VISIBLE);
        } else {
            // The price view is hidden here and shown again when a price is bound.
            holder.setVisibility(R.id.tv_after_connection_diamonds_minute, View.GONE);
        }
        //引导手势界面
        holder.setVisibility(R.id.svga_guide, View.GONE);
        // A new listener per button on every bind carries the position directly, so no tags are
        // needed, and each rebind replaces the earlier listeners.
        holder.setOnClickListener(R.id.iv_title_back, new LoopClickListener(position));
        holder.setOnClickListener(R.id.iv_private_message, new LoopClickListener(position));
        holder.setOnClickListener(R.id.iv_avatar, new LoopClickListener(position)); //头像
        holder.setOnClickListener(R.id.iv_follow, new LoopClickListener(position));
        holder.setOnClickListener(R.id.rl_immediate_invitation, new LoopClickListener(position));
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_user_transition_kiwi;
    }

    public class LoopClickListener extends NormalClickListener {
        /**
         * The position is fixed when the card is bound and is passed unchanged to the presenter.
         */
        public int position;
        public LoopClickListener(int position) {
            this.position = position;
        }


        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.iv_title_back) {
                //返回按钮
                presenter.closePage();
            } else if (view.getId() == R.id.iv_private_message) {
                //私信
                presenter.sendPrivateMessage(position);
            } else if (view.getId() == R.id.iv_avatar) {
                //头像
                presenter.onAvatarClick(position);
            } else if (view.getId() == R.id.rl_immediate_invitation) {
                //即刻邀请
                presenter.startImmediateCall(position);
            } else if (view.getId() == R.id.iv_follow) {
                //用户关注
                presenter.followUser(position);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // getAdapterPosition returns -1 when the holder no longer has a position, and the release
        // is skipped then.
        int position = holder.getAdapterPosition();
        if(position>=0){
            User user = presenter.getUser(position);
            // Releases the player resource keyed by this user's video URL.
            PlayerManager.getInstance(holder.itemView.getContext()).release(user.getVideo_url());
        }
    }
}
