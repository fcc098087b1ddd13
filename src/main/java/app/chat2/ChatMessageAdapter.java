/*
 * Binds the chat thread held by the presenter in `chatData` into view holders. The row layout's
 * resource id, returned by `getItemViewType`, picks the branch of `bindItem` that fills the row.
 * `bindItem` first sets the parts every row shares (time tip, avatar, resend icon, read marker,
 * gold text), then fills the type-specific views, then wires long-clicks and clicks. All clicks go
 * to one shared `ItemClickListener`. It finds the message through a holder stored as a view tag
 * and a position stored on the item view, then hands the action to `chatData`. Voice playback
 * state (`audioPlayer`, `audioHolder`, `playingPosition`) is shared by `playAudio`,
 * `updateAudioPlayIcon`, `onViewAttachedToWindow` and `release`. Long-presses build
 * `popupMenuItems` and show them in a `PopupTipList`.
 */
package app.chat2;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ExtInfo;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.ActivityNotify;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.CardLoveTree;
import com.app.model.protocol.bean.ChatSimpleDialog;
import com.app.model.protocol.bean.ContentTips;
import com.app.model.protocol.bean.DataCard;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.InteractNormalBean;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.PopupTipList;
import com.app.util.PopupTipListHelper;
import com.app.views.HtmlSpanView;
import com.app.views.HtmlTextView;
import com.dorderix.view.SpanTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravatro.kiwi.view.ChatContentView;

import f.i.w.i.m.auth.chat.R;

import app.analytics.ApiFacade;
import app.callback.ChatCallbacks;
import app.audio.AudioPlayer;
import app.chat.view.ChatViewUtils;
import app.common.DownloadResult;
import app.ui.adapter.BaseViewHolder;
import app.user.form.AlbumForm;

import json.JsonUtil;
import easypopup.MenuItem;
import svga.SvgaCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import click.NormalClickListener;

public class ChatMessageAdapter extends ChatMsgAdapter {
    /**
     * Created in the constructor, stopped by `pauseAudio`, and released then set to null by
     * `release`; each method here that uses it checks for null first.
     */
    public AudioPlayer audioPlayer;
    /**
     * Holder of the voice row whose play icon `updateAudioPlayIcon` resets; it is written through
     * the static `setAudioHolder` accessor and cleared by `release`.
     */
    public BaseViewHolder audioHolder;
    /**
     * Set to null by `release`, so `showPopupMenu`, `buildPopupMenu` and the album loop in
     * `bindItem` must not run after `release`, because they build views or read resources from it.
     */
    public Context context;
    /**
     * Adapter position of the voice message being played, with -1 meaning none;
     * `onViewAttachedToWindow` compares a re-attached holder's position against it to restart the
     * animation.
     */
    public int playingPosition = -1;
    /**
     * Written and read here only through the static `setPendingPosition` and `getPendingPosition`
     * accessors.
     */
    public int pendingPosition;
    /**
     * Replaced with a new instance on every `showPopupMenu` call and dropped by `release`.
     */
    public PopupTipList popupTipList;
    /**
     * Created on first use and then cleared and refilled by each `buildPopupMenu`. The open
     * popup's `getTipMenuList` returns this same list object, so rebuilding it changes what an
     * open popup reads.
     */
    public List<MenuItem> popupMenuItems;

    /**
     * One shared instance serves every row and every clickable view; it tells clicks apart by view
     * id and by the tags set during binding.
     */
    public ItemClickListener clickListener = new ItemClickListener();
    /**
     * Loaded once in the constructor and passed to every HTML or bubble view that renders
     * emoticons.
     */
    public Map<String, Emoticon> emoticonMap;
    /**
     * Shared link handler for the HTML tip rows (`item_msg_tip_kiwi` and
     * `item_msg_tip_content_kiwi`).
     */
    public HtmlTextView.LinkCallback htmlCallback = new HtmlTextView.LinkCallback() {
        @Override
        public void onEmptyLink() {
            // Passes the callback object itself, not a view, to the shared empty-link handler.
            ChatCallbacks.onEmptyLink(this);
        }

        @Override
        public void onLinkClick(View view, String url) {
            if (TextUtils.isEmpty(url) || !url.startsWith("app://gifts")) {
                ApiFacade.getAppHost().openUrl(url);
            } else {
                chatData.openGiftPanel();
            }
        }
    };

    /**
     * The presenter is stored in the inherited `chatData` field, which every binding, click and
     * menu method reads from, so it must be set before the first bind.
     */
    public ChatMessageAdapter(Context context, ChatPresenter chatController) {
        super();
        this.chatData = chatController;
        this.context = context;
        // The map is fetched with the application context rather than the passed-in context.
        this.emoticonMap = EmoticonUtil.getEmoticonMap(context.getApplicationContext());
        audioPlayer = new AudioPlayer();
    }

    /**
     * Static accessors that write or read a field of the given adapter; the setters return the
     * value they wrote so they can be used inside expressions.
     */
    public static int setPendingPosition(ChatMessageAdapter adapter, int position) {
        adapter.pendingPosition = position;
        return position;
    }

    public static int getPendingPosition(ChatMessageAdapter adapter) {
        return adapter.pendingPosition;
    }

    public static BaseViewHolder setAudioHolder(ChatMessageAdapter adapter, BaseViewHolder holder) {
        adapter.audioHolder = holder;
        return holder;
    }

    public static Context getContext(ChatMessageAdapter adapter) {
        return adapter.context;
    }

    public static int setPlayingPosition(ChatMessageAdapter adapter, int position) {
        adapter.playingPosition = position;
        return position;
    }

