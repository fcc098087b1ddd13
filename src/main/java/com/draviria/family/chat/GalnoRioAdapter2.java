/*
 * Binds the rows of a family group chat list from the messages a presenter holds, and routes taps
 * and long presses on those rows back to that presenter. bindItem fills the shared parts of each
 * row (time header, avatar, badges, nickname width, send state) and then the parts for its layout
 * type (tip, image, text, audio, gift, red packet or dice/finger game). Each row's itemView
 * carries its Chat under the R.id.iv_avatar tag, and each clickable view carries its holder under
 * its own id. The shared listeners read those tags to find the message and its current index. Long
 * presses fetch the sender before a recall/copy/report menu is built. Audio playback state, the
 * currently playing holder, popup and menu lists live in public fields that the static accessors
 * at the end also expose, and release clears them.
 */
package com.draviria.family.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapter.BaseViewHolder;
import app.analytics.ApiFacade;
import app.audio.AudioPlayer;
import app.callback.ChatCallbacks;
import app.chat.view.ChatViewUtils;
import click.NormalClickListener;
import app.common.DownloadResult;
import galnorio.GalnoRioPresenter;
import json.JsonUtil;
import easypopup.MenuItem;
import svga.SvgaCallback;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PopupTipList;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;
import com.app.views.LevelView;
import com.draviria.family.R;
import com.bravatro.kiwi.view.ChatContentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends GalnoRioAdapter, which supplies the chatProvider field used throughout; every list
 * lookup, resend, menu and user action goes through that presenter.
 */
public class GalnoRioAdapter2 extends GalnoRioAdapter {
    /**
     * Set to null by release. bindItem, buildMenuItems and onViewAttachedToWindow all read it, so
     * they expect release not to have run yet.
     */
    public Context context;
    /**
     * One User object, created lazily and overwritten on each gift-content tap, so the presenter
     * is handed the same instance every time.
     */
    public User targetUser;
    /**
     * Loaded once per adapter and passed to both tip rows and text bubbles to render emoticons.
     */
    public Map<String, Emoticon> emoticonMap;
    /**
     * Adapter position of the row whose audio is playing, or -1 for none; callbacks set it via
     * setAudioPosition, and onViewAttachedToWindow compares it to restart the play animation on a
     * reattached row.
     */
    public int audioPosition = -1;
    /**
     * Only read and written through getPlayState and setPlayState below.
     */
    public int playState;
    /**
     * A single player shared by all audio rows; release frees it and sets it to null.
     */
    public AudioPlayer audioPlayer;

