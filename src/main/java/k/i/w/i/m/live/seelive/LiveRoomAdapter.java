/*
 * Presents a vertically paged list of live rooms, one page per entry of liveRoom.getRooms(), plus
 * the chat barrage shown on each page. Each RoomViewHolder wires its top bar, close view and exit
 * view to callbacks that forward to the shared LiveRoomPresenter. Barrage items are bound by
 * ChatViewHolder, which styles each chat by the sender's noble level and frame. The adapter owns
 * the state that all pages share: one barrage configuration, one emoticon map, one image loader
 * and the most recently opened user and ranking dialogs. A holder's release() destroys its barrage
 * view and resets its top and PK views.
 */
package k.i.w.i.m.live.seelive;

import app.image.ImagePresenter;

import app.live.room3.LiveRoomPresenter;

import app.live.userdetail.UserDetailDialog;

import barrage.BaseBarrageAdapter;

import barrage.BarrageAdapterListener;

import app.chat.view.ChatViewUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braletia.chatinput.EmoticonTextView;
import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.bravatro.barrage.ui.BarrageView;

import java.util.Map;

import k.i.w.i.m.live.R;
import k.i.w.i.m.live.ranking.LiveRankingDialogKiwi;
import k.i.w.i.m.live.views.ExitRoomLiveView;
import k.i.w.i.m.live.views.LiveCloseViewKiwi;
import k.i.w.i.m.live.views.LiveTopViewKiwi;
import k.i.w.i.m.live.views.SeeLivePKViewKiwi;

/**
 * 直播房间适配器
 */
