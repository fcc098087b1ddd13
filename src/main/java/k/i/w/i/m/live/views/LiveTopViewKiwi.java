/*
 * Renders the top bar of a live room: anchor avatar, name, follow button, session profit, level,
 * hourly-rank text, online count and a horizontal list of online users. The constructor inflates
 * the layout and attaches one shared click listener to every clickable child. bindAnchor and
 * bindRoom store the Room, or a click URL, as a tag keyed by each view's own id, and the listener
 * reads that tag back to decide what to pass to the TopViewCallback given through setCallBack.
 * bindRank fills the online-user adapter, and reset hides the per-room pieces so the bar can be
 * reused.
 */
package k.i.w.i.m.live.views;

import click.NormalClickListener;

import adapter.OnlineUserAdapter;
import app.analytics.ApiFacade;
import app.image.ImagePresenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.views.LevelView;
import com.makeramen.roundedimageview.RoundedImageView;

import k.i.w.i.m.live.R;

public class LiveTopViewKiwi extends RelativeLayout {
    public ImagePresenter imageLoader;
    public OnlineUserAdapter onlineAdapter;
    public RoundedImageView anchorAvatar;
    public TextView nickNameText;
    public TextView followButton;
    public RecyclerView onlineListView;
    public LevelView levelView;
    public AnsenLinearLayout topInfoLayout;
    public AnsenRelativeLayout anchorInfoLayout;
    public AnsenTextView hotRankText;
    public TextView onlineNumText;
    public ImageView closeButton;
    public TextView diamondNumText, profitText;
    public AnsenTextView durationText;