    /**
     * Ignores empty or null URLs; used as the link callback of the data card's distance text.
     */
    public static void openUrl(View view, String url) {
        if (!TextUtils.isEmpty(url)) {
            ApiFacade.getAppHost().openUrl(url);
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final ChatMsgDM mchat = chatData.getMessageAt(position);
        if (mchat == null) {
            MLog.i("chat", "chat is null");
            return;
        }
        // hide noble icon
        int id = R.id.iv_bubble_noble;
        // Every row starts with the noble badge hidden; only the text-bubble branch later passes
        // this view to `bindBubble` or `bindHtmlBubble`, which receive the noble level and icon
        // URL with it.
        holder.setVisibility(id, View.GONE);
        // Stores the row position on the item view under the `iv_avatar` key; `ItemClickListener`
        // reads this tag back to look up the message, so it must be refreshed on every bind.
        holder.itemView.setTag(R.id.iv_avatar, position);
        // The presenter decides per position whether a time header appears; when it does, the
        // message's creation time is formatted for a one-to-one chat.
        if (chatData.needsTimeTip(position)) {
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
            holder.setText(
                    R.id.tv_time, BaseUtil.getP2PChatTime(mchat.getCreated_at(), context));
        } else {
            holder.setVisibility(R.id.tv_time, View.GONE);
        }
        // Avatar source: messages you sent use your own user (`getUser2`). Received ones use the
        // chat list entry if present, otherwise the message sender. If neither exists, the URL
        // stays empty and sex stays 1, which picks the placeholder. `sex` is reused below as the
        // placeholder choice for the card-pair and activity-notify avatars.
        String imageUrl = "";
        int sex = 1;
        if (mchat.isSelfSend()) {
            imageUrl = chatData.getUser2().getAvatar_url();
            sex = chatData.getUser2().getSex();
        } else {
            if (chatData.getChatListItem() != null) {
                imageUrl = chatData.getChatListItem().getAvatar_url();
                sex = chatData.getChatListItem().getSex();
            } else if (mchat.getSender() != null) {
                imageUrl = mchat.getSender().getAvatar_url();
                sex = mchat.getSender().getSex();
            }
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, imageUrl, BaseUtil.getDefaultAvatar(sex));

        // Status -1 marks a message that can be resent; `buildPopupMenu` and `bindGameMessage`
        // treat the same value specially.
        if (mchat.getStatus() == -1) {
            holder.setVisibility(R.id.iv_resend, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_resend, View.GONE);
        }

        // The read marker appears on at most one row: the self-sent message sitting exactly at the
        // presenter's unread index.
        if (mchat.isSelfSend() && position == chatData.getUnreadIndex()) {
            holder.setVisibility(R.id.tv_already_read, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_already_read, View.GONE);
        }

        // The description, when present, is shown in the gold-text line under the message; an
        // empty one hides the line.
        if (TextUtils.isEmpty(mchat.getDescription())) {
            holder.setVisibility(R.id.tv_gold_text, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_gold_text, View.VISIBLE);
            holder.setText(R.id.tv_gold_text, mchat.getDescription());
        }

        // View types are layout resource ids, so each branch below fills the views that exist in
        // one particular layout or left/right pair.
        int viewType = getItemViewType(position);
        if (viewType == R.layout.item_msg_unsupport_tip_kiwi) {
            // Clicking the unsupported-message tip reaches the `tv_tip` branch of
            // `ItemClickListener`, which calls `resetAppController`.
            holder.setText(R.id.tv_tip, mchat.getTextContent());
            holder.setTaggedClickListener(R.id.tv_tip, clickListener, holder);
        } else if (viewType == R.layout.item_msg_tip_kiwi) {
            final HtmlTextView htmlView = (HtmlTextView) holder.findView(R.id.tv_tip);
            // Returning here also skips the long-click and click wiring at the end of the method
            // for this row.
            if (htmlView == null) {
                return;
            }
            htmlView.setCallback(htmlCallback);
            htmlView.setEmoticonMap(emoticonMap);
            // A recalled message shows the recall notice's content as plain text instead of
            // rendering the message body as HTML.
            if (mchat.isRecall()) {
                htmlView.setText(mchat.getRecall().getContent());
            } else {
                String text =
                        mchat.getTextContent();
                // If the message text carries an image size that `getImageSizeByUrl` can read,
                // that size is given to the view before `setHtmlText`, so an embedded image is
                // laid out at that size.
                Size size = BaseUtil.getImageSizeByUrl(mchat.getTextContent());
                if (size != null) {
                    htmlView.setImageSize(size.getWidth(), size.getHeight());
                }
                htmlView.setHtmlText(text);
                // The invalidate is posted rather than called directly, so the redraw runs on a
                // later pass of the main thread after the new HTML text has been set.
                htmlView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                htmlView.invalidate();
                            }
                        });
            }
        } else if (viewType == R.layout.item_msg_img_right_kiwi
                || viewType == R.layout.item_msg_img_left_kiwi) {
            Image image = mchat.getImage();
            // The stored image dimensions are mapped by `getPicFixWidtAndHeight` to display
            // dimensions, and the result is applied to the `fl_image` container before loading
            // starts, so the row has its final size while the picture is still loading.
            final int[] size = BaseUtil.getSize(image);
            View layout = holder.findView(R.id.fl_image);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            int[] data = ImageUtil.getPicFixWidtAndHeight(size[0], size[1]);
            layoutParams.width = data[0];
            layoutParams.height = data[1];
            layout.setLayoutParams(layoutParams);

            // A non-empty local path is preferred and loaded with `PreviewLoadCallback`. Otherwise
            // the remote preview URL is loaded, and the progress indicator is hidden only when the
            // loader reports a true result.
            if (!TextUtils.isEmpty(image.getLocal_url())) {
                holder.getImageLoader().displayImageWithCallback(
                        image.getLocal_url(), holder.getImageView(R.id.imageview), new PreviewLoadCallback(this,holder,image));

            } else {
                holder.getImageLoader().displayImageWithCallback(image.getPreview_url(), holder.getImageView(R.id.imageview), new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean obj) {
                        if (obj != null && obj) {
                            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
                        }
                    }
                });
            }
        } else if (viewType == R.layout.item_msg_text_right_kiwi
                || viewType == R.layout.item_msg_text_left_kiwi) {
            // Gift-carrying text messages show a ring icon that is selected once the message
            // status is 10; other text messages hide it.
            if (mchat.isTextGift() || mchat.isTextGiftcupid()) {
                holder.setSelected(
                        R.id.iv_ring_gift, mchat.getStatus() == 10);
                holder.setVisibility(R.id.iv_ring_gift, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_ring_gift, View.GONE);
            }
            ChatContentView contentView =
                    (ChatContentView) holder.findView(R.id.ccv_content);
            ImageView iv_bubble_noble = holder.getImageView(id);
            if (contentView != null) {
                // Messages you sent use a plain bubble styled with your own noble level and icon.
                // Received messages use an HTML bubble with the input state, styled from the chat
                // list entry's extra info. Without a chat list entry, the bubble is styled from
                // the sender, or from the chat user when there is no sender.
                if (mchat.isSelfSend()) {
                    User selfUser = chatData.getUser2();
                    contentView.bindBubble(
                            mchat.getTextContent().trim(),
                            emoticonMap,
                            selfUser.getNoble_level(),
                            iv_bubble_noble,
                            selfUser.getChat_noble_icon_url(),
                            mchat.isSelfSend());
                } else {
                    if (chatData.getChatListItem() != null) {
                        ExtInfo extInfo = chatData.getChatListItem().getExtInfo();
                        contentView.bindHtmlBubble(
                                mchat.getTextContent().trim(),
                                emoticonMap,
                                extInfo.getNobleLevel(),
                                iv_bubble_noble,
                                extInfo.getChatNobleIconUrl(),
                                mchat.isSelfSend(),
                                mchat.getInputState());
                    } else {
                        User user = mchat.getSender();
                        if (user == null) {
                            user = chatData.getChatUser();
                        }
                        // When neither a sender nor a chat user is available, the content view is
                        // left unbound for this row.
                        if (user != null) {
                            contentView.bindHtmlBubble(
                                    mchat.getTextContent().trim(),
                                    emoticonMap,
                                    user.getNoble_level(),
                                    iv_bubble_noble,
                                    user.getChat_noble_icon_url(),
                                    mchat.isSelfSend(),
                                    mchat.getInputState());
                        }
                    }
                }
            }
        } else if (viewType == R.layout.item_msg_audio_right_kiwi
                || viewType == R.layout.item_msg_audio_left_kiwk) {
            Audio audio = mchat.getAudio();

            ImageView iv_noble = holder.getImageView(R.id.iv_noble);
            int id2 = R.id.layout_audio_msg;
            View layout_audio_msg = holder.findView(id2);

            // `nobleLevel` starts as your own level. It is replaced only for received messages
            // that have a chat list entry. For a received message without one, the bubble is not
            // restyled, but your level is still stored in the tag below.
            User selfUser = chatData.getUser2();
            int nobleLevel = selfUser.getNoble_level();
            if (mchat.isSelfSend()) {
                ChatViewUtils.setAudioBubble(
                        layout_audio_msg,
                        audio.getDuration(),
                        iv_noble,
                        nobleLevel,
                        selfUser.getChat_noble_icon_url(),
                        mchat.isSelfSend());
            } else {
                if (chatData.getChatListItem() != null) {
                    ExtInfo extInfo = chatData.getChatListItem().getExtInfo();
                    nobleLevel = extInfo.getNobleLevel();
                    ChatViewUtils.setAudioBubble(
                            layout_audio_msg,
                            audio.getDuration(),
                            iv_noble,
                            extInfo.getNobleLevel(),
                            extInfo.getChatNobleIconUrl(),
                            mchat.isSelfSend());
                }
            }
            // The unread dot stays visible until the voice message reaches status 10, which
            // `ItemClickListener` sets on first play.
            holder.setVisibility(
                    R.id.tv_read,
                    mchat.getStatus() == 10 ? View.INVISIBLE : View.VISIBLE);
            // Duration followed by a double-quote mark as the seconds sign, e.g. a duration of 12
            // shows as 12".
            holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
            // The noble level is stored on the item view under the audio layout's id;
            // `ItemClickListener` reads it back, defaulting to 0, and passes it to `playAudio`.
            holder.itemView.setTag(id2, nobleLevel);
            holder.setTaggedClickListener(id2, clickListener, holder);
        } else if (viewType == R.layout.item_msg_gift_right_kiwi
                || viewType == R.layout.item_msg_gift_left_kiwi) {
            Gift gift = mchat.getGift();
            // Gift image, title and content; both the give button and the image open the gift
            // panel through `ItemClickListener`.
            holder.loadImageWithPlaceholder(
                    R.id.iv_gift_image, gift.getImage_url(), R.mipmap.icon_gift_default);
            holder.setText(R.id.tv_title, gift.getTitle());
            holder.setText(R.id.tv_content, gift.getContent());

            int id1 = R.id.tv_give_gift;
            holder.setTaggedClickListener(id1, clickListener, holder);
            holder.setTaggedClickListener(R.id.iv_gift_image, clickListener, holder);
        }
        else if(viewType == R.layout.item_msg_red_packet_right_kiwi || viewType == R.layout.item_msg_red_packet_left_kiwi)
        {
            // An empty title falls back to a fixed greeting. The status text is shown only when
            // the packet is no longer available. The icon and background are selected while it is
            // still available, so both selectors follow `isAvailable`.
            RedPacket redPacket = mchat.getRedPacket();
            holder.setText(R.id.tv_description,
                    TextUtils.isEmpty(redPacket.getTitle()) ?"恭喜发财，大吉大利" :redPacket.getTitle() );
            holder.setText(R.id.tv_red_packet_status, redPacket.getStatus_text());
            holder.setText(R.id.tv_red_packet_from, redPacket.getName());

            holder.setVisibility(R.id.tv_red_packet_status, !redPacket.isAvailable() ? View.VISIBLE : View.GONE);
            AnsenImageView imageView  =  (AnsenImageView) holder.getImageView(R.id.iv_red_packet);
            imageView.setSelected(redPacket.isAvailable());
            AnsenRelativeLayout relativeLayout  =  (AnsenRelativeLayout) holder.findView(R.id.rl_red_packet);
            relativeLayout.setSelected( redPacket.isAvailable());

        }
        else if (viewType == R.layout.item_msg_game_right_kiwi
                || viewType == R.layout.item_msg_game_left_kiwi) {
            // Game rows (dice or finger guessing) are bound by `bindGameMessage`, which may start
            // an animation.
            bindGameMessage(mchat, holder);
        } else if (viewType == R.layout.item_msg_dynamic_kiwi) {
            // The dynamic preview hides its image when the URL is empty and shows a video marker
            // when the dynamic is a video; tapping `rl_dynamic` is handled in `ItemClickListener`.
            UserDynamic dynamic = mchat.getDynamic();
            holder.setText(R.id.tv_content, dynamic.getContent());
            holder.loadImageWithPlaceholder(
                    R.id.iv_image, dynamic.getImage_url(), R.mipmap.icon_default_avatar);
            holder.setText(R.id.tv_create_time, dynamic.getCreated_at_text());
            holder.setVisibility(
                    R.id.iv_image,
                    TextUtils.isEmpty(dynamic.getImage_url()) ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.iv_video, dynamic.isVideo() ? View.VISIBLE : View.GONE);
        } else if (viewType == R.layout.item_msg_dialog_left_kiwi
                || viewType == R.layout.item_msg_dialog_right_kiwi) {
            ChatSimpleDialog dialog = mchat.getSimpleDialog();
            // The content view's selected state flags an audio dialog. The source line is shown
            // with a fixed label only when the dialog came from the ball feature, and hidden
            // otherwise so a recycled row does not keep it.
            holder.setSelected(R.id.tv_content, mchat.isDialogAudio());
            holder.setText(R.id.tv_content, dialog.getContent());

            if (dialog.isBall()) {
                int id_dialog_from = R.id.tv_dialog_from;
                holder.setText(id_dialog_from, "来自抛绣球");
                holder.setVisibility(id_dialog_from, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_dialog_from, View.GONE);
            }

        }
        else if (viewType == R.layout.item_msg_dialog_banner_left_kiwi) {
            holder.setText(R.id.tv_content, mchat.getTextContent());
            // Both texts are selected for audio dialogs, and the background picks the video or the
            // audio banner image from `isDialogVideo`.
            holder.setSelected(R.id.tv_content, mchat.isDialogAudio());
            holder.setSelected(R.id.tv_call_now, mchat.isDialogAudio());

            holder.setBackgroundRes(R.id.rl_banner_dialog, mchat.isDialogVideo() ? R.mipmap.bg_chat_video_left_banner_kiwi : R.mipmap.bg_chat_audio_left_banner_kiwi);
        } else if (viewType == R.layout.item_msg_card_pair_kiwi) {
            ContentTips contentTips = mchat.getContentTips();
            HtmlTextView tv_title = (HtmlTextView)holder.findView(R.id.tv_title);
            HtmlTextView tv_content = (HtmlTextView)holder.findView(R.id.tv_content);

            // Both pair avatars fall back to the placeholder chosen from `sex` above, i.e. the sex
            // of this row's avatar owner, not of each pictured user.
            holder.loadImageWithPlaceholder(R.id.iv_avatar_sender,contentTips.getOther_avatar_url(),BaseUtil.getDefaultAvatar(sex));
            holder.loadImageWithPlaceholder(R.id.iv_avatar_receiver,contentTips.getAvatar_url(),BaseUtil.getDefaultAvatar(sex));
            tv_title.setHtmlText(contentTips.getTitle());
            tv_content.setHtmlText(contentTips.getContent());
        } else if (viewType == R.layout.item_msg_tip_content_kiwi) {
            // Same rendering as the plain tip branch, but the HTML comes from the message's
            // content tips and there is no recall case.
            final ContentTips contentTips = mchat.getContentTips();
            final HtmlTextView htmlView = (HtmlTextView) holder.findView(R.id.tv_tip);
            if (htmlView == null) {
                return;
            }
            htmlView.setCallback(htmlCallback);
            htmlView.setEmoticonMap(emoticonMap);
            String text = contentTips.getContent();
            Size size = BaseUtil.getImageSizeByUrl(text);
            if (size != null) {
                htmlView.setImageSize(size.getWidth(), size.getHeight());
            }
            htmlView.setHtmlText(text);
            htmlView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            htmlView.invalidate();
                        }
                    });
        } else if (viewType == R.layout.item_msg_activity_notify) {
            ActivityNotify activityNotify = mchat.getActivityNotify();
            TextView tv_title = (TextView) holder.findView(R.id.tv_title);
            // Each optional field of the notification is shown only when non-empty and explicitly
            // hidden otherwise, because the row may be recycled from another notification.
            if (!TextUtils.isEmpty(activityNotify.getTitle())) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(Html.fromHtml(activityNotify.getTitle()));
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getSub_title())) {
                holder.setVisibility(R.id.tv_sub_title, View.VISIBLE);
                holder.setText(R.id.tv_sub_title, activityNotify.getSub_title());
            } else {
                holder.setVisibility(R.id.tv_sub_title, View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getNotify_title())) {
                holder.setVisibility(R.id.tv_activity_title, View.VISIBLE);
                holder.setText(R.id.tv_activity_title, activityNotify.getNotify_title());
            } else {
                holder.setVisibility(R.id.tv_activity_title, View.GONE);
            }
            AnsenTextView tv_button = (AnsenTextView) holder.findView(R.id.tv_button);
            if (!TextUtils.isEmpty(activityNotify.getButton_content())) {
                tv_button.setVisibility(View.VISIBLE);
                tv_button.setText(Html.fromHtml(activityNotify.getButton_content()));
            } else {
                tv_button.setVisibility(View.GONE);
            }
            // The button colour is changed only when one is given; `Color.parseColor` throws
            // `IllegalArgumentException` for a string it cannot parse.
            if (!TextUtils.isEmpty(activityNotify.getButton_color())) {
                tv_button.setSolidColor(Color.parseColor(activityNotify.getButton_color()));
            }
            SpanTextView tv_content_value =
                    (SpanTextView) holder.findView(R.id.tv_notity_content);
            if (!TextUtils.isEmpty(activityNotify.getContent())) {
                tv_content_value.setVisibility(View.VISIBLE);
                tv_content_value.setHtmlText(
                        activityNotify.getContent());
            } else {
                tv_content_value.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getBottom_text())) {
                holder.setText(R.id.tv_detail, activityNotify.getBottom_text());
                holder.setVisibility(R.id.tv_detail, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_detail, View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getAvatar_url())) {
                holder.setVisibility(R.id.iv_avatar, View.VISIBLE);
                holder.loadImageWithPlaceholder(
                        R.id.iv_avatar, activityNotify.getAvatar_url(), BaseUtil.getDefaultAvatar(sex));
            } else {
                holder.setVisibility(R.id.iv_avatar, View.GONE);
            }
            // The sender's avatar is shown only when the notification asks for it, with its own
            // placeholder.
            if (activityNotify.isIs_show_avatar()) {
                holder.setVisibility(R.id.iv_avatar_user, View.VISIBLE);
                holder.loadImageWithPlaceholder(
                        R.id.iv_avatar_user,
                        mchat.getSender().getAvatar_url(),
                        R.mipmap.icon_activitynotify_avatar);
            } else {
                holder.setVisibility(R.id.iv_avatar_user, View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getBg_url())) {
                holder.setVisibility(R.id.iv_bg, View.VISIBLE);
                holder.loadImageDefault(R.id.iv_bg, activityNotify.getBg_url());
            } else {
                holder.setVisibility(R.id.iv_bg, View.GONE);
            }

            if (!TextUtils.isEmpty(activityNotify.getTag_url())) {
                // When the tag URL carries a readable size, the tag image is sized to it, with
                // both values converted from dp to pixels. For example, 40×16 becomes `dp2px(40)`
                // × `dp2px(16)`.
                Size size = BaseUtil.getImageSizeByUrl(activityNotify.getTag_url());
                ImageView iv_tag = (ImageView) holder.findView(R.id.iv_tag);
                if (size != null) {
                    ViewGroup.LayoutParams layoutParams = iv_tag.getLayoutParams();
                    layoutParams.width = DisplayHelper.dp2px(size.getWidth());
                    layoutParams.height = DisplayHelper.dp2px(size.getHeight());
                    iv_tag.setLayoutParams(layoutParams);
                }
                holder.setVisibility(R.id.iv_tag, View.VISIBLE);
                holder.loadImageInto(iv_tag, activityNotify.getTag_url(), -1);
            } else {
                holder.setVisibility(R.id.iv_tag, View.GONE);
            }
            // The content block's left margin is 10 dp when the user avatar is shown and 15 dp
            // when it is not.
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams)
                            holder.findView(R.id.ll_content).getLayoutParams();
            if (activityNotify.isIs_show_avatar()) {
                layoutParams.leftMargin = DisplayHelper.dp2px(10);
            } else {
                layoutParams.leftMargin = DisplayHelper.dp2px(15);
            }

            holder.findView(R.id.ll_content).setLayoutParams(layoutParams);
            // The top and bottom areas both open the notification's click URL through `openWeex`
            // in `ItemClickListener`, if it is non-empty.
            int id1 = R.id.rl_top;
            holder.setTaggedClickListener(id1, clickListener, holder);
            holder.setTaggedClickListener(R.id.rl_bottom, clickListener, holder);
        } else if (viewType == R.layout.item_msg_love_tree_left
                || viewType == R.layout.item_msg_love_tree_right) {
            CardLoveTree cardLoveTree = mchat.getCardLoveTree();
            holder.setText(R.id.tv_title, cardLoveTree.getTitle());
            // The icon loads with -1 as the placeholder argument; a non-empty button colour string
            // is parsed and applied to the action text.
            holder.loadImage(R.id.iv_icon, cardLoveTree.getIcon_url(), -1);
            holder.setText(R.id.iv_content, cardLoveTree.getContent());
            int id1 = R.id.tv_action;
            holder.setText(id1, cardLoveTree.getButton_content());
            if (!TextUtils.isEmpty(cardLoveTree.getButton_color())) {
                holder.setTextColor(
                        id1, Color.parseColor(cardLoveTree.getButton_color()));
            }
        } else if (viewType == R.layout.item_msg_like_dynamic_remind_right
                || viewType == R.layout.item_msg_like_dynamic_remind_left) {
            // The dynamic image is hidden when its URL is empty. Both the image and the text are
            // clickable, but `ItemClickListener` handles only the image id specifically.
            InteractNormalBean interactNormalBean = mchat.getInteractNormalBean();
            holder.setText(R.id.tv_content, interactNormalBean.getContent());
            int id1 = R.id.iv_dynamic_image;
            holder.loadImageWithPlaceholder(
                    id1, interactNormalBean.getImage_url(), R.mipmap.icon_default_avatar);
            holder.setVisibility(
                    id1,
                    TextUtils.isEmpty(interactNormalBean.getImage_url())
                            ? View.GONE
                            : View.VISIBLE);
            holder.setTaggedClickListener(id1, clickListener, holder);
            holder.setTaggedClickListener(R.id.tv_content, clickListener, holder);

        } else if (viewType == R.layout.item_msg_data_card) {
            DataCard dataCard = mchat.getDataCard();
            DataCard.Infos auth_info = dataCard.getAuth_info();
            DataCard.Infos distance_info = dataCard.getDistance_info();
            DataCard.Infos basic_info = dataCard.getBasic_info();
            DataCard.Infos chat_topic_info = dataCard.getChat_topic_info();
            DataCard.Infos albums_info = dataCard.getAlbums_info();

            // Each of the five data card sections appears only when its info object is non-null
            // (albums also need a non-null list) and is hidden otherwise.
            if (auth_info != null) {
                holder.setVisibility(R.id.ll_data_card_auth, View.VISIBLE);
                // A status of 1 shows the verified icon and hides the unverified one; any other
                // value does the reverse. The unverified icons carry the client URLs that
                // `ItemClickListener` opens.
                holder.setVisibility(
                        R.id.iv_id_card_auth,
                        auth_info.getId_card_status() == 1 ? View.VISIBLE : View.GONE);
                int id1 = R.id.iv_no_id_card_auth;
                holder.setVisibility(
                        id1,
                        auth_info.getId_card_status() == 1 ? View.GONE : View.VISIBLE);
                holder.setVisibility(
                        R.id.iv_real_person_auth,
                        auth_info.getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
                int id2 = R.id.iv_real_person_no_auth;
                holder.setVisibility(
                        id2,
                        auth_info.getReal_person_status() == 1 ? View.GONE : View.VISIBLE);
                holder.loadImageWithPlaceholder(
                        R.id.iv_auth_icon,
                        auth_info.getIcon(),
                        R.mipmap.icon_data_card_info_status);

                holder.setTaggedClickListener(id2, clickListener, auth_info.getReal_person_client_url());
                holder.setTaggedClickListener(id1, clickListener, auth_info.getId_card_client_url());
            } else {
                holder.setVisibility(R.id.ll_data_card_auth, View.GONE);
            }

            if (distance_info != null) {
                holder.setVisibility(R.id.ll_data_card_distance, View.VISIBLE);
                HtmlSpanView tv_describe = (HtmlSpanView) holder.findView(R.id.tv_describe);

                tv_describe.setHtmlText(distance_info.getContent());
                // Links in the distance text go to the static `openUrl`, which ignores empty URLs.
                tv_describe.setCallback((view1, url) -> openUrl(view1, url));
                holder.loadImageWithPlaceholder(
                        R.id.iv_icon_distance,
                        distance_info.getIcon(),
                        R.mipmap.icon_data_card_location);

            } else {
                holder.setVisibility(R.id.ll_data_card_distance, View.GONE);
            }

            if (basic_info != null) {
                holder.setVisibility(R.id.ll_data_card_basic, View.VISIBLE);
                // `setTextOrHide` fills age, occupation and height, each with the helper's own
                // handling of an empty value.
                holder.setTextOrHide(R.id.tv_age, basic_info.getAge_text());
                holder.setTextOrHide(R.id.tv_occupation, basic_info.getOccupation());
                holder.setTextOrHide(R.id.tv_height, basic_info.getHeight_text());
                holder.loadImageWithPlaceholder(
                        R.id.iv_icon_basic, basic_info.getIcon(), R.mipmap.icon_data_card_info);

            } else {
                holder.setVisibility(R.id.ll_data_card_basic, View.GONE);
            }

            if (chat_topic_info != null) {
                holder.setVisibility(R.id.ll_data_card_topic, View.VISIBLE);
                holder.loadImageWithPlaceholder(
                        R.id.iv_icon_topic,
                        chat_topic_info.getIcon(),
                        R.mipmap.icon_data_card_topic);
                holder.setTextOrHide(R.id.tv_topic, chat_topic_info.getChat_topic());
            } else {
                holder.setVisibility(R.id.ll_data_card_topic, View.GONE);
            }

            if (albums_info != null && albums_info.getAlbums() != null) {
                holder.setVisibility(R.id.ll_data_card_album, View.VISIBLE);

                holder.loadImageWithPlaceholder(
                        R.id.iv_icon_data_card_album,
                        albums_info.getIcon(),
                        R.mipmap.icon_data_card_album);

                LinearLayout ll_albuns = (LinearLayout) holder.findView(R.id.ll_albuns);
                int imageWidth = DisplayHelper.dp2px(45);
                int imageHeight = DisplayHelper.dp2px(45);
                // The album strip is rebuilt from scratch on every bind, because a recycled row
                // may still hold thumbnails from another card.
                ll_albuns.removeAllViews();
                // Each album becomes a 45 dp square, centre-cropped, rounded thumbnail with a 5 dp
                // right margin. The first four get fixed ids and their index as a tag keyed by
                // that id; thumbnails past the fourth keep no id. Every thumbnail carries the
                // whole album info as its plain tag so the click can open the preview.
                for (int i = 0; i < albums_info.getAlbums().size(); i++) {
                    RoundedImageView roundedImageView = new RoundedImageView(context);
                    roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    roundedImageView.setCornerRadius(10);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    layoutParams.setMargins(0, 0, DisplayHelper.dp2px(5), 0);
                    ll_albuns.addView(roundedImageView, layoutParams);
                    holder.loadImageInto(
                            roundedImageView,
                            ((Album) albums_info.getAlbums().get(i)).getFile_url(),
                            R.mipmap.icon_default_avatar);
                    if (i == 0) {
                        roundedImageView.setId(R.id.iv_data_card_album_one);
                        roundedImageView.setTag(roundedImageView.getId(), i);
                    }
                    if (i == 1) {
                        roundedImageView.setId(R.id.iv_data_card_album_two);
                        roundedImageView.setTag(roundedImageView.getId(), i);
                    }
                    if (i == 2) {
                        roundedImageView.setId(R.id.iv_data_card_album_three);
                        roundedImageView.setTag(roundedImageView.getId(), i);
                    }
                    if (i == 3) {
                        roundedImageView.setId(R.id.iv_data_card_album_four);
                        roundedImageView.setTag(roundedImageView.getId(), i);
                    }
                    roundedImageView.setTag(albums_info);
                    roundedImageView.setOnClickListener(clickListener);
                }

                // Fewer than four albums adds an upload tile after the thumbnails. For example,
                // two albums give two thumbnails plus the tile, while four or more give none. The
                // tile carries the upload URL as its plain tag.
                if (albums_info.getAlbums().size() < 4) {
                    RoundedImageView uploadIv = new RoundedImageView(context);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    uploadIv.setImageResource(R.mipmap.icon_data_card_upload_album);
                    ll_albuns.addView(uploadIv, layoutParams);

                    uploadIv.setId(R.id.iv_upload_album);
                    uploadIv.setTag(albums_info.getUpload_album_client_url());
                    uploadIv.setOnClickListener(clickListener);
                }

            } else {
                holder.setVisibility(R.id.ll_data_card_album, View.GONE);
            }

            // Tapping the card as a whole opens the sender's detail through the same branch as the
            // avatar.
            holder.setTaggedClickListener(R.id.ll_data_card, clickListener, holder);

        }
        // Shared wiring after the type branches. `setLongClickListener` skips views the layout
        // lacks. Each click target gets the holder as its tag, so `ItemClickListener` can recover
        // the row.
        final View tv_content = holder.findView(R.id.tv_content);
        setLongClickListener(tv_content, mchat);
        final View audio_content = holder.findView(R.id.layout_audio_msg);
        setLongClickListener(audio_content, mchat);
        final View image_content = holder.findView(R.id.fl_image);
        setLongClickListener(image_content, mchat);
        holder.setTaggedClickListener(R.id.fl_image, clickListener, holder);
        holder.setTaggedClickListener(R.id.iv_avatar, clickListener, holder);
        holder.setTaggedClickListener(R.id.rl_dynamic, clickListener, holder);
        holder.setTaggedClickListener(R.id.iv_resend, clickListener, holder);
        holder.setTaggedClickListener(R.id.rl_banner_dialog, clickListener, holder);
        holder.setTaggedClickListener(R.id.rl_red_packet, clickListener, holder);
        holder.setTaggedClickListener(R.id.rl_love_tree_card, clickListener, holder);
    }

    /**
     * Chooses the result icon from the game's result and from whether the message is a dice game
     * or a finger game. A message with status -1 shows the first icon statically and skips the
     * game data. Otherwise the result is shown statically once the game's status is 1, and before
     * that an SVGA animation plays first.
     */
    public final void bindGameMessage(final ChatMsgDM msg, final BaseViewHolder holder) {
        final Game game = msg.getGame();
        if (MLog.debug) {
            MLog.d("game", "" + game);
        }
        final SVGAImageView gameSvga = (SVGAImageView) holder.findView(R.id.svg_game);

        // Defaults are the first dice and finger icons. Results two and three change both, while
        // four to six change only the dice icon. For example, a dice message with the third result
        // shows `icon_game_msg_dice_3`.
        int resId = R.mipmap.icon_game_msg_dice_1;
        int reId2 = R.mipmap.icon_game_msg_finger_1;

        if (msg.getStatus() == -1) {
            gameSvga.setVisibility(View.GONE);
            holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            holder.setImageResource(R.id.iv_game_result, msg.isGameDice() ? resId : reId2);
        } else {
            // With no game data the method returns before touching the result image or the
            // animation view, which keep their recycled state.
            if (game == null) {
                return;
            }
            if (game.isOenResult()) {
                // first result keeps the default icons
            } else if (game.isTwoResult()) {
                resId = R.mipmap.icon_game_msg_dice_2;
                reId2 = R.mipmap.icon_game_msg_finger_2;
            } else if (game.isThreeResult()) {
                resId = R.mipmap.icon_game_msg_dice_3;
                reId2 = R.mipmap.icon_game_msg_finger_3;
            } else if (game.isFourResult()) {
                resId = R.mipmap.icon_game_msg_dice_4;
            } else if (game.isFiveResult()) {
                resId = R.mipmap.icon_game_msg_dice_5;
            } else if (game.isSixResult()) {
                resId = R.mipmap.icon_game_msg_dice_6;
            }
            holder.loadDrawable(R.id.iv_game_result, msg.isGameDice() ? resId : reId2);

            // Status 1 means the animation has already finished once, so only the static result is
            // shown.
            if (game.getStatus() == 1) {
                gameSvga.setVisibility(View.GONE);
                gameSvga.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Forward);
                holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_game_result, View.GONE);
                gameSvga.setVisibility(View.VISIBLE);
                // The animation plays twice. When it finishes, the game is marked status 1,
                // serialised back into the message content and saved with `update(false)`, so any
                // later bind of this message shows the static result instead of replaying.
                gameSvga.setLoops(2);
                gameSvga.setCallback(
                        new SvgaCallback() {
                            @Override
                            public void onPause() {}

                            @Override
                            public void onFinished() {
                                game.setStatus(1);
                                msg.setContent(JsonUtil.toJSONString(game));
                                msg.update(false);
                                gameSvga.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Forward);
                                gameSvga.setVisibility(View.GONE);

                                holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
                                final View view = holder.findView(R.id.iv_game_result);
                                if (view != null) {
                                    // The invalidate is posted so the result image is redrawn
                                    // after the visibility change is applied.
                                    view.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    view.invalidate();
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onStep(int i, double v) {}

                            @Override
                            public void onRepeat() {}
                        });

                // The animation file is picked by the game kind.
                gameSvga.loadSource(
                        msg.isGameDice() ? "svga_game_msg_dice.svga" : "svga_game_msg_finger.svga");
            }
        }
    }

    /**
     * Does nothing for a null view. A long-press on a message with no receiver returns false, so
     * the event is not consumed and no menu appears; otherwise the popup menu opens and the event
     * is consumed.
     */
    public void setLongClickListener(View contentView, final ChatMsgDM msg) {
        if (contentView == null) {
            return;
        }
        contentView.setOnLongClickListener(
                new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (msg.getReceiver() == null) {
                            return false;
                        }
                        ChatMessageAdapter.this.showPopupMenu(v, msg);
                        return true;
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the presenter's message list, the same source `getMessageAt`
        // reads from during binding.
        return chatData.getMessageList().size();
    }

    /**
     * Playback goes through `DownloadResult`: the voice file URL is fetched under the "chat"
     * label, and `SvgaLoadCallback` is given the holder, the direction, the noble level and the
     * player to act on when the download reports back.
     */
    public final void playAudio(
            String audioUrl,
            final AudioPlayer audioPlayer,
            final BaseViewHolder holder,
            boolean selfSend,
            final int nobleLevel) {

        SvgaLoadCallback svgaLoadCallback = new SvgaLoadCallback(this,holder,selfSend,nobleLevel,audioPlayer);
        DownloadResult.getInstance().setUrl(audioUrl).setLabel("chat").setCallback(svgaLoadCallback).start(true);
    }

    /**
     * Resets the play icon of the stored voice row, if there is one and its layout has the
     * animation view, to the static bubble icon for the given noble level and direction.
     */
    public void updateAudioPlayIcon(boolean selfSend, int nobleLevel) {
        if (audioHolder != null) {
            SVGAImageView svgaImageView =
                    (SVGAImageView) audioHolder.findView(R.id.svga_audio_play);
            if (svgaImageView != null) {
                svgaImageView.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Forward);
                svgaImageView.setImageResource(
                        ChatViewUtils.getAudioBubbleIcon(nobleLevel, selfSend));
            }
        }
    }

    /**
     * `updateAudioPlayIcon` runs before `audioHolder` is cleared so the last played row gets its
     * static icon back, using the self-sent, level 0 icon. After this call the context and player
     * are null.
     */
    public void release() {
        context = null;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = null;
        popupTipList = null;
        if (popupMenuItems != null) {
            popupMenuItems.clear();
        }
        popupMenuItems = null;
        updateAudioPlayIcon(true, 0);
        audioHolder = null;
    }

    /**
     * The popup is anchored at the horizontal centre of the pressed view's top edge on screen. For
     * example, a view at (100, 400) that is 200 px wide gives (200, 400). No popup is shown when
     * the built menu is empty.
     */
    public void showPopupMenu(View anchorView, final ChatMsgDM chat) {
        int[] locationOnScreen = new int[2];
        anchorView.getLocationOnScreen(locationOnScreen);

        popupTipList = new PopupTipList(context);
        buildPopupMenu(chat);
        if (popupMenuItems == null || popupMenuItems.isEmpty()) {
            return;
        }
        popupTipList.showPopupListWindow(
                anchorView,
                locationOnScreen[0] + anchorView.getWidth() / 2,
                locationOnScreen[1],
                new PopupTipList.PopupListListener() {
                    @Override
                    public boolean showPopupList(
                            View adapterView,
                            View contextView,
                            int contextPosition) {
                        // Returning true lets the popup list show for every request.
                        return true;
                    }

                    @Override
                    public List<MenuItem> getTipMenuList() {
                        return popupMenuItems;
                    }

                    @Override
                    public void onPopupListClick(
                            View contextView,
                            int contextPosition,
                            int position,
                            String action) {
                        // The action string is the id given to the `MenuItem` in `buildPopupMenu`
                        // (e.g. "copy", "recall", "report"), passed to the presenter together with
                        // the message.
                        chatData.onMenuAction(action, chat);
                    }

                    @Override
                    public void onPopupListDismiss() {
                        // On dismiss the listener is registered with the helper.
                        PopupTipListHelper.registerListener(this);
                    }
                });
    }

    /**
     * Stops playback when a player exists; the row icon is not reset here.
     */
    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAdapterPosition() == playingPosition) {
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                SVGAImageView svgaImageView =
                        (SVGAImageView) holder.findView(R.id.svga_audio_play);
                if (svgaImageView != null) {
                    Object tag = svgaImageView.getTag();
                    if (tag instanceof String) {
                        svgaImageView.loadSource((String) tag);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the long-press menu for one message. Own menu items (quick reply, recall) are
     * considered only when the status is not -1 and the sender id equals your own id. Copy is
     * offered for any text. Report is offered for received text, image or voice messages outside
     * system and official chats. For example, a received text in an ordinary chat yields copy and
     * report.
     */
    public void buildPopupMenu(ChatMsgDM chat) {
        final boolean isSending = chat.getStatus() == -1;
        if (popupMenuItems == null) {
            popupMenuItems = new ArrayList<>();
        }
        popupMenuItems.clear();
        if (!isSending) {
            final User self = chatData.getUser2();
            if (chat.getSender_id() == self.getId()) {
                // Quick reply is offered only for your own voice messages, when your account
                // supports quick replies and is not male.
                if (chat.isAudio()
                        && self.isIs_support_quick_reply()
                        && !self.isMan()) {
                    popupMenuItems.add(
                            new MenuItem("set_quick_reply_audio", "设为快捷回复"));
                }
                if (chat.canRecall()) {
                    popupMenuItems.add(
                            new MenuItem(
                                    "recall",
                                    context.getResources().getString(R.string.recall)));
                }
            }
        }

        if (chat.isText()) {
            popupMenuItems.add(
                    new MenuItem(
                            "copy",
                            context.getResources().getString(R.string.copy)));
        }
        if (!chat.isSelfSend()
                && !chatData.isSystemChat()
                && !chatData.isOfficialUser()
                && (chat.isText() || chat.isImage() || chat.isAudio())) {
            popupMenuItems.add(
                    new MenuItem(
                            "report",
                            context.getResources().getString(R.string.report)));
        }
    }

    /**
     * Clicks on data card thumbnails, the upload tile and the unverified badges carry non-holder
     * tags and are handled first. Every other click target must carry its holder as the tag keyed
     * by its own id, with the row position on the item view.
     */
    public class ItemClickListener extends NormalClickListener {
        @Override
        public void onNormalClick(View v) {
            if ((v.getId() == R.id.iv_data_card_album_one
                    || v.getId() == R.id.iv_data_card_album_two
                    || v.getId() == R.id.iv_data_card_album_three
                    || v.getId() == R.id.iv_data_card_album_four)
                    && v.getTag() instanceof DataCard.Infos) {
                // 打开相册、
                int index = 0;
                // The album index is read from the tag keyed by the clicked view's own id and
                // defaults to 0 when that tag is missing. For example, the second thumbnail
                // carries index 1.
                if (v.getId() == R.id.iv_data_card_album_one
                        && v.getTag(R.id.iv_data_card_album_one) instanceof Integer) {
                    index = (Integer) v.getTag(R.id.iv_data_card_album_one);
                }
                if (v.getId() == R.id.iv_data_card_album_two
                        && v.getTag(R.id.iv_data_card_album_two) instanceof Integer) {
                    index = (Integer) v.getTag(R.id.iv_data_card_album_two);
                }
                if (v.getId() == R.id.iv_data_card_album_three
                        && v.getTag(R.id.iv_data_card_album_three) instanceof Integer) {
                    index = (Integer) v.getTag(R.id.iv_data_card_album_three);
                }
                if (v.getId() == R.id.iv_data_card_album_four
                        && v.getTag(R.id.iv_data_card_album_four) instanceof Integer) {
                    index = (Integer) v.getTag(R.id.iv_data_card_album_four);
                }

                // The preview opens on the clicked index over the full album list of the card,
                // labelled "from_album" and with the chat user's nickname.
                AlbumForm form =
                        new AlbumForm(
                                chatData.getUserId(),
                                "from_album",
                                index,
                                ((DataCard.Infos) v.getTag()).getAlbums());
                form.setNickname(chatData.getChatUser().getNickname());
                chatData.getRouter().openAlbumPreview(form);
            } else if (v.getId() == R.id.iv_upload_album && v.getTag() instanceof String) {
                chatData.getRouter().openUrl((String) v.getTag());
            } else if (v.getId() == R.id.iv_no_id_card_auth
                    && v.getTag(R.id.iv_no_id_card_auth) instanceof String) {
                chatData.getRouter().openUrl((String) v.getTag(R.id.iv_no_id_card_auth));
            } else if (v.getId() == R.id.iv_real_person_no_auth
                    && v.getTag(R.id.iv_real_person_no_auth) instanceof String) {
                chatData.getRouter().openUrl((String) v.getTag(R.id.iv_real_person_no_auth));
            } else {
                // Recovers the holder stored under the clicked view's id and then the row position
                // from the item view, so the message is looked up fresh rather than captured at
                // bind time.
                BaseViewHolder holder = (BaseViewHolder) v.getTag(v.getId());
                if (holder.itemView.getTag(R.id.iv_avatar) instanceof Integer) {
                    int position = (Integer) holder.itemView.getTag(R.id.iv_avatar);
                    ChatMsgDM mchat = chatData.getMessageAt(position);
                    if (mchat == null) {
                        MLog.i("chat", "play audio mchat is null");
                        return;
                    }
                    if (v.getId() == R.id.layout_audio_msg) {
                        if (mchat.isSelfSend()) {
                            // A voice message is played only when the other party matches the
                            // presenter's current user id: the receiver for messages you sent, the
                            // sender for received ones. A missing receiver or sender does not
                            // block playback.
                            if (mchat.getReceiver() != null
                                    && mchat.getReceiver().getId() != chatData.getUserId()) {
                                MLog.i("chat", "audio play 自己发送的， 接收人id匹配不上");
                                return;
                            }
                        } else {
                            if (mchat.getSender() != null
                                    && mchat.getSender().getId() != chatData.getUserId()) {
                                MLog.i("chat", "audio play 别人发送的， 发送人id匹配不上");
                                return;
                            }
                        }

                        // Level stored by `bindItem` on the item view, or 0 if the tag is missing.
                        int nobleLevel = 0;
                        if (holder.itemView.getTag(R.id.layout_audio_msg) instanceof Integer) {
                            nobleLevel =
                                    (int) holder.itemView.getTag(R.id.layout_audio_msg);
                        }
                        MLog.i(
                                "chat",
                                "play audio " + mchat.getAudio().getAudio_url());
                        playAudio(
                                mchat.getAudio().getAudio_url(),
                                audioPlayer,
                                holder,
                                mchat.isSelfSend(),
                                nobleLevel);
                        // The first play marks the message as listened (status 10), tells the
                        // presenter to update the stored status, and hides the unread dot right
                        // away without a full rebind.
                        if (mchat.getStatus() != 10) {
                            mchat.setStatus(10);
                            chatData.updateMessageStatus(position);
                            holder.setVisibility(R.id.tv_read, View.GONE);
                        }
                    } else if (v.getId() == R.id.iv_resend) {
                        // The remaining ids map one-to-one to presenter actions. Image, text,
                        // banner and red packet taps show the presenter's menu, with the item view
                        // or the clicked view as the anchor. Link-carrying cards open their click
                        // URL through `openWeex` only when it is non-empty.
                        chatData.resendMessageAt(position);
                    } else if (v.getId() == R.id.iv_avatar || v.getId() == R.id.ll_data_card) {
                        chatData.openSenderDetail(position);
                    } else if (v.getId() == R.id.fl_image) {
                        chatData.showPopupMenu(holder.itemView, position);
                    } else if (v.getId() == R.id.tv_content) {
                        chatData.showPopupMenu(holder.itemView, position);
                    } else if (v.getId() == R.id.rl_dynamic) {
                        UserDynamic dynamic = chatData.getMessageAt(position).getDynamic();
                        chatData.saveDraft(dynamic.getClick_url());
                    } else if (v.getId() == R.id.rl_banner_dialog) {
                        chatData.showPopupMenu(v, position);
                    } else if (v.getId() == R.id.rl_red_packet) {
                        chatData.showPopupMenu(v, position);
                    } else if (v.getId() == R.id.tv_tip) {
                        chatData.resetAppController();
                    } else if (v.getId() == R.id.tv_give_gift
                            || v.getId() == R.id.iv_gift_image) {
                        chatData.openGiftPanel();
                    } else if (v.getId() == R.id.rl_top || v.getId() == R.id.rl_bottom) {
                        ActivityNotify activityNotify = mchat.getActivityNotify();
                        if (!TextUtils.isEmpty(activityNotify.getClick_url())) {
                            chatData.openWeex(activityNotify.getClick_url());
                        }
                    } else if (v.getId() == R.id.iv_dynamic_image) {
                        InteractNormalBean interactNormalBean =
                                mchat.getInteractNormalBean();
                        if (interactNormalBean == null
                                || TextUtils.isEmpty(interactNormalBean.getClick_url())) {
                            return;
                        }
                        chatData.openWeex(interactNormalBean.getClick_url());
                    } else if (v.getId() == R.id.rl_love_tree_card) {
                        CardLoveTree cardLoveTree = mchat.getCardLoveTree();
                        if (cardLoveTree == null
                                || TextUtils.isEmpty(cardLoveTree.getClick_url())) {
                            return;
                        }
                        chatData.openWeex(cardLoveTree.getClick_url());
                    }

                } else {
                    MLog.i("chat", "play audio position 不对");
                }
            }
        }
    }
}