    /**
     * The emoticon map is loaded through the application context, and a fresh AudioPlayer is
     * created per adapter.
     */
    public GalnoRioAdapter2(Context context, GalnoRioPresenter chatProvider2) {
        chatProvider = chatProvider2;
        this.context = context;
        emoticonMap = EmoticonUtil.getEmoticonMap(context.getApplicationContext());
        audioPlayer = new AudioPlayer();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // When the presenter returns null for this position, nothing below runs and a recycled
        // holder keeps whatever the previous message put in it.
        Chat message = chatProvider.getChatAt(position);
        if (message != null) {
            // A recycled holder may still be playing the previous row's audio or game animation,
            // so both are stopped before anything new is bound.
            stopAnimations(holder);
            // 0 and 8 are View.VISIBLE and View.GONE; the time header appears only when the
            // presenter reports a gap before this position.
            if (chatProvider.isTimeGap(position)) {
                holder.setVisibility(R.id.tv_time, 0);
                holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(message.getCreated_at(), context));
            } else {
                holder.setVisibility(R.id.tv_time, 8);
            }
            // The message is stored on the row itself; ItemClickListener, ItemLongClickListener
            // and onViewAttachedToWindow all read it back from this tag, so it must be set before
            // any of them run.
            holder.itemView.setTag(R.id.iv_avatar, message);
            User sender = message.getSender();
            if (sender != null) {
                FrameAvatarView avatar = (FrameAvatarView) holder.findView(R.id.iv_avatar);
                if (avatar != null) {
                    // The decorated frame is used only when family info exists and enables frames;
                    // with no family info the plain avatar path is taken, with an empty frame tag.
                    if (chatProvider.getFamilyInfo() == null || !chatProvider.getFamilyInfo().isIs_show_avatar_frame()) {
                        avatar.setFrameWithTag(sender.getAvatar_url(), BaseUtil.getDefaultAvatar(sender.getSex()), "");
                    } else {
                        avatar.setFrameInfo(sender.getAvatar_url(), BaseUtil.getDefaultAvatar(sender.getSex()), sender.getAvatar_frame_info());
                    }
                }
                AnsenTextView ansenTextView = (AnsenTextView) holder.findView(R.id.tv_age);
                if (ansenTextView != null) {
                    ansenTextView.setText(sender.getAge());
                    // Selected state follows the sender's sex, so the badge style switches with
                    // isMan.
                    ansenTextView.setSelected(sender.isMan(), true);
                }
                LevelView tvDesignation = (LevelView) holder.findView(R.id.level_designation);
                // The designation badge is hidden both when the layout lacks the view and when the
                // sender has no designation.
                if (tvDesignation == null || sender.getDesignation() == null) {
                    holder.setVisibility(R.id.level_designation, 8);
                } else {
                    holder.setVisibility(R.id.level_designation, 0);
                    tvDesignation.showDesignation(sender.getDesignation(), false);
                }
                // Both noble icons start hidden so a recycled row never keeps one. Exactly one is
                // then loaded: iv_noble when the sender has at least one nameplate URL,
                // iv_noble_two otherwise. Either way the SVGA URL wins over the full icon URL when
                // it is non-empty, and the icon is shown only for nobles.
                holder.setVisibility(R.id.iv_noble, 8);
                holder.setVisibility(R.id.iv_noble_two, 8);
                if (!(sender.getNameplate_urls() == null || sender.getNameplate_urls().size() <= 0)) {
                    holder.loadImageDefault(R.id.iv_noble, TextUtils.isEmpty(sender.getNoble_icon_svga_url()) ? sender.getFull_noble_icon_url() : sender.getNoble_icon_svga_url());
                    holder.setVisibility(R.id.iv_noble, sender.isNoble() ? View.VISIBLE : View.GONE);
                } else {
                    holder.loadImageDefault(R.id.iv_noble_two, TextUtils.isEmpty(sender.getNoble_icon_svga_url()) ? sender.getFull_noble_icon_url() : sender.getNoble_icon_svga_url());
                    holder.setVisibility(R.id.iv_noble_two, sender.isNoble() ? View.VISIBLE : View.GONE);
                }
                holder.setVisibility(R.id.tv_tourist, sender.isIs_visitor() ? View.VISIBLE : View.GONE);
                TagInfo tagInfo = message.getTag();
                TextView tvNickname = holder.getTextView(R.id.tv_nickname);
                if (tvNickname != null) {
                    if (sender.getId() != chatProvider.getUser2().getId()) {
                        if (sender.isIs_visitor() && sender.isNoble() && tagInfo != null) {
                            tvNickname.setMaxEms(7);
                        } else if ((!sender.isNoble() || tagInfo == null) && ((!sender.isIs_visitor() || tagInfo == null) && (!sender.isIs_visitor() || !sender.isNoble()))) {
                            tvNickname.setMaxEms(12);
                        } else {
                            tvNickname.setMaxEms(9);
                        }
                    }
                    holder.setText(R.id.tv_nickname, sender.getNickname());
                }
            } else {
                MLog.i("family", "adapter message user is null");
            }
            // Status -1 is the only state that shows the resend button, which ItemClickListener
            // routes to resendChat.
            if (message.getStatus() == -1) {
                holder.setVisibility(R.id.iv_resend, 0);
            } else {
                holder.setVisibility(R.id.iv_resend, 8);
            }
            if (message.getStatus() == 0) {
                holder.setVisibility(R.id.pb_sending, 8);
            } else {
                holder.setVisibility(R.id.pb_sending, 8);
            }
            // The view type is the layout resource id, so each branch compares against layouts,
            // and left and right variants share one branch.
            int messageType = getItemViewType(position);
            if (messageType == R.layout.item_family_msg_tip) {
                HtmlTextView tvTip = (HtmlTextView) holder.findView(R.id.tv_tip);
                // Returning here also skips every click and long-click registration at the end of
                // bindItem for this row.
                if (tvTip == null) {
                    return;
                }
                tvTip.setCallback(htmlCallback);
                tvTip.setEmoticonMap(emoticonMap);
                // A recalled message shows the recall text as plain text; otherwise the content is
                // parsed as HTML, and link taps go to htmlCallback.
                if (message.isRecall()) {
                    tvTip.setText(message.getRecall().getContent());
                } else {
                    tvTip.setHtmlText(message.getContentObject().getContent());
                }
            } else if (messageType == R.layout.item_family_msg_img_right || messageType == R.layout.item_family_msg_img_left) {
                // The frame is resized to the fitted width and height before loading starts, so
                // the row already has its final size while the picture is still loading.
                Image image = message.getImage();
                int[] sizes = BaseUtil.getSize(image);
                View flImage = holder.findView(R.id.fl_image);
                ViewGroup.LayoutParams layoutParams = flImage.getLayoutParams();
                int[] wh = ImageUtil.getPicFixWidtAndHeight(sizes[0], sizes[1]);
                layoutParams.width = wh[0];
                layoutParams.height = wh[1];
                flImage.setLayoutParams(layoutParams);
                // A local path, present for an image still on the device, is preferred and checked
                // by ImageLoadCheckCallback. Otherwise the preview URL is loaded, and on success
                // only, the progress bar is set to 4 (View.INVISIBLE).
                if (!TextUtils.isEmpty(image.getLocal_url())) {
                    holder.getImageLoader().displayImageWithCallback(image.getLocal_url(), holder.getImageView(R.id.imageview), new ImageLoadCheckCallback(this, holder, image));
                } else {
                    holder.getImageLoader().displayImageWithCallback(image.getPreview_url(), holder.getImageView(R.id.imageview), new RequestDataCallback<Boolean>() {
                        @Override
                        public void dataCallback(Boolean object) {
                            if (object != null && object.booleanValue()) {
                                holder.setVisibility(R.id.pb_image_load_state, 4);
                            }
                        }
                    });
                }
            } else if (messageType == R.layout.item_family_msg_text_right || messageType == R.layout.item_family_msg_text_left) {
                // The content is trimmed before rendering, and the self-send flag is passed so the
                // bubble can follow the row's side.
                ChatContentView chatContentView = (ChatContentView) holder.findView(R.id.ccv_content);
                ImageView ivNobleFrame = holder.getImageView(R.id.iv_bubble_noble);
                // The audio branch reads the sender without a null check, so audio rows need a
                // sender. A text row without one is drawn with the plain bubble.
                chatContentView.bindHtmlBubble(message.getContentObject().getContent().trim(), emoticonMap, sender != null ? sender.getNoble_level() : 0, ivNobleFrame, sender != null ? sender.getChat_noble_icon_url() : "", message.isSelfSend(), 0);
            } else if (messageType == R.layout.item_family_msg_audio_right || messageType == R.layout.item_family_msg_audio_left) {
                // Duration is shown followed by a double-quote mark; the sender's noble level is
                // saved on the row under the layout_audio_msg id, where ItemClickListener reads it
                // back when this bubble is tapped.
                Audio audio = message.getAudio();
                View view = holder.findView(R.id.layout_audio_msg);
                ImageView ivAvatarFrame = holder.getImageView(R.id.iv_audio_noble);
                ChatViewUtils.setAudioBubble(view, audio.getDuration(), ivAvatarFrame, sender.getNoble_level(), sender.getChat_noble_icon_url(), message.isSelfSend());
                holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
                holder.itemView.setTag(R.id.layout_audio_msg, Integer.valueOf(sender.getNoble_level()));
            } else if (messageType == R.layout.item_family_msg_gift_right || messageType == R.layout.item_family_msg_gift_left) {
                // Placeholders cover missing gift and receiver images. The receiver falls back to
                // a fixed label only when the receiver nickname is empty and the title contains
                // that same label.
                Gift gift = message.getGift();
                holder.loadImageWithPlaceholder(R.id.iv_gift_image, gift.getImage_url(), R.mipmap.icon_gift_default);
                holder.loadImageWithPlaceholder(R.id.iv_receiver_avatar, gift.getReceiver_avatar_url(), R.mipmap.icon_default_avatar);
                holder.setText(R.id.tv_content, gift.getContent());
                if (TextUtils.isEmpty(gift.getReceiver_nickname()) && gift.getTitle().contains("\u6240\u6709\u4eba")) {
                    holder.setText(R.id.tv_receiver_name, "\u6240\u6709\u4eba");
                } else {
                    holder.setText(R.id.tv_receiver_name, gift.getReceiver_nickname());
                }
                // The button text depends on who is involved: one label when the current user sent
                // the gift, another when the current user received it, a third for gifts between
                // others. The same three cases decide the recipient in ItemClickListener.
                if (gift.isMySend()) {
                    holder.setText(R.id.tv_give_gift, "\u7ee7\u7eed\u8d60\u9001");
                } else if (gift.getReceiver_id() == chatProvider.getUser2().getId()) {
                    holder.setText(R.id.tv_give_gift, "\u56de\u8d60\u793c\u7269");
                } else {
                    holder.setText(R.id.tv_give_gift, "\u8d60\u9001\u793c\u7269");
                }
                holder.setTaggedClickListener(R.id.tv_give_gift, clickListener, holder);
                holder.setTaggedClickListener(R.id.iv_gift_image, clickListener, holder);
                holder.setTaggedClickListener(R.id.ll_content, clickListener, holder);
            } else if (messageType == R.layout.item_family_msg_red_packet_right || messageType == R.layout.item_family_msg_red_packet_left) {
                // A null red packet leaves this row's text and selection as they were. The
                // description falls back to a fixed text when the title is empty. The status text
                // shows only once the packet is no longer available, and both views' selected
                // state follows availability.
                RedPacket redPacket = message.getRedPacket();
                if (redPacket != null) {
                    holder.setText(R.id.tv_description, TextUtils.isEmpty(redPacket.getTitle()) ? "\u606d\u559c\u53d1\u8d22\uff0c\u5927\u5409\u5927\u5229" : redPacket.getTitle());
                    holder.setText(R.id.tv_red_packet_status, redPacket.getStatus_text());
                    holder.setText(R.id.tv_red_packet_from, redPacket.getName());
                    holder.setVisibility(R.id.tv_red_packet_status, redPacket.isAvailable() ? View.GONE : View.VISIBLE);
                    ((AnsenImageView) holder.getImageView(R.id.iv_red_packet)).setSelected(redPacket.isAvailable());
                    ((AnsenRelativeLayout) holder.findView(R.id.rl_red_packet)).setSelected(redPacket.isAvailable());
                }
            } else if (messageType == R.layout.item_family_msg_game_right || messageType == R.layout.item_family_msg_game_left) {
                bindGameMessage(message, holder);
            }
            // ItemClickListener and ItemLongClickListener read the holder back from each view's
            // tag keyed by the view's own id, so every registration passes the holder.
            holder.setTaggedClickListener(R.id.iv_avatar, clickListener, holder);
            // Long press on content, image or audio opens the menu; views missing from this row's
            // layout are skipped by the null check in bindLongClick.
            bindLongClick(holder.findView(R.id.tv_content), message, position);
            bindLongClick(holder.findView(R.id.fl_image), message, position);
            bindLongClick(holder.findView(R.id.layout_audio_msg), message, position);
            holder.setTaggedClickListener(R.id.layout_audio_msg, clickListener, holder);
            holder.setTaggedClickListener(R.id.fl_image, clickListener, holder);
            holder.setTaggedClickListener(R.id.iv_resend, clickListener, holder);
            holder.setTaggedClickListener(R.id.rl_red_packet, clickListener, holder);
            holder.setTaggedLongClickListener(R.id.iv_avatar, longClickListener, holder);
        }
    }

    /**
     * Needs a non-null sender; in this file it is reached only from showMenu, whose long-click
     * caller returns early when the sender is null. The result is forwarded to the callback as
     * received.
     */
    public void fetchSender(Chat chat, final UserCallback callback) {
        ApiFacade.getFamilyApi().fetchFamilyUser(chatProvider.getFamilyIdString(), String.valueOf(chat.getSender().getId()), new RequestDataCallback<User>(false, false, chatProvider) {
            @Override
            public void dataCallback(User object) {
                UserCallback userCallback = callback;
                if (userCallback != null) {
                    userCallback.onUserLoaded(object);
                }
            }
        });
    }

    /**
     * Stops the audio play and game animations if the row's layout has them; other layouts are
     * ignored.
     */
    public final void stopAnimations(BaseViewHolder holder) {
        SVGAImageView play = (SVGAImageView) holder.findView(R.id.svga_audio_play);
        if (play != null) {
            play.stop();
        }
        SVGAImageView game = (SVGAImageView) holder.findView(R.id.svg_game);
        if (game != null) {
            game.stop();
        }
    }

    /**
     * The list is reused and cleared on each call. With no user or a failed fetch, recall is
     * offered only for the current user's own recallable message. After a successful fetch and
     * status other than -1, recall is also offered when family info marks a manager and the
     * fetched user is not a manager, or marks a patriarch. Status -1 with a successful fetch
     * offers no recall. Copy is added for text, and report for others' text, image or audio. For
     * example, a patriarch long-pressing someone else's text gets recall, copy and report.
     */
    public void buildMenuItems(Chat chat, User user) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.clear();
        if (user == null || !user.isSuccess()) {
            if (chat.getSender().getId() == chatProvider.getUser2().getId() && chat.canRecall()) {
                menuItems.add(new MenuItem("recall", context.getResources().getString(R.string.recall)));
            }
        } else if (chat.getStatus() != -1) {
            if ((!user.isManager() && chatProvider.getFamilyInfo() != null && chatProvider.getFamilyInfo().isManager()) || (chatProvider.getFamilyInfo() != null && chatProvider.getFamilyInfo().isPatriarch())) {
                menuItems.add(new MenuItem("recall", context.getResources().getString(R.string.recall)));
            } else if (chat.getSender().getId() == chatProvider.getUser2().getId() && chat.canRecall()) {
                menuItems.add(new MenuItem("recall", context.getResources().getString(R.string.recall)));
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
     * Both faces start at their first image, which stays in place when the result is one or
     * matches no branch.
     */
    public final void bindGameMessage(Chat chat, BaseViewHolder holder) {
        Game game = chat.getGame();
        SVGAImageView svgaImageView = (SVGAImageView) holder.findView(R.id.svg_game);
        int dice = R.mipmap.icon_game_msg_dice_1;
        int finger = R.mipmap.icon_game_msg_finger_1;
        // For status -1 the final face is shown at once, with no animation, and without reading
        // the game, which may be null here.
        if (chat.getStatus() == -1) {
            svgaImageView.setVisibility(View.GONE);
            holder.setVisibility(R.id.iv_game_result, 0);
            holder.setImageResource(R.id.iv_game_result, chat.isGameDice() ? dice : finger);
        } else {
            if (game == null) {
                return;
            }
            // Results two to six pick the matching dice face, while the finger face stops at its
            // third image: a four result gives dice_4 with finger_3.
            if (!game.isOenResult()) {
                if (game.isTwoResult()) {
                    dice = R.mipmap.icon_game_msg_dice_2;
                    finger = R.mipmap.icon_game_msg_finger_2;
                } else if (game.isThreeResult()) {
                    dice = R.mipmap.icon_game_msg_dice_3;
                    finger = R.mipmap.icon_game_msg_finger_3;
                } else if (game.isFourResult()) {
                    dice = R.mipmap.icon_game_msg_dice_4;
                    finger = R.mipmap.icon_game_msg_finger_3;
                } else if (game.isFiveResult()) {
                    dice = R.mipmap.icon_game_msg_dice_5;
                    finger = R.mipmap.icon_game_msg_finger_3;
                } else if (game.isSixResult()) {
                    dice = R.mipmap.icon_game_msg_dice_6;
                    finger = R.mipmap.icon_game_msg_finger_3;
                }
            }
            holder.loadDrawable(R.id.iv_game_result, chat.isGameDice() ? dice : finger);
            // Game status 1 means the animation has already played, so only the static result is
            // shown.
            if (game.getStatus() == 1) {
                svgaImageView.setVisibility(View.GONE);
                holder.setVisibility(R.id.iv_game_result, 0);
            } else {
                holder.setVisibility(R.id.iv_game_result, 8);
                svgaImageView.setVisibility(View.VISIBLE);
                // When the animation finishes, the game is marked status 1 and written back into
                // the message content as JSON, so a later bind of this message shows the result
                // instead of replaying it.
                svgaImageView.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        game.setStatus(1);
                        chat.setContent(JsonUtil.toJSONString(game));
                        svgaImageView.setVisibility(View.GONE);
                        holder.setVisibility(R.id.iv_game_result, 0);
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onRepeat() {
                    }
                });
                svgaImageView.loadSource(chat.isGameDice() ? "svga_game_msg_dice.svga" : "svga_game_msg_finger.svga");
            }
        }
    }

    /**
     * Stops every nameplate animation when a row leaves the screen. The cast holds because
     * onViewAttachedToWindow adds only AutoSvgaImageView children to ll_tags.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LinearLayout main = (LinearLayout) holder.findView(R.id.ll_tags);
        if (main != null) {
            for (int i = 0; i < main.getChildCount(); i++) {
                AutoSvgaImageView image = (AutoSvgaImageView) main.getChildAt(i);
                if (image != null) {
                    image.stopAnimation(true);
                }
            }
        }
    }

    /**
     * One listener of each kind serves all rows; they keep no row state and rely only on view and
     * row tags.
     */
    public ItemClickListener clickListener = new ItemClickListener();
    public ItemLongClickListener longClickListener = new ItemLongClickListener();
    public PopupTipList popupTipList;

    /**
     * A new listener replaces any earlier one on a recycled view. Returning false when there is no
     * sender leaves the event unconsumed and shows no menu.
     */
    public void bindLongClick(View view, final Chat message, final int position) {
        if (view != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (message.getSender() == null) {
                        return false;
                    }
                    GalnoRioAdapter2.this.showMenu(v, message, position);
                    return true;
                }
            });
        }
    }

    public void dismissPopup() {
        PopupTipList popup = this.popupTipList;
        if (popup != null) {
            popup.hidePopupListWindow();
        }
    }

    /**
     * Counts the presenter's live list, so the adapter must be notified whenever that list
     * changes.
     */
    @Override
    public int getItemCount() {
        return chatProvider.getChatListRef().size();
    }

    /**
     * updatePlayIcon reads currentHolder, so it must run before currentHolder is cleared; it
     * resets the last played row to the plain icon for self-sent, noble level 0.
     */
    public void release() {
        context = null;
        AudioPlayer player = this.audioPlayer;
        if (player != null) {
            player.release();
        }
        this.audioPlayer = null;
        this.popupTipList = null;
        List<MenuItem> list = this.menuItems;
        if (list != null) {
            list.clear();
        }
        this.menuItems = null;
        updatePlayIcon(true, 0);
        this.currentHolder = null;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the play animation only when this is the playing row, the player is still
        // playing and the view's tag holds the SVGA source as a String.
        if (holder.getAdapterPosition() == this.audioPosition) {
            SVGAImageView svgaAudioPlay = null;
            AudioPlayer player = this.audioPlayer;
            if (player != null && player.isPlaying() && (svgaAudioPlay = (SVGAImageView) holder.findView(R.id.svga_audio_play)) != null && (svgaAudioPlay.getTag() instanceof String)) {
                svgaAudioPlay.loadSource((String) svgaAudioPlay.getTag());
            }
        }
        // The message comes from the tag bindItem set; for a row bindItem skipped, it is whatever
        // an earlier bind left.
        Chat message = (Chat) holder.itemView.getTag(R.id.iv_avatar);
        LinearLayout main = (LinearLayout) holder.findView(R.id.ll_tags);
        User user = message.getSender();
        // Nameplates are rebuilt on every attach, so old views are removed first to avoid
        // duplicates or plates left from a previous message.
        if (main != null) {
            main.removeAllViews();
        }
        if (!(user == null || main == null || user.getNameplate_urls() == null)) {
            for (String item : user.getNameplate_urls()) {
                SVGAImageView image = new AutoSvgaImageView(context);
                // When a size can be read from the URL, it is converted from dp; otherwise the
                // plate uses wrap-content width (-2) and 18dp height.
                Size size = BaseUtil.getImageSizeByUrl(item);
                int width;
                int height;
                if (size != null) {
                    width = DisplayHelper.dp2px(size.getWidth());
                    height = DisplayHelper.dp2px(size.getHeight());
                } else {
                    width = -2;
                    height = DisplayHelper.dp2px(18);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // 16 is Gravity.CENTER_VERTICAL, aligning plates of different heights in the row.
                params.gravity = 16;
                main.addView(image, params);
                // URLs containing ".svga" play as animations; all others load as static images
                // through the holder's image loader.
                if (item.contains(".svga")) {
                    image.loadUrl(item);
                } else {
                    holder.loadImageInto(image, item, -1);
                }
            }
        }
    }

    /**
     * Receives the user fetched in fetchSender.
     */
    public interface UserCallback {
        void onUserLoaded(User user);
    }

    /**
     * Applies only to the holder last recorded by setCurrentHolder; it stops that row's animation
     * and sets the static icon picked by noble level and side.
     */
    public void updatePlayIcon(boolean self, int noble) {
        BaseViewHolder viewHolder = this.currentHolder;
        if (viewHolder != null) {
            SVGAImageView imageView = (SVGAImageView) viewHolder.findView(R.id.svga_audio_play);
            if (imageView != null) {
                imageView.stopAnimation(true);
                imageView.setImageResource(ChatViewUtils.getAudioBubbleIcon(noble, self));
            }
        }
    }

    /**
     * Each call builds a new SvgaPlayCallback for this holder and starts a download labelled
     * "family"; that callback receives the player and the icon choices.
     */
    public final void playAudio(String url, AudioPlayer player, BaseViewHolder holder, boolean isSelfSend, int noble) {
        SvgaPlayCallback callback = new SvgaPlayCallback(this, holder, isSelfSend, noble, player);
        DownloadResult.getInstance().setUrl(url).setLabel("family").setCallback(callback).start(true);
    }

    /**
     * The menu is not built here; the fetched sender is handed to ChatPopupMenuCallback along with
     * the view, message and position.
     */
    public void showMenu(final View v, final Chat message, final int position) {
        fetchSender(message, new ChatPopupMenuCallback(this, v, message, position));
    }

    public class ItemClickListener extends NormalClickListener {
        @Override
        public void onNormalClick(View v) {
            // The index comes from the tagged Chat's place in the presenter's current list, not
            // from the position at bind time, so inserts above the row do not shift the action
            // onto another message.
            BaseViewHolder holder = (BaseViewHolder) v.getTag(v.getId());
            if (holder.itemView.getTag(R.id.iv_avatar) instanceof Chat) {
                int position = chatProvider.getChatListRef().indexOf(holder.itemView.getTag(R.id.iv_avatar));
                Chat message = chatProvider.getChatAt(position);
                if (message != null) {
                    if (v.getId() == R.id.layout_audio_msg) {
                        // When the app host reports audio blocked, the tap does nothing. Otherwise
                        // the noble level saved by the audio branch of bindItem picks the icon
                        // style.
                        if (!ApiFacade.getAppHost().isAudioBlocked()) {

                            int nobleLevel = ((Integer) holder.itemView.getTag(R.id.layout_audio_msg)).intValue();
                            Chat chat = chatProvider.getChatAt(position);
                            if (!(chat == null || chat.getAudio() == null)) {
                                GalnoRioAdapter2.this.playAudio(chat.getAudio().getAudio_url(), GalnoRioAdapter2.this.audioPlayer, holder, chat.isSelfSend(), nobleLevel);
                            }
                        } else {
                            return;
                        }
                    } else if (v.getId() == R.id.iv_resend) {
                        chatProvider.resendChat(position);
                    } else if (v.getId() == R.id.iv_avatar) {
                        if (message.getSender() != null) {
                            chatProvider.notifyUserUpdated(message.getSender());
                        }
                    } else if (v.getId() == R.id.ll_content) {
                        // Only gifts with a positive receiver id are handled; the shared
                        // targetUser is filled from the gift's receiver fields and passed to the
                        // presenter.
                        Gift gift = message.getGift();
                        if (message.isGift() && gift != null) {
                            if (GalnoRioAdapter2.this.targetUser == null) {
                                GalnoRioAdapter2.this.targetUser = new User();
                            }
                            if (gift.getReceiver_id() <= 0) {
                                return;
                            }
                            GalnoRioAdapter2.this.targetUser.setId(gift.getReceiver_id());
                            GalnoRioAdapter2.this.targetUser.setAvatar_url(gift.getReceiver_avatar_url());
                            GalnoRioAdapter2.this.targetUser.setNickname(gift.getReceiver_nickname());
                            GalnoRioAdapter2.this.targetUser.setNoble_level(gift.getNoble_level());
                            GalnoRioAdapter2.this.targetUser.setNoble_frame_url(gift.getNoble_frame_url());
                            chatProvider.notifyUserUpdated(GalnoRioAdapter2.this.targetUser);
                        }
                    } else if (v.getId() == R.id.fl_image) {
                        // Image, text and red-packet taps all open the presenter's item menu for
                        // the row.
                        chatProvider.showItemMenu(holder.itemView, position);
                    } else if (v.getId() == R.id.tv_content) {
                        chatProvider.showItemMenu(holder.itemView, position);
                    } else if (v.getId() == R.id.rl_red_packet) {
                        chatProvider.showItemMenu(holder.itemView, position);
                    } else if (v.getId() == R.id.tv_give_gift || v.getId() == R.id.iv_gift_image) {
                        Gift gift2 = message.getGift();
                        if (gift2 == null) {
                            return;
                        }
                        // When the current user sent the gift, the same receiver is offered again.
                        // When the current user received it, the original sender is offered, and
                        // nothing happens if it has none. Otherwise the gift's receiver is
                        // offered.
                        if (gift2.isMySend()) {
                            chatProvider.showTimeGap(gift2.getReceiver_id(), gift2.getReceiver_nickname(), gift2.getReceiver_avatar_url());
                        } else if (gift2.getReceiver_id() == chatProvider.getUser2().getId()) {
                            User user = gift2.getSender();
                            if (user == null) {
                                return;
                            }
                            chatProvider.showTimeGap(user.getId(), user.getNickname(), user.getAvatar_url());
                        } else {
                            chatProvider.showTimeGap(gift2.getReceiver_id(), gift2.getReceiver_nickname(), gift2.getReceiver_avatar_url());
                        }
                    }
                }
            }
        }
    }

    public class ItemLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Always consumes the long press; the presenter is called only for a message whose
            // sender is not the current user.
            BaseViewHolder holder = (BaseViewHolder) v.getTag(v.getId());
            if (holder.itemView.getTag(R.id.iv_avatar) instanceof Chat) {
                int position = chatProvider.getChatListRef().indexOf(holder.itemView.getTag(R.id.iv_avatar));
                Chat message = chatProvider.getChatAt(position);
                if (!(message == null || message.getSender() == null || chatProvider.isCurrentUser(message.getSender().getId()))) {
                    chatProvider.showUserOnline(message.getSender());
                }
            }
            return true;
        }
    }

    /**
     * Rebuilt by buildMenuItems on each menu request and exposed to callbacks through
     * getMenuItems.
     */
    public List<MenuItem> menuItems;
    /**
     * Set by playback callbacks through setCurrentHolder and read by updatePlayIcon.
     */
    public BaseViewHolder currentHolder;
    public HtmlTextView.LinkCallback htmlCallback = new HtmlTextView.LinkCallback() {
        @Override
        public void onLinkClick(View v, String url) {
            MLog.i("ansen", "HtmlTextViewCallback onClickUrl url:" + url);
            if (url.startsWith("api://api/families/join_welcome")) {
                GalnoRioAdapter2.this.chatProvider.onScrolledToBottom();
            } else if (url.startsWith("api://api/families/join")) {
                EventBus.getDefault().post(41);
            }
            ApiFacade.getAppHost().openUrl(url);
        }

        @Override
        public void onEmptyLink() {
            // Handling of a link with no target is passed on to ChatCallbacks.
            ChatCallbacks.onEmptyLink(this);
        }
    };

    // Accessors used by the callbacks declared in separate files.
    public static User setTargetUser(GalnoRioAdapter2 adapter, User user) {
        adapter.targetUser = user;
        return user;
    }

    public static User getTargetUser(GalnoRioAdapter2 adapter) {
        return adapter.targetUser;
    }

    /**
     * Each setter returns the value it stores, so callers can assign and use it in one expression.
     */
    public static int setAudioPosition(GalnoRioAdapter2 adapter, int position) {
        adapter.audioPosition = position;
        return position;
    }

    public static PopupTipList getPopupTipList(GalnoRioAdapter2 adapter) {
        return adapter.popupTipList;
    }

    public static PopupTipList setPopupTipList(GalnoRioAdapter2 adapter, PopupTipList list) {
        adapter.popupTipList = list;
        return list;
    }

    /**
     * Lets callbacks outside this class start playback through the same path as an audio tap.
     */
    public static void playAudioStatic(GalnoRioAdapter2 adapter2, String url, AudioPlayer player, BaseViewHolder viewHolder, boolean isSelfSend, int noble) {
        adapter2.playAudio(url, player, viewHolder, isSelfSend, noble);
    }

    public static Context getContext(GalnoRioAdapter2 adapter) {
        return adapter.context;
    }

    public static List getMenuItems(GalnoRioAdapter2 adapter) {
        return adapter.menuItems;
    }

    public static AudioPlayer getAudioPlayer(GalnoRioAdapter2 adapter) {
        return adapter.audioPlayer;
    }

    public static int getPlayState(GalnoRioAdapter2 adapter) {
        return adapter.playState;
    }

    public static int setPlayState(GalnoRioAdapter2 adapter, int state) {
        adapter.playState = state;
        return state;
    }

    /**
     * Records the holder that updatePlayIcon and release later reset.
     */
    public static BaseViewHolder setCurrentHolder(GalnoRioAdapter2 adapter, BaseViewHolder holder) {
        adapter.currentHolder = holder;
        return holder;
    }
}
