/*
 * Binds the presenter's users onto full-screen swipe cards in a looping pager and turns taps on a
 * card's buttons into presenter calls. createView inflates one card layout into a holder that
 * finds its child views once. bindView gets the user for a position from the presenter, preloads
 * the cover with the shared player, and fills the images, texts and badges. It also tags each
 * clickable child with that position, and one shared UserClickListener reads the tag back and
 * dispatches by view id, so a tap only reaches the presenter after the card has been bound.
 */
package app.garvavex;

import click.NormalClickListener;
import app.image.ImagePresenter;
import playback.PlayerManager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.sh.commonviews.recyclerview.LoopPageRecyclerView;

import k.i.w.i.m.garvavex.R;

/**
 * 即刻连接视频滑卡
 */
public class GarvaVexAdapter extends LoopPageRecyclerView.PageAdapter<GarvaVexAdapter.UserViewHolder>{
    /**
     * The source of every bound user and the target of every click; getCount also reads the size
     * of its list.
     */
    public GarvaVexPresenter presenter;
    public ImagePresenter imageLoader;
    /**
     * One listener instance serves all cards, because the card position travels in each view's tag
     * rather than in the listener.
     */
    public UserClickListener clickListener;

    public GarvaVexAdapter(GarvaVexPresenter presenter) {
        imageLoader = new ImagePresenter(-1);
        this.clickListener = new UserClickListener();
        this.presenter = presenter;
    }

    @Override
    public UserViewHolder createView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_transition_kiwi, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void bindView(UserViewHolder holder, int position) {
        // The presenter wraps the position with a modulo over its list, so with 5 users position 7
        // binds user index 2. An empty list makes that modulo throw, so cards must not be bound
        // before users are loaded.
        User user = presenter.getUser(position);

        // A user without a cover URL has nothing to preload, but the rest of the card is still
        // bound so a recycled holder does not keep the previous user's views, tags and click positions.
        if (!TextUtils.isEmpty(user.getCover_url())) {
            PlayerManager.getInstance(holder.itemView.getContext()).preload(user.getCover_url(), position);
        }
        // A video cover shows its preview still as the thumbnail, otherwise the cover URL itself
        // is loaded as the image, and both fall back to the default home icon.
        if (user.isVideoCover()) {
            imageLoader.displayImageWithDefault(user.getCover_preview_url(), holder.thumbView, R.mipmap.icon_home_default);
        } else {
            imageLoader.displayImageWithDefault(user.getCover_url(), holder.thumbView, R.mipmap.icon_home_default);
        }
        imageLoader.displayImageWithDefault(user.getAvatar_url(), holder.avatarView, BaseUtil.getDefaultAvatar(user.getSex()));
        holder.nicknameView.setText(user.getNickname());
        holder.ageView.setText(user.getAge());
        //独白 View
        if (TextUtils.isEmpty(user.getMonologue())) {
            // INVISIBLE rather than GONE keeps the monologue's space in the layout when there is
            // no text.
            holder.monologueView.setVisibility(View.INVISIBLE);
        } else {
            holder.monologueView.setText(user.getMonologue());
            holder.monologueView.setVisibility(View.VISIBLE);
        }
        // 未关注显示关注icon，关注后隐藏
        holder.followView.setVisibility(user.isFollowing() ? View.GONE : View.VISIBLE);
        //真人主播认证
        holder.authView.setVisibility(user.isRealAuthPerson() ? View.VISIBLE : View.GONE);
        imageLoader.displayImageAsync(user.getNoble_icon_url(), holder.nobleView);
        if (!TextUtils.isEmpty(user.getVideo_price_text())) {
            // The price text fills the placeholder of a formatted string resource, and the line is
            // removed with GONE when there is no price.
            String text = holder.itemView.getContext().getString(R.string.after_connection_diamonds_minute, user.getVideo_price_text());
            holder.priceView.setText(text);
            holder.priceView.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setVisibility(View.GONE);
        }
        //引导手势界面
        holder.guideView.setVisibility(View.GONE);
        // Rebinding overwrites each tag, so a recycled card reports its new position when tapped.
        bindItemClick(holder.backView, position);
        bindItemClick(holder.messageView, position);
        bindItemClick(holder.avatarView, position);
        bindItemClick(holder.followView, position);
        bindItemClick(holder.invitationView, position);
        // The holder is stored as the item view's plain tag and the user under the tiktok_view
        // key, so code that holds only the item view can reach both.
        holder.itemView.setTag(holder);
        holder.itemView.setTag(R.id.tiktok_view, user);
    }

    @Override
    public int getCount() {
        // This is the real number of users, read from the presenter's list on every call.
        return presenter.getUsers().size();
    }


    //绑定公共点击监听
    public final void bindItemClick(View view, Object position) {
        // A view that the layout lacks comes back null and is skipped instead of failing the bind.
        if (view != null) {
            // Keying the tag by the view's own id lets the shared listener read it back with
            // getTag(view.getId()), and the int position is boxed to an Integer here.
            view.setTag(view.getId(), position);
            view.setOnClickListener(clickListener);
        }
    }

    public class UserClickListener extends NormalClickListener {
        @Override
        public void onNormalClick(View view) {
            // Only an Integer tag is accepted, so a view never passed through bindItemClick does
            // nothing.
            if (view.getTag(view.getId()) instanceof Integer) {
                int index = (Integer) view.getTag(view.getId());

                if (view.getId() == R.id.iv_title_back) {
                    //返回按钮
                    presenter.closePage();
                } else if (view.getId() == R.id.iv_private_message) {
                    //私信
                    presenter.sendPrivateMessage(index);
                } else if (view.getId() == R.id.iv_avatar) {
                    //头像
                    presenter.onAvatarClick(index);
                } else if (view.getId() == R.id.rl_immediate_invitation) {
                    //即刻邀请
                    presenter.startImmediateCall(index);
                } else if (view.getId() == R.id.iv_follow) {
                    //用户关注
                    presenter.followUser(index);
                }
            }
        }
    }

    /**
     * The casts in the constructor assume that the layout declares these view types under these
     * ids.
     */
    public class UserViewHolder extends LoopPageRecyclerView.PageViewHolder {
        public ImageView thumbView;
        public ImageView avatarView;
        public TextView nicknameView;
        public AnsenTextView ageView;
        public TextView monologueView;
        public SVGAImageView followView;
        public AnsenImageView authView;
        public AnsenImageView nobleView;
        public TextView priceView;
        public SVGAImageView guideView;
        public AnsenRelativeLayout invitationView;
        public ImageView backView;
        public TextView messageView;

        public UserViewHolder(View convertView) {
            super(convertView);
            thumbView = (ImageView) convertView.findViewById(R.id.iv_thumb);
            avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
            ageView = (AnsenTextView) convertView.findViewById(R.id.tv_age);
            monologueView = (TextView) convertView.findViewById(R.id.tv_monologue);
            followView = (SVGAImageView) convertView.findViewById(R.id.iv_follow);
            authView = (AnsenImageView) convertView.findViewById(R.id.iv_auth);
            nobleView = (AnsenImageView) convertView.findViewById(R.id.iv_noble);
            priceView = (TextView) convertView.findViewById(R.id.tv_after_connection_diamonds_minute);
            guideView = (SVGAImageView) convertView.findViewById(R.id.svga_guide);
            backView = convertView.findViewById(R.id.iv_title_back);
            messageView = convertView.findViewById(R.id.iv_private_message);
            invitationView = convertView.findViewById(R.id.rl_immediate_invitation);
        }

    }
}