public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomAdapter.RoomViewHolder> {

    public Context context;
    /**
     * Source of all pages. A null object or a null room list yields zero items, and
     * onBindViewHolder relies on the list being non-null whenever the count is above zero.
     */
    public LiveRoomP liveRoom;
    public ImagePresenter imageLoader;
    public LiveRoomPresenter presenter;
    public Map<String, Emoticon> emoticonMap;
    /**
     * Built once in the constructor and applied to every holder's BarrageView, so changing it here
     * changes the barrage on every page.
     */
    public BarrageView.Options barrageOptions;

    /**
     * Holds only the latest dialog, because each showUserDialog call replaces it.
     */
    public UserDetailDialog userDialog;
    /**
     * Created lazily on the first top-info click and then reused by every page.
     */
    public LiveRankingDialogKiwi rankingDialog;

    public LiveRoomAdapter(LiveRoomP liveRoom, Context context, LiveRoomPresenter presenter) {
        this.liveRoom = liveRoom;
        this.context = context;
        this.presenter = presenter;
        this.imageLoader = new ImagePresenter(-1);
        // 统一的弹幕配置
        barrageOptions = new BarrageView.Options()
                .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_CENTER | BarrageView.GRAVITY_BOTTOM)
                .setInterval(150L)
                .setSpeed(200, 0)
                .setModel(BarrageView.MODEL_RANDOM)
                .setRepeat(1)
                .setClick(true);
        // Loaded once and passed to each ChatViewHolder on every bind.
        emoticonMap = EmoticonUtil.getEmoticonMap(context);
    }

    /**
     * Builds a fresh dialog on each call. The follow listener is attached only when isAnchor is
     * true, so only follow toggles made on the anchor reach presenter.onAnchorFollowToggled. The
     * anchor info click passes true, onUserAction passes false, and a barrage tap passes the
     * chat's own isAnchor().
     */
    public final void showUserDialog(User user, String roomId, boolean isAnchor) {
        userDialog = new UserDetailDialog(context, user);
        userDialog.setFollowListener(isAnchor ? userDialogListener : null);
        userDialog.bindNonFollowRoomInfo(user.getId(), roomId, false);
        userDialog.show();
    }

    public UserDetailDialog.FollowListener userDialogListener = new UserDetailDialog.FollowListener() {
        @Override
        public void onFollowToggled(boolean followed) {
            presenter.onAnchorFollowToggled(followed);
        }
    };

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_kiwi, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (liveRoom != null && liveRoom.getRooms() != null) {
            return liveRoom.getRooms().size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        // Tags the root with its holder so that code holding only the view can get the holder
        // back.
        holder.rootView.setTag(holder);
        Room room = liveRoom.getRooms().get(position);
        // A null room returns early. A reused holder then keeps the previous room's poster, anchor
        // and click listener.
        if (room == null) return;
        imageLoader.displayImageWithDefault(room.getPoster_url(), holder.bgImage, -1);
        holder.topView.bindAnchor(room, false);
        // The position is captured at bind time and reported to presenter.onStateChanged when the
        // page is tapped.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStateChanged(position);
            }
        });
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView bgImage;
        public LiveTopViewKiwi topView;
        public SeeLivePKViewKiwi pkView;
        public BarrageView barrageView; // 弹幕容器
        public ChatBarrageAdapter barrageAdapter;
        public LiveCloseViewKiwi closeView;
        public ExitRoomLiveView exitRoomView; // 退出房间
        public TextView rectifyText; // 整治房间
        public View rectifyLayout;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            bgImage = itemView.findViewById(R.id.iv_live_bg);
            pkView = itemView.findViewById(R.id.see_live_pk_view);
            topView = itemView.findViewById(R.id.rl_top_view);
            // The listener fields below are instance initializers, which run before this
            // constructor body, so they are already non-null here.
            topView.setCallBack(topViewListener);
            barrageView = itemView.findViewById(R.id.barrage_view);
            barrageView.setOptions(barrageOptions);
            // Each page gets its own barrage adapter, created with a null listener.
            barrageAdapter = new ChatBarrageAdapter(null, itemView.getContext());
            barrageView.setAdapter(barrageAdapter);
            closeView = itemView.findViewById(R.id.ll_live_close);
            closeView.setCallBack(closeViewListener);
            exitRoomView = itemView.findViewById(R.id.exit_room_view);
            exitRoomView.setCallBack(exitViewListener);
            rectifyText = itemView.findViewById(R.id.tv_rectify);
            rectifyLayout = itemView.findViewById(R.id.rl_rectify);
        }

        public void recycle() { }

        /**
         * Destroys the barrage view, after which this holder's barrage cannot be reused, and
         * clears the top and PK views.
         */
        public void release() {
            barrageView.destroy();
            topView.reset();
            pkView.reset();
        }

        public LiveTopViewKiwi.TopViewCallback topViewListener = new LiveTopViewKiwi.TopViewCallback() {
            @Override
            public void onFollowClick(int userId) {
                presenter.followUser(userId, false);
            }

            @Override
            public void onAnchorInfoClick(Room room) {
                // Builds a User from the room's owner id, noble level and frame URL, and passes
                // true so that follow changes made in the dialog are reported for the anchor.
                showUserDialog(new User(room.getUser_id(), room.getNoble_level(), room.getNoble_frame_url()), room.getId(), true);
            }

            @Override
            public void onOnlineNumClick() {
                // Tapping the online count only dismisses the presenter's loading state.
                presenter.dismissLoading();
            }

            @Override
            public void onTopInfoClick(Room room) {
                if (rankingDialog == null) {
                    rankingDialog = new LiveRankingDialogKiwi(context);
                }
                // The room id is turned into a string by concatenation. Because the dialog is
                // shared, each search replaces the results of the previous one.
                rankingDialog.search("" + room.getId(), false);
                rankingDialog.show();
            }

            @Override
            public void onCloseClick() {
                // 关闭
                presenter.closeView();
            }

            @Override
            public void onUserAction(User user, String roomId, boolean isFollowTarget) {
                // isFollowTarget is ignored, and false is always passed, so no follow listener is
                // attached for these users.
                showUserDialog(user, roomId, false);
            }
        };

        /**
         * Forwards close, follow and unfollow actions from the ended-live view to the presenter.
         * Follows are sent with the same false flag that the top bar uses.
         */
        public LiveCloseViewKiwi.CloseListener closeViewListener = new LiveCloseViewKiwi.CloseListener() {

            @Override
            public void finish() {
                // 关闭
                presenter.closeView();
            }

            @Override
            public void onUnfollow(int userId) {
                presenter.unfollowUser(userId);
            }

            @Override
            public void onFollow(int userId) {
                presenter.followUser(userId, false);
            }

            @Override
            public void onOpenProfile(int pos) {

            }
        };

        /**
         * The exit view's finish closes the room through the presenter, the same as the other
         * close paths.
         */
        public ExitRoomLiveView.ExitListener exitViewListener = new ExitRoomLiveView.ExitListener() {

            @Override
            public void finish() {
                // 关闭
                presenter.closeView();
            }
        };
    }

    /**
     * 房间聊天弹幕适配器
     */
    public class ChatBarrageAdapter extends BaseBarrageAdapter<RoomChat> {

        public ChatBarrageAdapter(BarrageAdapterListener<RoomChat> list, Context context) {
            super(list, context);
        }

        @Override
        public int getItemLayout(RoomChat chat) {
            // Every chat uses the same layout whatever its content.
            return R.layout.item_barrage_normal_kiwi;
        }

        @Override
        public ChatViewHolder createViewHolder(View view, int viewType) {
            // viewType is ignored, and one holder type serves all barrage items.
            return new ChatViewHolder(view);
        }
    }

    /**
     * 房间聊天等级弹幕
     */
    public class ChatViewHolder extends BaseBarrageAdapter.BaseBarrageViewHolder<RoomChat> {
        public View itemRoot;
        public EmoticonTextView contentText;
        public TextView nameText;
        public AnsenImageView avatarView;
        public AnsenImageView avatarBgView;
        public ImageView vipIcon;
        public View rootLayout;
        public ImageView levelIcon;

        public ChatViewHolder(View rootView) {
            super(rootView);
            itemRoot = rootView;
            avatarView = rootView.findViewById(R.id.iv_avatar);
            nameText = rootView.findViewById(R.id.tv_name);
            contentText = rootView.findViewById(R.id.tv_content);
            vipIcon = rootView.findViewById(R.id.iv_vip);
            rootLayout = rootView.findViewById(R.id.rootview);
            avatarBgView = rootView.findViewById(R.id.iv_avatar_bg);
            levelIcon = rootView.findViewById(R.id.iv_bg);
        }

        @Override
        public void bind(RoomChat chat) {
            // The shared emoticon map is set on each bind, before the content text is applied.
            contentText.setEmoticonMap(emoticonMap);
            contentText.setContent(chat.getContent());
            // The sender must be non-null, since every styling step below dereferences
            // chat.getSender().
            nameText.setText(chat.getSender().getNickname());

            // The barrage background image is picked from the sender's noble level through
            // ChatViewUtils.
            levelIcon.setImageResource(ChatViewUtils.getNobleBarrageBackground(chat.getSender().getNoble_level()));
            imageLoader.displayImageWithPlaceholder(chat.getSender().getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
            //如果等级头像框不为null
            if (!TextUtils.isEmpty(chat.getSender().getNoble_frame_url())) {
                avatarBgView.setVisibility(View.VISIBLE);
                imageLoader.displayImageAsync(chat.getSender().getNoble_frame_url(), avatarBgView);
                avatarView.setStrokeWidth(DisplayHelper.dp2px(1));
                // Levels 4 through 7 each have their own colors, and level 8 and above share one
                // set. Any other level takes the final else, which uses the same colors as the
                // no-frame path but keeps the framed padding. For example, level 6 gets a
                // 2px-offset red shadow, while level 3 gets the default stroke color and a
                // transparent shadow.
                if (chat.getSender().getNoble_level() == 4) {
                    //头像描边颜色
                    avatarView.setStrokeColor(0xff00BBD7);//圆环描边颜色
                    nameText.setTextColor(0xffA7E1ED); //名字颜色
                    // "#00000000" has zero alpha, so levels below 6 get a shadow that is not
                    // visible.
                    contentText.setShadowLayer(10, 1, 1, Color.parseColor("#00000000"));

                } else if (chat.getSender().getNoble_level() == 5) {
                    avatarView.setStrokeColor(0xffE260DA);//圆环描边颜色
                    nameText.setTextColor(0xffffaafd); //名字颜色
                    contentText.setShadowLayer(10, 1, 1, Color.parseColor("#00000000"));//内容层次样式

                } else if (chat.getSender().getNoble_level() == 6) {
                    avatarView.setStrokeColor(0xfffff18d);//圆环描边颜色
                    nameText.setTextColor(0xfffff37c); //名字颜色
                    contentText.setShadowLayer(10, 2, 2, Color.parseColor("#E61111"));//内容层次样式

                } else if (chat.getSender().getNoble_level() == 7) {
                    avatarView.setStrokeColor(0xffffffff);//圆环描边颜色
                    nameText.setTextColor(0xfffff37c); //名字颜色
                    contentText.setShadowLayer(10, 2, 2, Color.parseColor("#E61111"));//内容层次样式

                } else if (chat.getSender().getNoble_level() >= 8) {
                    avatarView.setStrokeColor(0xffffffff);//圆环描边颜色
                    nameText.setTextColor(0xffffe57c); //名字颜色
                    contentText.setShadowLayer(10, 2, 2, Color.parseColor("#E61111"));//内容层次样式

                } else {
                    avatarView.setStrokeColor(0xff8786C9);//圆环描边颜色
                    nameText.setTextColor(0xffA7E1ED); //名字颜色
                    contentText.setShadowLayer(10, 1, 1, Color.parseColor("#00000000"));//内容层次样式
                }
                rootLayout.setPadding(DisplayHelper.dp2px(50), DisplayHelper.dp2px(5), DisplayHelper.dp2px(15), DisplayHelper.dp2px(5));
            } else {
                contentText.setShadowLayer(10, 1, 1, Color.parseColor("#00000000"));//内容层次样式
                avatarView.setStrokeWidth(DisplayHelper.dp2px(1));
                avatarView.setStrokeColor(0xff8786C9);//圆环描边颜色
                nameText.setTextColor(0xffA7E1ED); //名字颜色
                rootLayout.setPadding(DisplayHelper.dp2px(40), DisplayHelper.dp2px(6), DisplayHelper.dp2px(15), DisplayHelper.dp2px(6));
                avatarBgView.setVisibility(View.GONE);
            }

            //判断vip图标是否为null,进行显示
            if (!TextUtils.isEmpty(chat.getSender().getSub_noble_icon_url())) {
                vipIcon.setVisibility(View.VISIBLE);
                imageLoader.displayImage(chat.getSender().getSub_noble_icon_url(), vipIcon);
            } else {
                vipIcon.setVisibility(View.GONE);
            }
            // The click listener is replaced on every bind, so a tap always opens the chat that is
            // currently shown.
            itemRoot.setOnClickListener(view -> onAvatarClick(chat, view));
        }

        private void onAvatarClick(RoomChat chat, View view) {
            // Passes the chat's isAnchor(), so a follow listener is attached only when the sender
            // is the anchor.
            showUserDialog(chat.getSender(), chat.getRoom_id(), chat.isAnchor());
        }
    }

    public void attachPager(ViewPager2 viewPager) {
    }
}