    public TopViewCallback callback;
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Tags are stored under the view's own id, so this reads what the bind methods saved;
            // it stays null until a bind has run, and the Room-based branches then do nothing.
            Object tag = v.getTag(v.getId());
            // With no callback set, every click is dropped, including the hot-rank one that opens
            // a URL without using the callback.
            if (callback == null) return;
            if (v.getId() == R.id.rl_anchor_info) {
                if (tag != null) callback.onAnchorInfoClick((Room) tag);

            } else if (v.getId() == R.id.ll_top_info) {
                if (tag != null) callback.onTopInfoClick((Room) tag);
            } else if (v.getId() == R.id.tv_onine_num) {
                // Unlike the other branches, this needs no tag, so it fires even before any room
                // is bound.
                callback.onOnlineNumClick();
            } else if (v.getId() == R.id.tv_follow) {
                // The follow click passes the room's user id through onFollowClick, not a list
                // position.
                if (tag != null) callback.onFollowClick(((Room) tag).getUser_id());
            } else if (v.getId() == R.id.iv_close) {
                callback.onCloseClick();
            } else if (v.getId() == R.id.tv_hot_rank) {
                // Here the tag is the click URL string saved by bindRoom, not a Room, and it is
                // opened through the app host.
                if (null != tag) {
                    String url = (String) tag;
                    ApiFacade.getAppHost().openUrl(url);
                }
            }
        }
    };

    public LiveTopViewKiwi(Context context) {
        this(context, null);
    }

    public LiveTopViewKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /* 初始化view */
    public void initViews(Context context) {
        // Inflating with attachToRoot true adds the children to this layout, so the lookups below,
        // and findViewById on this, find the same views.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_item_live_top_info_kiwi, this, true);
        imageLoader = new ImagePresenter(View.NO_ID);

        anchorInfoLayout = contentView.findViewById(R.id.rl_anchor_info);
        anchorAvatar = contentView.findViewById(R.id.iv_anchor_avatar);
        nickNameText = contentView.findViewById(R.id.tv_nick_name);
        followButton = contentView.findViewById(R.id.tv_follow);
        profitText = (TextView) contentView.findViewById(R.id.tv_profit);
        hotRankText = contentView.findViewById(R.id.tv_hot_rank);
        onlineNumText = contentView.findViewById(R.id.tv_onine_num);
        diamondNumText = (TextView) contentView.findViewById(R.id.tv_diamond_num);
        topInfoLayout = contentView.findViewById(R.id.ll_top_info);
        levelView = contentView.findViewById(R.id.level_live);
        closeButton = contentView.findViewById(R.id.iv_close);
        onlineListView = contentView.findViewById(R.id.recyclerView_online_list);
        durationText = findViewById(R.id.tv_duration);
        // The adapter starts with no data; bindRank supplies it later.
        onlineAdapter = new OnlineUserAdapter(null, context);

        onlineListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        onlineListView.setAdapter(onlineAdapter);

        anchorInfoLayout.setOnClickListener(clickListener);
        onlineNumText.setOnClickListener(clickListener);
        topInfoLayout.setOnClickListener(clickListener);
        followButton.setOnClickListener(clickListener);
        hotRankText.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    public void bindAnchor(Room room, boolean isPrivate) {
        if (room == null) return;

        String avatar = room.getAvatar_url();
        // The placeholder avatar is chosen from the room's sex while the real image loads.
        imageLoader.displayImageWithPlaceholder(avatar, anchorAvatar, BaseUtil.getDefaultAvatar(room.getSex()));
        nickNameText.setText(room.getShowName());
        showProfit(room.getDiamond_amount());
        //私聊
        if (isPrivate) followButton.setVisibility(GONE);
        else {
            followButton.setVisibility(room.isFollowing() ? GONE : VISIBLE);
            followButton.setTag(followButton.getId(), room);
        }

        // Both layouts keep the Room so their clicks can hand it to onAnchorInfoClick and
        // onTopInfoClick.
        anchorInfoLayout.setTag(anchorInfoLayout.getId(), room);
        topInfoLayout.setTag(topInfoLayout.getId(), room);
    }

    public void bindRank(RoomRank rank, boolean isPrivate) {
        // rank is read directly, so it must not be null; an empty online count leaves the current
        // text and visibility as they were.
        onlineAdapter.setData(rank, isPrivate);
        if (!TextUtils.isEmpty(rank.getOnline_user_num())) {
            onlineNumText.setText(rank.getOnline_user_num());
            onlineNumText.setVisibility(VISIBLE);
        }
    }

    /*推送持续时间*/
    public void showDuration(String time) {
        // Each call makes the duration visible; nothing in this view hides it again.
        durationText.setVisibility(VISIBLE);
        durationText.setText(time);
    }

    public void bindRoom(Room room) {
        if (room == null) return;
        MLog.r("推送收益: " + room.getDiamond_amount());
        showProfit(room.getDiamond_amount());
        //等级
        if (room.getLive_level_info() != null) {
            String describe = room.getLive_level_info().getDescribe();
            levelView.setLevel(room.getLive_level_info());
            topInfoLayout.setVisibility(VISIBLE);

            // The describe text is shown only when it is non-empty, otherwise its view is hidden.
            if (!TextUtils.isEmpty(describe)) {
                diamondNumText.setText(describe);
                diamondNumText.setVisibility(VISIBLE);
            } else {
                diamondNumText.setVisibility(GONE);
            }

        } else {
            topInfoLayout.setVisibility(GONE);
        }
        //小时榜
        if (room.getHot_rank_info() != null && !TextUtils.isEmpty(room.getHot_rank_info().getContent())) {
            // The rank content is parsed as HTML, and its click URL is saved as the tag that the
            // click listener opens.
            hotRankText.setText(Html.fromHtml(room.getHot_rank_info().getContent()));
            hotRankText.setVisibility(VISIBLE);
            hotRankText.setTag(hotRankText.getId(), room.getHot_rank_info().getClick_url());
        } else {
            hotRankText.setVisibility(GONE);
        }
        //推送在线人数
        if (onlineNumText != null && !TextUtils.isEmpty(room.getOnline_user_num())) {
            onlineNumText.setText(room.getOnline_user_num());
            onlineNumText.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the online count, top-info block and follow button, clears the profit text and empties
     * the online list.
     */
    public void reset() {
        onlineNumText.setVisibility(GONE);
        topInfoLayout.setVisibility(GONE);
        followButton.setVisibility(GONE);
        profitText.setText("");
        onlineAdapter.setData(null, false);
    }

    public final void showProfit(String amount) {
        // The amount must parse as an int, or parseInt throws. For example "0" or "000" gives "本场:
        // 0", and "120" gives "本场: 120".
        if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) == 0) {
            profitText.setText("本场: 0");
        } else {
            profitText.setText(String.format("本场: %s", amount));
        }
    }

    public void setCallBack(TopViewCallback callback) {
        this.callback = callback;
        // The adapter gets the same callback, so taps in the online list reach the same receiver
        // as the bar's own clicks.
        onlineAdapter.setCallBack(callback);
    }

    /**
     * The listener above calls onFollowClick, onCloseClick, onOnlineNumClick, onTopInfoClick and
     * onAnchorInfoClick, but never onUserAction.
     */
    public interface TopViewCallback {
        void onUserAction(User user, String label, boolean flag);

        void onFollowClick(int userId);

        void onCloseClick();

        void onOnlineNumClick();

        void onTopInfoClick(Room room);

        void onAnchorInfoClick(Room room);
    }

    /**
     * Hides the follow button without changing the Room tag it holds.
     */
    public void hideFollow() {
        followButton.setVisibility(GONE);
    }
}
