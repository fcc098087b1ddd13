/*
 * Binds group chat messages from a presenter to recycled row views: shared header parts (time,
 * avatar, age, family tag, noble icons, nickname) come first, then the view type picks the body
 * (tip, image, text, audio, gift, red packet or game). bindItem stores each row's Chat as a tag on
 * the item view under the avatar id. The click listeners, the long-click listener and the attach
 * step that builds nameplate badges read that tag back and find the chat by index in the
 * presenter's list. Long presses on content open a popup menu built from the message status and
 * the viewer's rights, and the chosen action goes back to the presenter. Audio state
 * (playingPosition, audioHolder, audioPlayer) is shared between click handling, attach and
 * release.
 */
package com.draviria.groupchat.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import svga.SvgaCallback;
import app.audio.AudioPlayer;
import app.chat.view.ChatViewUtils;
import click.NormalClickListener;
import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PopupTipList;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;
import com.draviria.groupchat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.bravatro.kiwi.view.ChatContentView;
import app.common.DownloadResult;
import json.JsonUtil;
import easypopup.MenuItem;
import groupchat.chat.GroupChatPresenter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupChatAdapter extends GroupChatMsgAdapter {

    /**
     * A new popup is created on every showPopupMenu call; dismissPopup hides it and release drops
     * it.
     */
    public PopupTipList popupList;
    public Context context;
    /**
     * One reusable User per adapter, refilled from the gift's receiver fields each time a gift
     * body is clicked.
     */
    public User giftReceiver;
    //语音播放的索引
    public int playingPosition = -1;
    public AudioPlayer audioPlayer;
    /**
     * Holder whose audio play icon updateAudioIcon resets; null means there is nothing to reset.
     */
    public BaseViewHolder audioHolder;
    //锚点位置
    public int anchorPosition;

    /**
     * The presenter goes into the inherited messageList, which every lookup in this class uses.
     * The emoticon map is loaded once and shared by tip and text rows, and the single AudioPlayer
     * lives until release().
     */
    public GroupChatAdapter(Context context, GroupChatPresenter messageList) {
        this.messageList = messageList;
        this.context = context;
        emoticonMap = EmoticonUtil.getEmoticonMap(context);
        audioPlayer = new AudioPlayer();
    }

    /**
     * Single listener instances shared by every row; each finds its row through the holder tagged
     * on the clicked view, not through captured state.
     */
    public ItemClickListener itemClickListener = new ItemClickListener();
    public ItemLongClickListener itemLongClickListener = new ItemLongClickListener();
    /**
     * buildMenu rebuilds this list for every popup, and getTipMenuList returns this same list
     * object, so the popup shows whatever buildMenu last put into it.
     */
    public List<MenuItem> menuItems;
    public Map<String, Emoticon> emoticonMap;

    public static Context getContext(GroupChatAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static accessors write the field and return the value passed in, so they can be used inside
     * an expression.
     */
    public static int setPlayingPosition(GroupChatAdapter adapter, int playingPosition) {
        adapter.playingPosition = playingPosition;
        return playingPosition;
    }

    public static BaseViewHolder setAudioHolder(GroupChatAdapter adapter, BaseViewHolder audioHolder) {
        adapter.audioHolder = audioHolder;
        return audioHolder;
    }

    public static int getAnchorPosition(GroupChatAdapter adapter) {
        return adapter.anchorPosition;
    }

    public static int setAnchorPosition(GroupChatAdapter adapter, int anchorPosition) {
        adapter.anchorPosition = anchorPosition;
        return anchorPosition;
    }

    /**
     * Looks up the chat at this position and returns early when there is none. It then fills the
     * header, then the body chosen by view type, and last wires the click and long-click
     * listeners. The listeners are re-bound on every call because the long-click handlers capture
     * this call's chat.
     */
    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final Chat chat = messageList.getChatAt(position);
        if (chat == null) {
            return;
        }
        // The time label appears only where the presenter reports a long gap before this position;
        // otherwise it is set to GONE so a recycled row does not keep an older time.
        if (messageList.isLongGapAt(position)) {
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
            holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(chat.getCreated_at(), context));
        } else {
            holder.setVisibility(R.id.tv_time, View.GONE);
        }
        User user = chat.getSender();
        // Rows with no sender stop binding here with the avatar tag cleared; the click listeners
        // and the attach step then skip them because the tag is not a Chat.
        if (null == user) {
            holder.itemView.setTag(R.id.iv_avatar, null);
            bindLongClick(holder.findView(R.id.tv_content), chat);
            bindLongClick(holder.findView(R.id.fl_image), chat);
            bindLongClick(holder.findView(R.id.layout_audio_msg), chat);
            return;
        }
        //添加头像
        FrameAvatarView frameAvatarView = (FrameAvatarView) holder.findView(R.id.iv_avatar);
        if (null != frameAvatarView) {
            // With a group present, the avatar frame comes from the user's frame info; otherwise
            // the frame is set with an empty tag.
            if (messageList.getGroup() != null) {
                frameAvatarView.setFrameInfo(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info());
            } else {
                frameAvatarView.setFrameWithTag(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), "");
            }
        }
        // This tag is the row's link to its chat for ItemClickListener, ItemLongClickListener and
        // onViewAttachedToWindow.
        holder.itemView.setTag(R.id.iv_avatar, chat);
        //添加年龄
        holder.setText(R.id.tv_age, user.getAge());
        holder.setSelected(R.id.tv_age, user.isMan());


        Family family = user.getFamily();
        // The family tag shows only when the user has a family that is on the family list and the
        // message is not in status -1, the failed-send status that also shows the resend button.
        if (family != null && family.isOnFamilyList() && chat.getStatus() != -1) {
            holder.setText(R.id.tv_family_tag, family.getName() + " >");
            holder.setVisibility(R.id.tv_family_tag, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_family_tag, View.GONE);
        }

        //贵族图标隐藏
        holder.setVisibility(R.id.iv_noble, View.GONE);
        holder.setVisibility(R.id.iv_noble_two, View.GONE);
        if (user.getNameplate_urls() != null && user.getNameplate_urls().size() > 0) {
            holder.loadImageDefault(R.id.iv_noble, TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getFull_noble_icon_url() : user.getNoble_icon_svga_url());
            holder.setVisibility(R.id.iv_noble, user.isNoble() ? View.VISIBLE : View.GONE);
        } else {
            holder.loadImageDefault(R.id.iv_noble_two, TextUtils.isEmpty(user.getNoble_icon_svga_url()) ? user.getFull_noble_icon_url() : user.getNoble_icon_svga_url());
            holder.setVisibility(R.id.iv_noble_two, user.isNoble() ? View.VISIBLE : View.GONE);
        }
        TagInfo tagInfo = chat.getTag();
        TextView tvNickname = holder.getTextView(R.id.tv_nickname);
        if (tvNickname != null) {
            // The nickname width cap is set only for senders other than the current user: 8 ems
            // for a noble whose chat carries a tag, otherwise 12.
            if (user.getId() != messageList.getUser2().getId()) {
                if (user.isNoble() && tagInfo != null) {
                    tvNickname.setMaxEms(8);
                } else {
                    tvNickname.setMaxEms(12);
                }
            }
            holder.setText(R.id.tv_nickname, user.getNickname());
        }
        //显示、隐藏重发按钮，
        holder.setVisibility(R.id.iv_resend, chat.getStatus() == -1 ? View.VISIBLE : View.GONE);
        //隐藏发送中的loading
        holder.setVisibility(R.id.pb_sending, View.GONE);

        // View types are layout resource ids, so each branch compares against the left and right
        // layouts of one message kind.
        int viewType = getItemViewType(position);
        //设置内容文本，提示类消息，设置提示消息
        if (viewType == R.layout.item_group_msg_tip) {
            HtmlTextView tipTextView = (HtmlTextView) holder.findView(R.id.tv_tip);
            tipTextView.setEmoticonMap(emoticonMap);
            // A recalled message shows the recall text as plain text; otherwise the content is
            // rendered as HTML, and nothing is set when the content object is null.
            if (chat.isRecall()) {
                tipTextView.setText(chat.getRecall().getContent());
            } else {
                if (chat.getContentObject() != null) {
                    tipTextView.setHtmlText(chat.getContentObject().getContent());
                }
            }
        } else if (viewType == R.layout.item_group_msg_img_right || viewType == R.layout.item_group_msg_img_left) {//设置imageview的大小
            Image image = chat.getImage();
            int[] size = BaseUtil.getSize(image);
            //宽、高
            View flImage = holder.findView(R.id.fl_image);
            ViewGroup.LayoutParams params = flImage.getLayoutParams();
            // The frame is sized from the image's dimensions before loading starts, so the row
            // keeps its final size while the bitmap is still arriving.
            int[] result = ImageUtil.getPicFixWidtAndHeight(size[0], size[1]);
            params.width = result[0];
            params.height = result[1];
            flImage.setLayoutParams(params);
            //加载本地图片
            if (!TextUtils.isEmpty(image.getLocal_url())) {
                holder.getImageLoader().displayImageWithCallback(image.getLocal_url(), holder.getImageView(R.id.imageview), new ImageLoadCallback(this, holder, image));
            } else {
                //加载网络图片
                holder.getImageLoader().displayImageWithCallback(image.getPreview_url(), holder.getImageView(R.id.imageview), new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean obj) {
                        MLog.i("mira", "图片加载结果:" + obj);
                        // The loading indicator is hidden only on a true result; null or false
                        // leaves it showing.
                        if (obj != null && obj) {
                            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
                        }
                    }
                });
            }
        } else if (viewType == R.layout.item_group_msg_text_right || viewType == R.layout.item_group_msg_text_left) {
            //文本类型
            ChatContentView tvContent = (ChatContentView) holder.findView(R.id.ccv_content);
            ImageView nobleIcon = holder.getImageView(R.id.iv_bubble_noble);
            // The text is trimmed before binding, and the bubble is styled from the sender's noble
            // level, noble chat icon and which side sent it.
            tvContent.bindBubble(chat.getContentObject().getContent().trim(), emoticonMap, user.getNoble_level(), nobleIcon, user.getChat_noble_icon_url(), chat.isSelfSend());
        } else if (viewType == R.layout.item_group_msg_audio_right || viewType == R.layout.item_group_msg_audio_left) {
            Audio audio = chat.getAudio();
            View audioFrame = holder.findView(R.id.layout_audio_msg);
            ImageView nobleIcon = holder.getImageView(R.id.iv_audio_noble);
            ChatViewUtils.setAudioBubble(audioFrame, audio.getDuration(), nobleIcon, user.getNoble_level(), user.getChat_noble_icon_url(), chat.isSelfSend());
            // The duration is followed by a double-quote mark, so a duration of 5 shows as 5".
            holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
            // The noble level is kept on the item view so the audio click handler can cast it back
            // to an int when it starts playback.
            holder.itemView.setTag(R.id.layout_audio_msg, user.getNoble_level());
        } else if (viewType == R.layout.item_group_msg_gift_right || viewType == R.layout.item_group_msg_gift_left) {
            //礼物显示
            Gift gift = chat.getGift();
            holder.loadImageWithPlaceholder(R.id.iv_gift_image, gift.getImage_url(), R.mipmap.icon_gift_default);
            holder.loadImageWithPlaceholder(R.id.iv_receiver_avatar, gift.getReceiver_avatar_url(), R.mipmap.icon_default_avatar);
            holder.setText(R.id.tv_content, gift.getContent());
            String str = "";
            //如果没有接受人昵称且有title
            if (TextUtils.isEmpty(gift.getReceiver_nickname()) && !TextUtils.isEmpty(gift.getTitle()) && gift.getTitle().length() > 2) {
                str = gift.getTitle().substring(2);
                MLog.d("tobin", "getTitle-- " + gift.getTitle());
                MLog.d("tobin", "nickName-- " + str);
            }
            if (!TextUtils.isEmpty(str)) {
                holder.setText(R.id.tv_receiver_name, str);
            } else {
                holder.setText(R.id.tv_receiver_name, gift.getReceiver_nickname());
            }
            //设置礼物 按钮描述
            if (gift.isMySend()) {
                holder.setText(R.id.tv_give_gift, "继续赠送");
            } else if (gift.getReceiver_id() == messageList.getUser2().getId()) {
                holder.setText(R.id.tv_give_gift, "回赠礼物");
            } else {
                holder.setText(R.id.tv_give_gift, "赠送礼物");
            }
            // Each listener is set with the holder, so ItemClickListener can recover the row from
            // the clicked view.
            holder.setTaggedClickListener(R.id.tv_give_gift, itemClickListener, holder);
            holder.setTaggedClickListener(R.id.iv_gift_image, itemClickListener, holder);
            holder.setTaggedClickListener(R.id.ll_content, itemClickListener, holder);
        } else if (viewType == R.layout.item_group_msg_red_packet_right || viewType == R.layout.item_group_msg_red_packet_left) {
            RedPacket redPacketInfo = chat.getRedPacket();
            if (redPacketInfo != null) {
                // An empty title falls back to a fixed greeting.
                holder.setText(R.id.tv_description, TextUtils.isEmpty(redPacketInfo.getTitle()) ? "恭喜发财，大吉大利" : redPacketInfo.getTitle());
                holder.setText(R.id.tv_red_packet_status, redPacketInfo.getStatus_text());
                holder.setText(R.id.tv_red_packet_from, redPacketInfo.getName());
                // The status text is shown only when the packet is no longer available;
                // availability also drives the selected state of both the icon and its container.
                holder.setVisibility(R.id.tv_red_packet_status, redPacketInfo.isAvailable() ? View.GONE : View.VISIBLE);
                AnsenImageView imgPacket = (AnsenImageView) holder.getImageView(R.id.iv_red_packet);
                imgPacket.setSelected(redPacketInfo.isAvailable());
                AnsenRelativeLayout ansenRelativeLayout = (AnsenRelativeLayout) holder.findView(R.id.rl_red_packet);
                ansenRelativeLayout.setSelected(redPacketInfo.isAvailable());
            }
        } else if (viewType == R.layout.item_group_msg_game_left || viewType == R.layout.item_group_msg_game_right) {
            bindGameMessage(chat, holder);
        }

        //===================================================点击、长按监听===================================================
        //头像点击事件监听（跳去用户卡片）
        holder.setTaggedClickListener(R.id.iv_avatar, itemClickListener, holder);

        //需要对内容长按事件
        View tv_content = holder.findView(R.id.tv_content);
        // Each content view gets a fresh long-click handler holding this bind's chat, replacing
        // any handler from the row's previous chat.
        bindLongClick(tv_content, chat);
        View fl_image = holder.findView(R.id.fl_image);
        bindLongClick(fl_image, chat);
        View rl_audio = holder.findView(R.id.layout_audio_msg);
        bindLongClick(rl_audio, chat);
        //添加语音 点击事件
        holder.setTaggedClickListener(R.id.layout_audio_msg, itemClickListener, holder);
        holder.setTaggedClickListener(R.id.fl_image, itemClickListener, holder);
        //添加 重发按钮点击事件
        holder.setTaggedClickListener(R.id.iv_resend, itemClickListener, holder);
        holder.setTaggedClickListener(R.id.rl_red_packet, itemClickListener, holder);
        holder.setTaggedClickListener(R.id.tv_family_tag, itemClickListener, holder);
        // A long press on the avatar goes to ItemLongClickListener, which opens a user dialog for
        // other users.
        holder.setTaggedLongClickListener(R.id.iv_avatar, itemLongClickListener, holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LinearLayout llNameplate = (LinearLayout) holder.findView(R.id.ll_tags);
        if (llNameplate == null) {
            return;
        }
        for (int i = 0; i < llNameplate.getChildCount(); i++) {
            SVGAImageView svgaImageView = (AutoSvgaImageView) llNameplate.getChildAt(i);
            if (svgaImageView != null) {
                svgaImageView.stopAnimation(true);
            }
        }
    }

    /**
     * Drops the context, releases the player and clears the menu. updateAudioIcon must run while
     * audioHolder is still set, because it does nothing once the holder is null, so the last
     * playing row gets its static icon back first.
     */
    public void release() {
        context = null;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = null;
        popupList = null;
        if (menuItems != null) {
            menuItems.clear();
        }
        menuItems = null;
        updateAudioIcon(true, 0);
        audioHolder = null;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // If this row is the playing one and the player is still playing, the SVGA is reloaded
        // from the source name stored as a String tag on the view, so a row scrolled back into
        // view resumes its animation.
        if (holder.getAdapterPosition() == playingPosition) {
            //恢复动画
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                com.app.svga.SVGAImageView svgaImageView = (com.app.svga.SVGAImageView) holder.findView(R.id.svga_audio_play);
                if (svgaImageView != null && svgaImageView.getTag() instanceof String) {
                    svgaImageView.loadSource((String) svgaImageView.getTag());
                }
            }
        }
        // The tag is null for rows bound without a sender, which leaves user null and skips badge
        // building.
        Object object = holder.itemView.getTag(R.id.iv_avatar);
        Chat chat = (Chat) object;
        LinearLayout llNameplate = (LinearLayout) holder.findView(R.id.ll_tags);
        User user = chat == null ? null : chat.getSender();
        // Old nameplate views are cleared first because this runs on every attach, and a
        // recycled holder would otherwise keep badges from earlier users.
        if (llNameplate != null) {
            llNameplate.removeAllViews();
        }
        if (user != null && llNameplate != null) {
            //添加勋章
            if (user.getNameplate_urls() != null) {
                String entranceURL;
                for (int i = 0; i < user.getNameplate_urls().size(); i++) {
                    entranceURL = user.getNameplate_urls().get(i);
                    com.app.svga.SVGAImageView svgaImageView = new AutoSvgaImageView(context);
                    // -2 is the WRAP_CONTENT width with an 18dp default height. When a size can be
                    // read from the URL, both sides are converted from dp; e.g. a 40x18 size gives
                    // dp2px(40) by dp2px(18).
                    int width = -2;
                    int height = DisplayHelper.dp2px(18);
                    Size size = BaseUtil.getImageSizeByUrl(entranceURL);
                    if (size != null) {
                        width = DisplayHelper.dp2px(size.getWidth());
                        height = DisplayHelper.dp2px(size.getHeight());
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    llNameplate.addView(svgaImageView, layoutParams);
                    // URLs containing ".svga" load as SVGA animations; any other URL goes through
                    // the holder's image loader into the same view.
                    if (entranceURL.contains(".svga")) {
                        svgaImageView.loadUrl(entranceURL);
                    } else {
                        holder.loadImageInto(svgaImageView, entranceURL, -1);
                    }
                }
            }
        }
    }

    /**************************************
     * 创建菜单
     *
     * @param chat
     **************************************
     */
    public void buildMenu(final Chat chat) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.clear();
        //发送状态的消息
        if (chat.getStatus() != -1) {
            if (messageList.getGroup().isManager()) {// 管理员可以撤销消息
                menuItems.add(new MenuItem("recall", context.getResources().getString(R.string.recall)));
            } else {
                if (chat.getSender().getId() == messageList.getUser2().getId() && chat.canRecall()) {
                    menuItems.add(new MenuItem("recall", context.getResources().getString(R.string.recall)));
                }
            }
        }
        if (chat.isText()) {
            menuItems.add(new MenuItem("copy", context.getResources().getString(R.string.copy)));
        }
        if (!chat.isSelfSend() && (chat.isText() || chat.isImage() || chat.isAudio())) {
            menuItems.add(new MenuItem("report", context.getResources().getString(R.string.report)));
        }
    }

    /**
     * Face-1 images are the defaults. A failed message (status -1) shows the static result right
     * away. Otherwise the game result picks the dice face 2 to 6, and the finger image uses
     * finger_3 for results 3 to 6. Game status 1 shows the static result. Any other status plays
     * the SVGA once, and onFinished sets status 1 and writes the game JSON back into the chat
     * content, so later binds of the same chat skip the animation.
     */
    public final void bindGameMessage(final Chat chat, BaseViewHolder holder) {
        //游戏消息
        final Game game = chat.getGame();
        MLog.i("mira", "game:" + game);
        final com.app.svga.SVGAImageView svgaImageView = (com.app.svga.SVGAImageView) holder.findView(R.id.svg_game);
        //初始显示结果
        int resId = R.mipmap.icon_game_msg_dice_1;
        int resId2 = R.mipmap.icon_game_msg_finger_1;
        //是否发送失败
        if (chat.getStatus() == -1) {
            MLog.i("mira", "失败");
            svgaImageView.setVisibility(View.GONE);
            holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            holder.setImageResource(R.id.iv_game_result, chat.isGameDice() ? resId : resId2);
        } else {
            // A non-failed message without game data leaves the views unchanged.
            if (game == null) {
                return;
            }
            //处理结果
            if (!game.isOenResult()) {
                if (game.isTwoResult()) {
                    resId = R.mipmap.icon_game_msg_dice_2;
                    resId2 = R.mipmap.icon_game_msg_finger_2;
                } else if (game.isThreeResult()) {
                    resId = R.mipmap.icon_game_msg_dice_3;
                    resId2 = R.mipmap.icon_game_msg_finger_3;
                } else if (game.isFourResult()) {
                    resId = R.mipmap.icon_game_msg_dice_4;
                    resId2 = R.mipmap.icon_game_msg_finger_3;
                } else if (game.isFiveResult()) {
                    resId = R.mipmap.icon_game_msg_dice_5;
                    resId2 = R.mipmap.icon_game_msg_finger_3;
                } else if (game.isSixResult()) {
                    resId = R.mipmap.icon_game_msg_dice_6;
                    resId2 = R.mipmap.icon_game_msg_finger_3;
                }
            }
            holder.loadDrawable(R.id.iv_game_result, chat.isGameDice() ? resId : resId2);
            if (game.getStatus() == 1) {//规则：svga播放一轮后显示游戏结果
                svgaImageView.setVisibility(View.GONE);
                holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            } else {
                //播放动画
                holder.setVisibility(R.id.iv_game_result, View.GONE);
                svgaImageView.setVisibility(View.VISIBLE);
                svgaImageView.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        // The status must be updated before the content is serialized, so the
                        // stored JSON already carries status 1.
                        game.setStatus(1);
                        //更新chat内容
                        chat.setContent(JsonUtil.toJSONString(game));
                        //清理动画数据
                        svgaImageView.stopAnimation(true);
                        svgaImageView.setImageDrawable(null);
                        svgaImageView.setVisibility(View.GONE);
                        holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });
                // The animation asset follows isGameDice, the same test that picks between the
                // dice and finger result images.
                svgaImageView.loadSource(chat.isGameDice() ? "svga_game_msg_dice.svga" : "svga_game_msg_finger.svga");
            }
        }
    }

    /**
     * Reads the holder stored as the tag under the clicked view's own id, then finds the chat with
     * indexOf on the row's Chat tag, so the index follows the current list rather than the
     * position at bind time. Each view id is handled by its own branch, which returns when it is
     * done.
     */
    public class ItemClickListener extends NormalClickListener {

        @Override
        public void onNormalClick(View v) {
            BaseViewHolder holder = (BaseViewHolder) v.getTag(v.getId());
            if (holder.itemView.getTag(R.id.iv_avatar) instanceof Chat) {
                int i = messageList.getChatList().indexOf(holder.itemView.getTag(R.id.iv_avatar));
                Chat chat = messageList.getChatAt(i);
                if (chat == null) {
                    return;
                }
                //点击语音
                if (v.getId() == R.id.layout_audio_msg) {
                    // This cast relies on the noble level tag set when audio rows are bound.
                    int noble_level = (int) holder.itemView.getTag(R.id.layout_audio_msg);
                    Chat mChat = messageList.getChatAt(i);
                    if (mChat != null && mChat.getAudio() != null) {
                        startAudio(mChat.getAudio().getAudio_url(), audioPlayer, holder, mChat.isSelfSend(), noble_level);
                    }
                    return;
                }
                //点击 重发语音按钮
                if (v.getId() == R.id.iv_resend) {
                    messageList.resendChat(i);
                    return;
                }
                if (v.getId() == R.id.iv_avatar) {//点击头像
                    if (chat.getSender() != null) {
                        messageList.showUserCard(chat.getSender());
                    }
                    return;
                }
                if (v.getId() == R.id.ll_content) {
                    Gift gift = chat.getGift();
                    if (chat.isGift()) {
                        if (gift != null) {
                            // The shared receiver is created lazily; a receiver id of zero or less
                            // returns before any of its fields are overwritten.
                            if (giftReceiver == null) {
                                giftReceiver = new User();
                            }
                            if (gift.getReceiver_id() <= 0) {
                                return;
                            }
                            giftReceiver.setId(gift.getReceiver_id());
                            giftReceiver.setAvatar_url(gift.getReceiver_avatar_url());
                            giftReceiver.setNickname(gift.getReceiver_nickname());
                            giftReceiver.setNoble_level(gift.getNoble_level());
                            giftReceiver.setNoble_frame_url(gift.getNoble_frame_url());
                            //跳转到用户卡片
                            messageList.showUserCard(giftReceiver);
                        }
                    }
                    return;
                }
                //点击图片
                if (v.getId() == R.id.fl_image) {
                    // Image, text and red packet clicks all open the presenter's item menu for
                    // this row's index.
                    messageList.showItemMenu(holder.itemView, i);
                    return;
                }
                //点击内容
                if (v.getId() == R.id.tv_content) {
                    messageList.showItemMenu(holder.itemView, i);
                    return;
                }
                if (v.getId() == R.id.rl_red_packet) {
                    messageList.showItemMenu(holder.itemView, i);
                    return;
                }
                if (v.getId() == R.id.tv_family_tag) {
                    // Opens the sender family's detail page by its id, and does nothing when the
                    // family is null.
                    Family family = messageList.getChatAt(i).getSender().getFamily();
                    if (family == null) {
                        return;
                    }
                    messageList.getRouter().openFamilyDetail(String.valueOf(family.getId()));
                    return;
                }
                if (v.getId() == R.id.tv_give_gift || v.getId() == R.id.iv_gift_image) {
                    Gift gift = chat.getGift();
                    if (gift == null) {
                        return;
                    }
                    // The target is the original sender only when someone else sent the gift to
                    // the current user; in every other case it is the receiver. E.g. a gift from
                    // user A to the viewer calls handleAction with A's id, name and avatar.
                    if (!gift.isMySend()) {
                        if (gift.getReceiver_id() == messageList.getUser2().getId()) {
                            User sender = gift.getSender();
                            if (sender == null) {
                                return;
                            }
                            messageList.handleAction(sender.getId(), sender.getNickname(), sender.getAvatar_url());
                        } else {
                            messageList.handleAction(gift.getReceiver_id(), gift.getReceiver_nickname(), gift.getReceiver_avatar_url());
                        }
                    } else {
                        messageList.handleAction(gift.getReceiver_id(), gift.getReceiver_nickname(), gift.getReceiver_avatar_url());
                    }
                }
            }
        }
    }

    /**
     * Handles avatar long presses: it opens the user dialog only when the sender is not the
     * current user. It returns true in every case, so the press is always consumed.
     */
    public class ItemLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            //自己点自己不弹窗
            BaseViewHolder holder = (BaseViewHolder) v.getTag(v.getId());
            if (holder.itemView.getTag(R.id.iv_avatar) instanceof Chat) {
                int i = messageList.getChatList().indexOf(holder.itemView.getTag(R.id.iv_avatar));
                if (messageList.getChatAt(i) == null || messageList.getChatAt(i).getSender() == null) {
                    return true;
                }
                if (!messageList.isCurrentUser(messageList.getChatAt(i).getSender().getId())) {
                    messageList.showUserDialog(messageList.getChatAt(i).getSender());
                }
            }
            return true;
        }
    }

    /************************************************************
     * 下面方法是语音播放相关的
     ************************************************************
     */
    public void updateAudioIcon(boolean isSelfSend, int nobleLevel) {
        if (audioHolder == null) {
            return;
        }
        com.app.svga.SVGAImageView audioIcon = (com.app.svga.SVGAImageView) audioHolder.findView(R.id.svga_audio_play);
        if (audioIcon == null) {
            return;
        }
        audioIcon.stopAnimation(true);
        audioIcon.setImageResource(ChatViewUtils.getAudioBubbleIcon(nobleLevel, isSelfSend));
    }

    /**
     * Returns false for chats without a sender so the long press is not consumed; otherwise it
     * opens the popup menu for this chat.
     */
    public void bindLongClick(View view, Chat chat) {
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (chat.getSender() == null) {
                    return false;
                }
                showPopupMenu(v, chat);
                return true;
            }
        });
    }

    /**
     * Downloads the audio through DownloadResult under the "groupchat" label. SvgaLoadCallback
     * gets the adapter, the holder, the side, the noble level and the player to use once the
     * download result arrives.
     */
    public final void startAudio(String url, AudioPlayer audioPlayer, BaseViewHolder holder, boolean isSelfSend, int noble_level) {
        SvgaLoadCallback callback = new SvgaLoadCallback(this, holder, isSelfSend, noble_level, audioPlayer);
        DownloadResult.create().setUrl(url).setLabel("groupchat").setCallback(callback).start(true);
    }

    @Override
    public int getItemCount() {
        return messageList.getChatList().size();
    }

    public void dismissPopup() {
        if (popupList != null) {
            popupList.hidePopupListWindow();
        }
    }

    /**
     * Anchors the popup at the horizontal centre of the view's top edge on screen; e.g. a view at
     * x=100 that is 200 px wide gives x=200. An empty menu returns before onDataUpdated(true) is
     * sent, so a "shown" notice is never sent without a popup to close it. Both a menu click and a
     * dismiss send onDataUpdated(false).
     */
    public void showPopupMenu(View view, final Chat chat) {
        int[] points = new int[2];
        view.getLocationOnScreen(points);
        popupList = new PopupTipList(context);//新建一个弹出框组件
        buildMenu(chat);//需要创建菜单
        //菜单为空就不弹框
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.onDataUpdated(true);
        }
        popupList.showPopupListWindow(view, points[0] + view.getWidth() / 2, points[1], new PopupTipList.PopupListListener() {

            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public List<MenuItem> getTipMenuList() {
                return menuItems;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position, String action) {
                //<---------------------------------内容点击时间监听------------------------->
                //菜单点击,增加处理复制，撤销，举报的处理
                messageList.onChatAction(action, chat);
                //弹窗消失，回调onDataUpdated(false)
                if (listener != null) {
                    listener.onDataUpdated(false);
                }
            }

            @Override
            public void onPopupListDismiss() {
                //弹窗消失，回调onDataUpdated(false)
                if (listener != null) {
                    listener.onDataUpdated(false);
                }
            }
        });
    }
}
