/*
 * Binds chat messages from a ChatPresenter into list rows, choosing for each view type (a layout
 * resource id from getItemViewType) which parts of a ChatMsgDM to show. One shared
 * MessageClickListener takes the clicks: most views carry their holder as a tag under their own
 * id, and the listener reads the row position that bindItem stored on the item view to fetch the
 * message and pick a presenter action. A long press fills the shared menuItems list and shows it
 * in a PopupTipList. Voice playback runs through startAudioPlay, which downloads the file and
 * hands off to a callback, while currentAudioPos and currentAudioHolder record which row shows the
 * playing animation. release tears this state down.
 */
package app.chat;

import app.audio.AudioPlayer;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k.i.w.i.m.chat.R;

import app.user.form.AlbumForm;
import app.analytics.ApiFacade;
import app.common.DownloadResult;
import app.chat.view.ChatViewUtils;
import app.ui.adapter.BaseViewHolder;
import easypopup.MenuItem;
import click.NormalClickListener;
import svga.SvgaCallback;
import json.JsonUtil;
import app.callback.ChatCallbacks;

/**
 * Adds binding, click routing, long-press menus and voice playback to the view-type mapping
 * inherited from ChatMsgTypeAdapter; the presenter is held in the inherited dataSource field.
 */
public class ChatMsgAdapter extends ChatMsgTypeAdapter{
    /**
     * Rebuilt on each long press by buildPopupMenuItems and read back by the popup listener; it is
     * null until the first long press and again after release.
     */
    public List<MenuItem> menuItems;
    /**
     * Created in the constructor, released and set to null by release, which is why stopAudio and
     * onViewAttachedToWindow check it for null.
     */
    public AudioPlayer audioPlayer;
    /**
     * Adapter position of the row whose voice message is playing; -1 means none.
     * onViewAttachedToWindow compares it with each attached holder's position.
     */
    public int currentAudioPos = -1;
    /**
     * Replaced by a new PopupTipList every time showPopupMenu runs, so it only refers to the most
     * recent menu.
     */
    public PopupTipList tipList;
    /**
     * Holder whose svga_audio_play view refreshAudioIcon resets to a still icon; set through the
     * static setter and cleared by release.
     */
    public BaseViewHolder currentAudioHolder;
    /**
     * Set to null by release; showPopupMenu, buildPopupMenuItems and the album thumbnail loop in
     * bindItem all read it.
     */
    public Context mContext;
    /**
     * Emoticon lookup loaded once and handed to every tip view and text bubble so they can render
     * emoticon codes.
     */
    public Map<String, Emoticon> emotionMap;
    /**
     * A single instance shared by every row; it works out which row and view were tapped from the
     * tags set in bindItem.
     */
    public MessageClickListener messageClick = new MessageClickListener();



    /**
     * Stores the presenter that supplies messages, users and actions, loads the emoticon map
     * through the application context and creates the only AudioPlayer this adapter uses.
     */
    public ChatMsgAdapter(Context context, ChatPresenter dataSource) {
        this.dataSource = dataSource;
        this.mContext = context;
        emotionMap = EmoticonUtil.getEmoticonMap(context.getApplicationContext());
        audioPlayer = new AudioPlayer();
    }

    /**
     * Static accessors that take the adapter as a parameter. The setters return the value they
     * store, so a caller can assign and use it in one expression.
     */
    public static int setCurrentPos(ChatMsgAdapter adapter, int pos) {
        adapter.currentPos = pos;
        return pos;
    }

    public static int getCurrentPos(ChatMsgAdapter adapter) {
        return adapter.currentPos;
    }

    public static List<MenuItem> getMenuItems(ChatMsgAdapter adapter) {
        return adapter.menuItems;
    }

    /**
     * Static entry point that forwards unchanged to startAudioPlay on the given adapter.
     */
    public static void playAudio(ChatMsgAdapter adapter, String path, AudioPlayer player,
                                 BaseViewHolder holder, boolean isSendSelf, int nobleId) {
        adapter.startAudioPlay(path, player, holder, isSendSelf, nobleId);
    }

    public static AudioPlayer getAudioPlayer(ChatMsgAdapter adapter) {
        return adapter.audioPlayer;
    }

    /**
     * Records the row holder that refreshAudioIcon and release will act on later.
     */
    public static BaseViewHolder setCurrentAudioHolder(ChatMsgAdapter adapter, BaseViewHolder holder) {
        adapter.currentAudioHolder = holder;
        return holder;
    }

    public static Context getContext(ChatMsgAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Records the playing row's position, which onViewAttachedToWindow uses to restart its
     * animation.
     */
    public static int setCurrentAudioPos(ChatMsgAdapter adapter, int pos) {
        adapter.currentAudioPos = pos;
        return pos;
    }

    public HtmlTextView.LinkCallback htmlCallback = new HtmlTextView.LinkCallback() {
        @Override
        public void onLinkClick(View view, String url) {
            if (!TextUtils.isEmpty(url) && url.startsWith("app://gifts")){
                dataSource.refreshList();
            }else {
                ApiFacade.getAppHost().openUrl(url);
            }

        }

        @Override
        public void onEmptyLink() {
            // Delegates the empty-link case to ChatCallbacks and passes this callback object
            // along.
            ChatCallbacks.onEmptyLink(this);
        }


    };

    /**
     * Checks clicks in a fixed order: album thumbnails, the upload tile, the two auth icons, then
     * every other view. The first four cases carry data tags rather than a holder, so they must
     * return before the holder cast further down, which expects a BaseViewHolder under the view's
     * own id.
     */
    public class MessageClickListener extends NormalClickListener {
        @Override
        public void onNormalClick(View v) {

            // Album thumbnails are created at bind time with one of four fixed ids (no id from the
            // fifth on) and carry the whole album info as their plain tag; any other view with one
            // of these ids but a different tag falls through to the holder-based handling below.
            if ((v.getId()== R.id.iv_data_card_album_one || v.getId()== View.NO_ID ||
                    v.getId()== R.id.iv_data_card_album_two  ||
                    v.getId()== R.id.iv_data_card_album_three  ||
                    v.getId()== R.id.iv_data_card_album_four) && v.getTag() instanceof DataCard.Infos){
                // Starting index for the album preview. It stays 0 when no index tag matches, so a
                // thumbnail with NO_ID opens at the first album. Example: the third thumbnail has
                // id iv_data_card_album_three and an index tag of 2, so the preview opens at album
                // 2.
                int currentAlbumPosition=0;

                if (v.getId()==R.id.iv_data_card_album_one&&v.getTag(R.id.iv_data_card_album_one)instanceof Integer){
                    currentAlbumPosition=(int)v.getTag(R.id.iv_data_card_album_one);
                }
                if (v.getId()==R.id.iv_data_card_album_two&&v.getTag(R.id.iv_data_card_album_two)instanceof Integer){
                    currentAlbumPosition=(int)v.getTag(R.id.iv_data_card_album_two);
                }
                if (v.getId()==R.id.iv_data_card_album_three&&v.getTag(R.id.iv_data_card_album_three)instanceof Integer){
                    currentAlbumPosition=(int)v.getTag(R.id.iv_data_card_album_three);
                }
                if (v.getId()==R.id.iv_data_card_album_four&&v.getTag(R.id.iv_data_card_album_four)instanceof Integer){
                    currentAlbumPosition=(int)v.getTag(R.id.iv_data_card_album_four);
                }

                // The plain tag is the DataCard.Infos that bindItem placed on every thumbnail, so
                // the preview receives the full album list together with the chat partner's id and
                // nickname.
                AlbumForm albumForm = new AlbumForm(dataSource.getChatUserId(), "from_album", currentAlbumPosition, ((DataCard.Infos)v.getTag()).getAlbums());
                albumForm.setNickname(dataSource.getTargetUser().getNickname());
                dataSource.getRouter().openAlbumPreview(albumForm);


                return;
            }
            // The upload tile's plain tag is the upload URL that bindItem sets only when a card
            // has fewer than four albums.
            if (v.getId()== R.id.iv_upload_album && v.getTag() instanceof String){
                dataSource.getRouter().openUrl((String)v.getTag());
                return;
            }

            // For the auth icons, bindItem passes the client URL as the tag argument of
            // setTaggedClickListener, and it is read back here under the view's own id.
            if (v.getId()== R.id.iv_no_id_card_auth && v.getTag(R.id.iv_no_id_card_auth) instanceof String){
                dataSource.getRouter().openUrl((String) v.getTag(R.id.iv_no_id_card_auth));
                return;
            }

            // Same lookup as the ID-card icon, for the real-person verification icon.
            if (v.getId()== R.id.iv_real_person_no_auth && v.getTag(R.id.iv_real_person_no_auth) instanceof String){
                dataSource.getRouter().openUrl((String) v.getTag(R.id.iv_real_person_no_auth));
                return;
            }

            // Every other clickable view is registered with its holder as the tag under its own
            // id. The row position comes from the item view's iv_avatar tag, which bindItem
            // rewrites on every bind, so it follows the row when views are recycled.
            BaseViewHolder mHolder = (BaseViewHolder) v.getTag(v.getId());
            if (mHolder.itemView.getTag(R.id.iv_avatar) instanceof Integer) {
                int position = (int) mHolder.itemView.getTag(R.id.iv_avatar);
                // The message may be gone from the presenter's list by the time the tap arrives,
                // so a null result stops here.
                ChatMsgDM mchat = dataSource.getMessage(position);
                if(mchat == null) {
                    MLog.i("chat","play audio mchat is null");
                    return;
                }

                // A voice message plays only if it belongs to the open conversation. For an own
                // message the receiver must be the chat partner, and for a received message the
                // sender must be. When that party is null, the check is skipped.
                if (v.getId() == R.id.layout_audio_msg) {
                    if (mchat.isSelfSend()) {
                        if (mchat.getReceiver() != null
                                && mchat.getReceiver().getId() != dataSource.getChatUserId()) {
                            MLog.i("chat", "audio play 自己发送的， 接收人id匹配不上");
                            return;
                        }
                    } else {
                        if (mchat.getSender() != null
                                && mchat.getSender().getId() != dataSource.getChatUserId()) {
                            MLog.i("chat", "audio play 别人发送的， 发送人id匹配不上");
                            return;
                        }
                    }
                    // Noble level that bindItem stored on the item view for the voice row; it
                    // defaults to 0 when the tag is missing.
                    int nobleLevel = 0;
                    if(mHolder.itemView.getTag(R.id.layout_audio_msg) instanceof Integer){
                        nobleLevel = (int) mHolder.itemView.getTag(R.id.layout_audio_msg);
                    }

                    MLog.i("chat", "play audio " +mchat.getAudio().getAudio_url());
                    startAudioPlay(mchat.getAudio().getAudio_url(), audioPlayer,
                            mHolder, mchat.isSelfSend(), nobleLevel);


                    // Status 10 marks a voice message as listened to. It is set only on the first
                    // play, the presenter refreshes that row, and the unread marker is hidden at
                    // once without waiting for the refresh. On rebind, the audio branch shows
                    // tv_read as INVISIBLE for status 10.
                    if (mchat.getStatus() != 10) {
                        mchat.setStatus(10);
                        dataSource.refreshMessage(position);

                        mHolder.setVisibility(R.id.tv_read, View.GONE);//顺便隐藏
                    }
                } else if (v.getId() == R.id.iv_resend) {
                    // Resending is left to the presenter, which is given only the row position;
                    // bindItem shows this icon only for status -1.
                    dataSource.resendMessage(position);
                } else if (v.getId() == R.id.iv_avatar || v.getId() == R.id.ll_data_card) {
                    // Both the avatar and the whole data card open the sender's detail page.
                    dataSource.openSenderDetail(position);
                } else if (v.getId() == R.id.fl_image) {
                    // Image and text taps pass the whole row as the menu anchor, while the banner
                    // and red-packet taps below pass the tapped view itself.
                    dataSource.showMenu(mHolder.itemView, position);
                } else if (v.getId() == R.id.tv_content) {
                    dataSource.showMenu(mHolder.itemView, position);
                } else if (v.getId() == R.id.rl_dynamic) {
                    // The message is fetched again by position, and its dynamic's click URL is
                    // passed to recordEvent.
                    UserDynamic dynamic = dataSource.getMessage(position).getDynamic();

                    dataSource.recordEvent(dynamic.getClick_url());
                } else if (v.getId() == R.id.rl_banner_dialog){
                    dataSource.showMenu(v, position);
                } else if (v.getId() == R.id.rl_red_packet){
                    dataSource.showMenu(v, position);
                } else if (v.getId() == R.id.tv_tip){
                    // Tapping the unsupported-message tip hides the chat panel.
                    dataSource.hideChatPanel();
                } else if (v.getId() == R.id.tv_give_gift || v.getId() == R.id.iv_gift_image){
                    // The gift button and the gift image both only ask the presenter to refresh
                    // the list.
                    dataSource.refreshList();
                } else if (v.getId() == R.id.rl_top || v.getId() == R.id.rl_bottom){
                    // The top and bottom areas of an activity notice open its click URL in Weex,
                    // but only when that URL is non-empty.
                    ActivityNotify activityNotify = mchat.getActivityNotify();
                    if (!TextUtils.isEmpty(activityNotify.getClick_url())){
                        dataSource.openWeex(activityNotify.getClick_url());
                    }
                } else if (v.getId() == R.id.iv_dynamic_image){
                    // The interact card opens its click URL only when both the bean and the URL
                    // are present.
                    InteractNormalBean interactNormalBean = mchat.getInteractNormalBean();
                    if (interactNormalBean == null || TextUtils.isEmpty(interactNormalBean.getClick_url())){
                        return;
                    }
                    dataSource.openWeex(interactNormalBean.getClick_url());
                } else if (v.getId() == R.id.rl_love_tree_card){
                    // Same guard as the interact card: both a null card and an empty URL leave the
                    // tap without effect.
                    CardLoveTree cardLoveTree = mchat.getCardLoveTree();
                    if (cardLoveTree == null || TextUtils.isEmpty(cardLoveTree.getClick_url())){
                        return;
                    }
                    dataSource.openWeex(cardLoveTree.getClick_url());
                }
            } else {
                // Reached when the item view has no Integer position tag, meaning bindItem has not
                // run for this row or returned before setting one.
                MLog.i("chat", "play audio position 不对");
            }
        }
    }
    /**
     * Binds one row in three stages: parts shared by every layout (time, avatar, resend and read
     * markers, gold text), then the branch for the row's view type, then long-click and click
     * wiring for views that a layout may or may not contain. A null message, or a tip layout with
     * no tv_tip, returns early and skips the wiring at the end.
     */
    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final ChatMsgDM mchat = dataSource.getMessage(position);
        if(mchat == null) {
            MLog.i("chat","chat is null");
            return;
        }

        // Hides the noble badge on every bind so a recycled row does not keep one; the text branch
        // passes this view on to the bubble binder.
        holder.setVisibility(R.id.iv_bubble_noble, View.GONE);

        // Row position read later by MessageClickListener; it is rewritten on every bind because
        // holders are reused for other positions.
        holder.itemView.setTag(R.id.iv_avatar, position);
        if (dataSource.shouldShowTime(position)) {
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
            holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(mchat.getCreated_at(), mContext));
        } else {
            holder.setVisibility(R.id.tv_time, View.GONE);
        }
        String url;
        // Sex value for the default-avatar placeholder. It stays 1 when no user information is
        // found, and the card-pair and activity-notice branches below reuse it for their
        // placeholders.
        int sex = 1;
        // Avatar source: the own user for self-sent messages; for received ones, the chat-list
        // entry first, then the message's sender, and otherwise an empty URL, which leaves the
        // placeholder.
        if (mchat.isSelfSend()){
            url = dataSource.getUser2().getAvatar_url();
            sex = dataSource.getUser2().getSex();
        }else {
            if (dataSource.getChatList() != null){
                url = dataSource.getChatList().getAvatar_url();
                sex = dataSource.getChatList().getSex();
            }else {
                if (mchat.getSender() != null){
                    url = mchat.getSender().getAvatar_url();
                    sex = mchat.getSender().getSex();
                }else {
                    url = "";
                }
            }
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar,
                url, BaseUtil.getDefaultAvatar(sex));
        // Status -1 marks a failed send. It shows the resend icon here, and bindGameMessage and
        // buildPopupMenuItems treat it specially as well.
        if (mchat.getStatus() == -1){
            holder.setVisibility(R.id.iv_resend, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.iv_resend, View.GONE);
        }
        // The read label appears only on a self-sent message at the presenter's last read index.
        // Example: if that index is 5, only row 5 shows it, and only when row 5 was sent by this
        // user.
        if (mchat.isSelfSend() && position == dataSource.getLastReadIndex()){
            //设置已读
            holder.setVisibility(R.id.tv_already_read, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_already_read, View.GONE);
        }
        // Gold text is shown only when the message has a description and hidden otherwise, so a
        // recycled row cannot keep old text.
        if (TextUtils.isEmpty(mchat.getDescription())){
            holder.setVisibility(R.id.tv_gold_text, View.GONE);
        }else {
            holder.setVisibility(R.id.tv_gold_text, View.VISIBLE);
            holder.setText(R.id.tv_gold_text, mchat.getDescription());
        }


        // Each view type is a layout resource id, so the branches below compare directly against
        // R.layout values.
        int viewType = getItemViewType(position);
        // Unsupported messages show their raw text content, and a tap on the tip is routed through
        // the shared click listener.
        if (viewType == R.layout.item_msg_unsupport_tip_kiwi){
            holder.setText(R.id.tv_tip, mchat.getTextContent());
            holder.setTaggedClickListener(R.id.tv_tip, messageClick, holder);
        } else if (viewType == R.layout.item_msg_tip_kiwi) {
            HtmlTextView tipView = holder.findView(R.id.tv_tip);
            if(tipView == null){
                return;
            }
            tipView.setCallback(htmlCallback);
            tipView.setEmoticonMap(emotionMap);
            // A recalled message shows the recall notice as plain text; any other message is
            // rendered as HTML with emoticons and inline images.
            if (mchat.isRecall()){
                tipView.setText(mchat.getRecall().getContent());
            }else {
                String content = mchat.getTextContent();
                // Image dimensions taken from URLs in the content are applied before setHtmlText
                // so inline images lay out at that size; the posted invalidate redraws the view
                // after that layout pass.
                Size size = BaseUtil.getImageSizeByUrl(mchat.getTextContent());
                if (size != null){
                    tipView.setImageSize(size.getWidth(), size.getHeight());
                }
                tipView.setHtmlText(content);
                tipView.post(new Runnable() {
                    @Override
                    public void run() {
                        tipView.invalidate();
                    }
                });
            }

        } else if (viewType == R.layout.item_msg_img_right_kiwi
                || viewType == R.layout.item_msg_img_left_kiwi) {
            // Image size: the stored size from getSize is fitted by getPicFixWidtAndHeight, and
            // the result becomes the frame's width and height before any loading starts.
            Image image = mchat.getImage();
            int[] size = BaseUtil.getSize(image);
            View imgLayout = holder.findView(R.id.fl_image);
            ViewGroup.LayoutParams img_params = imgLayout.getLayoutParams();
            size = ImageUtil.getPicFixWidtAndHeight(size[0], size[1]);
            img_params.width = size[0];
            img_params.height = size[1];
            imgLayout.setLayoutParams(img_params);
            // A local file path is preferred over the preview URL. For the remote preview, the
            // progress indicator is hidden only when the load callback reports true.
            if (!TextUtils.isEmpty(image.getLocal_url())) {
                holder.getImageLoader().displayImageWithCallback(image.getLocal_url(), holder.getImageView(R.id.imageview), new ImageLoadCallback(this, holder, image));
            } else {

                holder.getImageLoader().displayImageWithCallback(image.getPreview_url(), holder.getImageView(R.id.imageview), new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean bool) {
                        if (null != bool && bool){
                            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
                        }
                    }
                });
            }
        } else if (viewType == R.layout.item_msg_text_right_kiwi
                || viewType == R.layout.item_msg_text_left_kiwi) {
            // Gift text messages show a ring icon, which is drawn selected once the message has
            // status 10.
            if (mchat.isTextGift() || mchat.isTextGiftcupid()){
                holder.setSelected(R.id.iv_ring_gift,
                        mchat.getStatus() == 10);
                holder.setVisibility(R.id.iv_ring_gift, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_ring_gift, View.GONE);
            }
            // The content view may be missing from the layout, in which case the bubble is not
            // bound at all.
            ChatContentView ccv = holder.findView(R.id.ccv_content);
            ImageView ivCerBefore = holder.getImageView(R.id.iv_bubble_noble);
            if(null != ccv ){
                // Bubble styling. Own messages use the own user's noble level and icon through
                // bindBubble. Received ones use the chat-list ext info, then the message sender,
                // then the target user, through bindHtmlBubble, which also takes the input state.
                // With none of these available, the bubble is left unbound.
                if (mchat.isSelfSend()){
                    User self = dataSource.getUser2();

                    // Text is trimmed before binding, so leading and trailing blank lines never
                    // widen the bubble.
                    ccv.bindBubble(mchat.getTextContent().trim(), emotionMap, self.getNoble_level(), ivCerBefore, self.getChat_noble_icon_url(), mchat.isSelfSend());
                }else {
                    if (dataSource.getChatList() != null){
                        ExtInfo extInfo = dataSource.getChatList().getExtInfo();
                        ccv.bindHtmlBubble(mchat.getTextContent().trim(), emotionMap,
                                extInfo.getNobleLevel(), ivCerBefore, extInfo.getChatNobleIconUrl(),
                                mchat.isSelfSend(), mchat.getInputState());
                    }else {
                        User user16 = mchat.getSender();
                        if(user16 == null){
                            user16 = dataSource.getTargetUser();
                        }
                        if (user16 != null){
                            ccv.bindHtmlBubble(mchat.getTextContent().trim(), emotionMap,
                                    user16.getNoble_level(), ivCerBefore, user16.getChat_noble_icon_url(),
                                    mchat.isSelfSend(), mchat.getInputState());
                        }
                    }
                }
            }
        }else if (viewType == R.layout.item_msg_audio_right_kiwi
                || viewType == R.layout.item_msg_audio_left_kiwk){ //音频
            // nobleLevel starts at the own user's level and is replaced only for a received
            // message that has chat-list ext info. It is stored on the item view so the click path
            // can pass it to startAudioPlay.
            Audio audio = mchat.getAudio();
            ImageView ivNoble = holder.getImageView(R.id.iv_noble);
            View audioLayout = holder.findView(R.id.layout_audio_msg);
            User user = dataSource.getUser2();
            int nobleLevel = user.getNoble_level();
            if (mchat.isSelfSend()){
                ChatViewUtils.setAudioBubble(audioLayout, audio.getDuration(),
                        ivNoble,
                        user.getNoble_level(),
                        user.getChat_noble_icon_url(),
                        mchat.isSelfSend());
            }else {
                // A received voice message without chat-list info gets no bubble styling, and
                // nobleLevel keeps the own user's value.
                if (dataSource.getChatList() != null){
                    ExtInfo extInfo = dataSource.getChatList().getExtInfo();
                    nobleLevel = extInfo.getNobleLevel();
                    ChatViewUtils.setAudioBubble(audioLayout, audio.getDuration(),
                            ivNoble,
                            extInfo.getNobleLevel(),
                            extInfo.getChatNobleIconUrl(),
                            mchat.isSelfSend());
                }
            }

            // The unread marker is INVISIBLE rather than GONE for listened messages (status 10),
            // so the row layout does not shift.
            holder.setVisibility(R.id.tv_read,
                    mchat.getStatus() == 10 ? View.INVISIBLE:View.VISIBLE);
            // Duration is shown with a trailing double quote; for example, a duration of 12 shows
            // as 12".
            holder.setText(R.id.tv_audio_time, audio.getDuration() + "\"");
            holder.itemView.setTag(R.id.layout_audio_msg, nobleLevel);
            holder.setTaggedClickListener(R.id.layout_audio_msg, messageClick, holder);
        }else if (viewType == R.layout.item_msg_gift_right_kiwi
                || viewType == R.layout.item_msg_gift_left_kiwi){
            // Gift card: image with a default gift placeholder, title and content. The give button
            // and the image both route to the same refresh-list action.
            Gift gift = mchat.getGift();
            int imgPlaceholderId = R.mipmap.icon_gift_default;
            holder.loadImageWithPlaceholder(R.id.iv_gift_image, gift.getImage_url(), imgPlaceholderId);
            holder.setText(R.id.tv_title, gift.getTitle());
            holder.setText(R.id.tv_content, gift.getContent());
            holder.setTaggedClickListener(R.id.tv_give_gift, messageClick, holder);
            holder.setTaggedClickListener(R.id.iv_gift_image, messageClick, holder);
        }else if (viewType == R.layout.item_msg_red_packet_right_kiwi
                || viewType == R.layout.item_msg_red_packet_left_kiwi){
            RedPacket redPacket = mchat.getRedPacket();
            // An empty title falls back to a fixed greeting text.
            String desc = TextUtils.isEmpty(redPacket.getTitle()) ? "恭喜发财，大吉大利" : redPacket.getTitle();
            holder.setText(R.id.tv_description, desc);
            holder.setText(R.id.tv_red_packet_status, redPacket.getStatus_text());
            holder.setText(R.id.tv_red_packet_from, redPacket.getName());
            // The status text is shown only when the packet is no longer available. The selected
            // state of the icon and the layout follows availability, so the drawables can switch
            // between the two looks.
            holder.setVisibility(R.id.tv_red_packet_status, redPacket.isAvailable()? View.GONE:View.VISIBLE);
            AnsenImageView imageView = (AnsenImageView) holder.getImageView(R.id.iv_red_packet);
            imageView.setSelected(redPacket.isAvailable());
            AnsenRelativeLayout layout = (AnsenRelativeLayout) holder.findView(R.id.rl_red_packet);
            layout.setSelected(redPacket.isAvailable());

        }else if (viewType == R.layout.item_msg_game_right_kiwi
                || viewType == R.layout.item_msg_game_left_kiwi){ //游戏消息
            // Game results and their animation are handled separately because the animation writes
            // state back into the message.
            bindGameMessage(mchat, holder);
        }else if (viewType == R.layout.item_msg_dynamic_kiwi){
            // Dynamic card: the image is hidden when its URL is empty, and the video badge follows
            // isVideo.
            UserDynamic dynamic = mchat.getDynamic();
            holder.setText(R.id.tv_content, dynamic.getContent());
            holder.loadImageWithPlaceholder(R.id.iv_image, dynamic.getImage_url(),R.mipmap.icon_default_avatar);
            holder.setText(R.id.tv_create_time, dynamic.getCreated_at_text());
            holder.setVisibility(R.id.iv_image, TextUtils.isEmpty(dynamic.getImage_url())?View.GONE:View.VISIBLE);
            holder.setVisibility(R.id.iv_video, dynamic.isVideo()?View.VISIBLE:View.GONE);
        } else if (viewType == R.layout.item_msg_dialog_banner_left_kiwi){
            // Banner: the selected state of the text and the call button follows isDialogAudio,
            // and the background picks the video or audio banner image.
            holder.setText(R.id.tv_content, mchat.getTextContent());
            holder.setSelected(R.id.tv_content, mchat.isDialogAudio());
            holder.setSelected(R.id.tv_call_now, mchat.isDialogAudio());
            holder.setBackgroundRes(R.id.rl_banner_dialog,
                    mchat.isDialogVideo() ? R.mipmap.bg_chat_video_left_banner_kiwi:
                            R.mipmap.bg_chat_audio_left_banner_kiwi);
        } else if (viewType == R.layout.item_msg_dialog_left_kiwi
                || viewType == R.layout.item_msg_dialog_right_kiwi
                ){
            // Simple dialog: the source label, a fixed text, is shown only for ball dialogs and
            // hidden otherwise so recycled rows lose it.
            ChatSimpleDialog dialog = mchat.getSimpleDialog();
            holder.setSelected(R.id.tv_content, mchat.isDialogAudio());
            holder.setText(R.id.tv_content, dialog.getContent());
            if (dialog.isBall()){
                holder.setText(R.id.tv_dialog_from, "来自抛绣球");
                holder.setVisibility(R.id.tv_dialog_from, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.tv_dialog_from, View.GONE);
            }
        } else if (viewType == R.layout.item_msg_card_pair_kiwi){
            // Pair card: both avatars use the placeholder derived from the sex value computed
            // above; title and content are rendered as HTML.
            ContentTips contentTips = mchat.getContentTips();
            HtmlTextView title = holder.findView(R.id.tv_title);
            HtmlTextView content = holder.findView(R.id.tv_content);
            holder.loadImageWithPlaceholder(R.id.iv_avatar_sender, contentTips.getOther_avatar_url(), BaseUtil.getDefaultAvatar(sex));
            holder.loadImageWithPlaceholder(R.id.iv_avatar_receiver, contentTips.getAvatar_url(), BaseUtil.getDefaultAvatar(sex));
            title.setHtmlText(contentTips.getTitle());
            content.setHtmlText(contentTips.getContent());
        } else if (viewType == R.layout.item_msg_tip_content_kiwi){
            // Same tip rendering as the plain tip layout, but the HTML comes from the message's
            // ContentTips, with image sizing and a posted redraw.
            ContentTips contentTips = mchat.getContentTips();
            HtmlTextView tipView = holder.findView(R.id.tv_tip);
            if(tipView == null){
                return;
            }
            tipView.setCallback(htmlCallback);
            tipView.setEmoticonMap(emotionMap);
            String content = contentTips.getContent();
            Size size = BaseUtil.getImageSizeByUrl(content);
            if (size != null){
                tipView.setImageSize(size.getWidth(), size.getHeight());
            }
            tipView.setHtmlText(content);
            tipView.post(new Runnable() {
                @Override
                public void run() {
                    tipView.invalidate();
                }
            });
        } else if (viewType == R.layout.item_msg_activity_notify){
            // Activity notice: each optional part is shown only when its field is non-empty and
            // hidden otherwise. The title and the button text are parsed as HTML with
            // Html.fromHtml.
            ActivityNotify activityNotify = mchat.getActivityNotify();
            TextView title = holder.findView(R.id.tv_title);
            if (!TextUtils.isEmpty(activityNotify.getTitle())){
                title.setVisibility(View.VISIBLE);
                title.setText(Html.fromHtml(activityNotify.getTitle()));
            }else {
                title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getSub_title())){
                holder.setVisibility(R.id.tv_sub_title, View.VISIBLE);
                holder.setText(R.id.tv_sub_title, activityNotify.getSub_title());
            }else {
                holder.setVisibility(R.id.tv_sub_title, View.GONE);
            }

            if (!TextUtils.isEmpty(activityNotify.getNotify_title())){
                holder.setVisibility(R.id.tv_activity_title, View.VISIBLE);
                holder.setText(R.id.tv_activity_title, activityNotify.getNotify_title());
            }else {
                holder.setVisibility(R.id.tv_activity_title, View.GONE);
            }
            AnsenTextView button = holder.findView(R.id.tv_button);
            if (!TextUtils.isEmpty(activityNotify.getButton_content())){
                button.setVisibility(View.VISIBLE);
                button.setText(Html.fromHtml(activityNotify.getButton_content()));
            }else {
                button.setVisibility(View.GONE);
            }

            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for strings it cannot parse.
            if (!TextUtils.isEmpty(activityNotify.getButton_color())){
                button.setSolidColor(Color.parseColor(activityNotify.getButton_color()));
            }

            SpanTextView content = holder.findView(R.id.tv_notity_content);
            if (!TextUtils.isEmpty(activityNotify.getContent())){
                content.setVisibility(View.VISIBLE);
                content.setHtmlText(activityNotify.getContent());
            }else {
                content.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(activityNotify.getBottom_text())){
                holder.setText(R.id.tv_detail, activityNotify.getBottom_text());
                holder.setVisibility(R.id.tv_detail, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.tv_detail, View.GONE);
            }

            // The notice's own avatar uses the sex-based placeholder; the separate user avatar
            // below comes from the message sender.
            if (!TextUtils.isEmpty(activityNotify.getAvatar_url())){
                holder.setVisibility(R.id.iv_avatar, View.VISIBLE);
                holder.loadImageWithPlaceholder(R.id.iv_avatar, activityNotify.getAvatar_url(), BaseUtil.getDefaultAvatar(sex));
            }else {
                holder.setVisibility(R.id.iv_avatar, View.GONE);
            }

            // is_show_avatar controls both the sender's avatar here and the content's left margin
            // further down (10 dp with the avatar, 15 dp without).
            if (activityNotify.isIs_show_avatar()){
                holder.setVisibility(R.id.iv_avatar_user, View.VISIBLE);
                holder.loadImageWithPlaceholder(R.id.iv_avatar_user, mchat.getSender().getAvatar_url(), R.mipmap.icon_activitynotify_avatar);
            }else {
                holder.setVisibility(R.id.iv_avatar_user, View.GONE);
            }

            if (!TextUtils.isEmpty(activityNotify.getBg_url())){
                holder.setVisibility(R.id.iv_bg, View.VISIBLE);
                holder.loadImageDefault(R.id.iv_bg, activityNotify.getBg_url());
            }else {
                holder.setVisibility(R.id.iv_bg, View.GONE);
            }

            // The tag badge takes its size in dp from its URL, converted with dp2px. For example,
            // a size of 40 by 20 becomes dp2px(40) by dp2px(20). Without a parsable size, the
            // layout size is left as it is.
            if (!TextUtils.isEmpty(activityNotify.getTag_url())){
                Size size1 = BaseUtil.getImageSizeByUrl(activityNotify.getTag_url());
                ImageView imageView = holder.findView(R.id.iv_tag);
                if (size1 != null){
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = DisplayHelper.dp2px(size1.getWidth());
                    layoutParams.height = DisplayHelper.dp2px(size1.getHeight());
                    imageView.setLayoutParams(layoutParams);
                }
                holder.setVisibility(R.id.iv_tag, View.VISIBLE);
                holder.loadImageInto(imageView, activityNotify.getTag_url(), -1);
            }else {
                holder.setVisibility(R.id.iv_tag, View.GONE);
            }

            View contentLayout = holder.findView(R.id.ll_content);
            // The cast assumes the content layout sits directly inside a ConstraintLayout.
            ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
            if (activityNotify.isIs_show_avatar()){
                layoutParams.leftMargin = DisplayHelper.dp2px(10);
            }else {
                layoutParams.leftMargin = DisplayHelper.dp2px(15);
            }
            contentLayout.setLayoutParams(layoutParams);
            holder.setTaggedClickListener(R.id.rl_top, messageClick, holder);
            holder.setTaggedClickListener(R.id.rl_bottom, messageClick, holder);
        } else if(viewType == R.layout.item_msg_love_tree_left || viewType == R.layout.item_msg_love_tree_right){
            CardLoveTree cardLoveTree = mchat.getCardLoveTree();
            holder.setText(R.id.tv_title, cardLoveTree.getTitle());
            holder.loadImage(R.id.iv_icon, cardLoveTree.getIcon_url(), -1);
            holder.setText(R.id.iv_content, cardLoveTree.getContent());
            holder.setText(R.id.tv_action, cardLoveTree.getButton_content());
            if (!TextUtils.isEmpty(cardLoveTree.getButton_color())){
                holder.setTextColor(R.id.tv_action, Color.parseColor(cardLoveTree.getButton_color()));
            }
        }else if (viewType == R.layout.item_msg_like_dynamic_remind_left || viewType == R.layout.item_msg_like_dynamic_remind_right){
            // Interact card: the image is hidden when its URL is empty, and both the image and the
            // text route taps through the shared listener.
            InteractNormalBean interactNormalBean = mchat.getInteractNormalBean();
            holder.setText(R.id.tv_content, interactNormalBean.getContent());
            holder.loadImageWithPlaceholder(R.id.iv_dynamic_image, interactNormalBean.getImage_url(), R.mipmap.icon_default_avatar);
            holder.setVisibility(R.id.iv_dynamic_image, TextUtils.isEmpty(interactNormalBean.getImage_url())? View.GONE : View.VISIBLE);
            holder.setTaggedClickListener(R.id.iv_dynamic_image, messageClick, holder);
            holder.setTaggedClickListener(R.id.tv_content, messageClick, holder);
        }else if (viewType == R.layout.item_msg_data_card){
            // Data card with up to five sections (auth, distance, basic, topic, albums); each is
            // shown only when its Infos object is present.
            DataCard dataCard = mchat.getDataCard();
            DataCard.Infos auth_info = dataCard.getAuth_info();
            DataCard.Infos distance_info = dataCard.getDistance_info();
            DataCard.Infos basic_info = dataCard.getBasic_info();
            DataCard.Infos topic_info = dataCard.getChat_topic_info();
            DataCard.Infos albums_info = dataCard.getAlbums_info();
            if (auth_info != null){
                holder.setVisibility(R.id.ll_data_card_auth, View.VISIBLE);
                //1身份证认证，0身份证未认证（需要跳转），真人认证1真人认证，0真人未认证（需要跳转）
                holder.setVisibility(R.id.iv_id_card_auth, auth_info.getId_card_status() == 1 ? View.VISIBLE:View.GONE);
                // The verified and unverified icons of each kind are mutually exclusive; only a
                // status of exactly 1 counts as verified.
                holder.setVisibility(R.id.iv_no_id_card_auth, auth_info.getId_card_status() == 1 ? View.GONE:View.VISIBLE);
                holder.setVisibility(R.id.iv_real_person_auth, auth_info.getReal_person_status() == 1? View.VISIBLE:View.GONE);
                holder.setVisibility(R.id.iv_real_person_no_auth, auth_info.getReal_person_status() == 1? View.GONE:View.VISIBLE);
                holder.loadImageWithPlaceholder(R.id.iv_auth_icon, auth_info.getIcon(), R.mipmap.icon_data_card_info_status);
                // The auth icons carry their client URLs as tags instead of the holder, which is
                // why MessageClickListener handles them before the holder cast.
                holder.setTaggedClickListener(R.id.iv_real_person_no_auth, messageClick, auth_info.getReal_person_client_url());
                holder.setTaggedClickListener(R.id.iv_no_id_card_auth, messageClick, auth_info.getId_card_client_url());
            }else {
                holder.setVisibility(R.id.ll_data_card_auth, View.GONE);
            }

            if (distance_info != null){
                holder.setVisibility(R.id.ll_data_card_distance, View.VISIBLE);
                HtmlSpanView describe = holder.findView(R.id.tv_describe);
                describe.setHtmlText(distance_info.getContent());
                // Links in the distance text open through openLink, which ignores empty URLs.
                describe.setCallback((v, linkUrl) -> {
                    openLink(v, linkUrl);
                });
                holder.loadImageWithPlaceholder(R.id.iv_icon_distance, distance_info.getIcon(), R.mipmap.icon_data_card_location);
            } else {
                holder.setVisibility(R.id.ll_data_card_distance, View.GONE);
            }

            if (basic_info != null){
                holder.setVisibility(R.id.ll_data_card_basic, View.VISIBLE);
                // setTextOrHide is used for each basic field, so a missing age, occupation or
                // height takes up no space.
                holder.setTextOrHide(R.id.tv_age, basic_info.getAge_text());
                holder.setTextOrHide(R.id.tv_occupation, basic_info.getOccupation());
                holder.setTextOrHide(R.id.tv_height, basic_info.getHeight_text());
                holder.loadImageWithPlaceholder(R.id.iv_icon_basic, basic_info.getIcon(), R.mipmap.icon_data_card_info);

            } else {
                holder.setVisibility(R.id.ll_data_card_basic, View.GONE);
            }

            if (topic_info != null){
                holder.setVisibility(R.id.ll_data_card_topic, View.VISIBLE);
                holder.loadImageWithPlaceholder(R.id.iv_icon_topic, topic_info.getIcon(), R.mipmap.icon_data_card_topic);
                holder.setTextOrHide(R.id.tv_topic, topic_info.getChat_topic());
            } else {
                holder.setVisibility(R.id.ll_data_card_topic, View.GONE);
            }

            // The album strip is rebuilt on every bind: removeAllViews drops the thumbnails of the
            // previous row, then one 45 dp square with a 5 dp right margin is added for each
            // album.
            if (albums_info !=null && albums_info.getAlbums() !=null){
                holder.setVisibility(R.id.ll_data_card_album, View.VISIBLE);
                holder.loadImageWithPlaceholder(R.id.iv_icon_data_card_album, albums_info.getIcon(), R.mipmap.icon_data_card_album);

                LinearLayout albuns = holder.findView(R.id.ll_albuns);

                int size = DisplayHelper.dp2px(45);
                int margin = DisplayHelper.dp2px(5);
                albuns.removeAllViews();
                for (int i=0; i<albums_info.getAlbums().size(); i++) {
                    RoundedImageView imageView = new RoundedImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setCornerRadius(10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(0, 0, margin, 0);
                    albuns.addView(imageView, params);
                    holder.loadImageInto(imageView, ((Album)albums_info.getAlbums().get(i)).getFile_url(), R.mipmap.icon_default_avatar);

                    // Only the first four thumbnails get an id and an index tag, which
                    // MessageClickListener reads. Every thumbnail carries the whole Infos as its
                    // plain tag.
                    if ( i==0  ){
                        imageView.setId(R.id.iv_data_card_album_one);
                        imageView.setTag(R.id.iv_data_card_album_one,i);
                    }

                    if( i==1 ){
                        imageView.setId(R.id.iv_data_card_album_two);
                        imageView.setTag(R.id.iv_data_card_album_two,i);
                    }

                    if ( i==2 ){
                        imageView.setId(R.id.iv_data_card_album_three);
                        imageView.setTag(R.id.iv_data_card_album_three,i);
                    }

                    if ( i==3 ){
                        imageView.setId(R.id.iv_data_card_album_four);
                        imageView.setTag(R.id.iv_data_card_album_four,i);
                    }

                    imageView.setTag(albums_info);
                    imageView.setOnClickListener(messageClick);
                }

                // An upload tile without a margin follows the thumbnails when there are fewer than
                // four albums; for example, two albums give three children.
                if (albums_info.getAlbums().size()<4){
                    RoundedImageView imageView = new RoundedImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    imageView.setImageResource(R.mipmap.icon_data_card_upload_album);
                    albuns.addView(imageView, params);

                    imageView.setId(R.id.iv_upload_album);
                    imageView.setTag(albums_info.getUpload_album_client_url());
                    imageView.setOnClickListener(messageClick);
                }
            } else {
                holder.setVisibility(R.id.ll_data_card_album, View.GONE);
            }


            // Tapping anywhere on the card that is not handled by one of the more specific views
            // opens the sender detail.
            holder.setTaggedClickListener(R.id.ll_data_card, messageClick, holder);
        }
        //long click
        bindLongClick(holder.findView(R.id.tv_content), mchat);
        bindLongClick(holder.findView(R.id.layout_audio_msg), mchat);
        bindLongClick(holder.findView(R.id.fl_image), mchat);

        // Generic click wiring runs for every view type after the type branch, using the holder as
        // the tag that MessageClickListener reads back.
        holder.setTaggedClickListener(R.id.fl_image, messageClick, holder);
        holder.setTaggedClickListener(R.id.iv_avatar, messageClick, holder);
        holder.setTaggedClickListener(R.id.rl_dynamic, messageClick, holder);
        holder.setTaggedClickListener(R.id.iv_resend, messageClick, holder);
        holder.setTaggedClickListener(R.id.rl_banner_dialog, messageClick, holder);
        holder.setTaggedClickListener(R.id.rl_red_packet, messageClick, holder);
        holder.setTaggedClickListener(R.id.rl_love_tree_card, messageClick, holder);
    }

    /**
     * When the message has no receiver, the long press returns false and is not consumed, so no
     * menu appears; otherwise the popup menu is shown and the event is consumed.
     */
    public void bindLongClick(View view, final ChatMsgDM mchat){
        if (view == null){
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mchat.getReceiver() == null) {
                    return false;
                }
                showPopupMenu(v, mchat);
                return true;
            }
        });
    }
    /**
     * Position set and read only through the static accessors above.
     */
    public int currentPos;//播放位置
    /**
     * Builds a SvgaLoadCallback that holds the row, direction, noble level and player, then has
     * DownloadResult fetch the file at the given path under the "chat" label and report to that
     * callback.
     */
    public final void startAudioPlay(final String path, final AudioPlayer player,
                                final BaseViewHolder holder, final boolean isSendSelf, final int nobleId) {

        SvgaLoadCallback callback = new SvgaLoadCallback(this, holder, isSendSelf, nobleId, player);

        DownloadResult.getInstance().setUrl(path).setLabel("chat").setCallback(callback).start(true);
    }

    /**
     * Shows a game message's result image or plays its animation. A failed message (status -1)
     * shows the first-frame image straight away, without animation. A null game returns and leaves
     * the views as they are.
     */
    public final void bindGameMessage(ChatMsgDM mchat, BaseViewHolder holder){
        Game game = mchat.getGame();
        if (MLog.debug){
            MLog.d("game", game + "");
        }
        SVGAImageView svgaImageView = holder.findView(R.id.svg_game);
        // Images default to result 1. Results two and three change both images, while four to six
        // change only the dice, so a finger game with a result of four still shows finger_1.
        int dice = R.mipmap.icon_game_msg_dice_1;
        int finger = R.mipmap.icon_game_msg_finger_1;
        if (mchat.getStatus() == -1){
            svgaImageView.setVisibility(View.GONE);
            holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
            holder.setImageResource(R.id.iv_game_result, mchat.isGameDice() ? dice:finger);
            return;
        }
        if (game == null){
            return;
        }
        if (!game.isOenResult()){
            if (game.isTwoResult()){
                dice = R.mipmap.icon_game_msg_dice_2;
                finger = R.mipmap.icon_game_msg_finger_2;
            } else if (game.isThreeResult()){
                dice = R.mipmap.icon_game_msg_dice_3;
                finger = R.mipmap.icon_game_msg_finger_3;
            } else if (game.isFourResult()){
                dice = R.mipmap.icon_game_msg_dice_4;
            } else if (game.isFiveResult()){
                dice = R.mipmap.icon_game_msg_dice_5;
            } else if (game.isSixResult()){
                dice = R.mipmap.icon_game_msg_dice_6;
            }
        }
        // The result image is loaded before the status check, so it is ready whether it is shown
        // now or after the animation ends.
        holder.loadDrawable(R.id.iv_game_result,  mchat.isGameDice() ? dice:finger);

        // Status 1 means the animation has already played, so only the result is shown.
        if (game.getStatus() == 1){
            svgaImageView.setVisibility(View.GONE);
            svgaImageView.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Forward);
            holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.iv_game_result, View.GONE);
            svgaImageView.setVisibility(View.VISIBLE);
            // The animation plays twice. When it finishes, the game is marked status 1, serialised
            // back into the message content and saved with update(false), so any later bind shows
            // the static result.
            svgaImageView.setLoops(2);
            svgaImageView.setCallback(new SvgaCallback() {
                @Override
                public void onFinished() {
                    game.setStatus(1);
                    mchat.setContent(JsonUtil.toJSONString(game));
                    mchat.update(false);

                    svgaImageView.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Forward);
                    svgaImageView.setVisibility(View.GONE);
                    holder.setVisibility(R.id.iv_game_result, View.VISIBLE);
                    View view = holder.findView(R.id.iv_game_result);
                    if(view!=null){
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.invalidate();
                            }
                        });
                    }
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
            // The animation asset is picked by game kind, dice or finger.
            svgaImageView.loadSource(mchat.isGameDice()?"svga_game_msg_dice.svga":"svga_game_msg_finger.svga");
        }
    }

    /**
     * Replaces the play animation in the current voice row with the still bubble icon for the
     * given noble level and direction; it does nothing when no row is recorded or the row has no
     * such view.
     */
    public void refreshAudioIcon(boolean selfSend ,int level){
        if (currentAudioHolder != null) {
            SVGAImageView svgaImageView = currentAudioHolder.findView(R.id.svga_audio_play);
            if (svgaImageView != null){
                svgaImageView.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Forward);
                svgaImageView.setImageResource(ChatViewUtils
                        .getAudioBubbleIcon(level, selfSend));
            }
        }
    }

    /**
     * Order matters here: the player is released before its reference is dropped, and
     * refreshAudioIcon runs before currentAudioHolder is cleared because it reads that holder. It
     * resets the icon as a self-sent, level-0 bubble.
     */
    public void release() {
        mContext = null;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = null;
        tipList = null;
        if (menuItems != null){
            menuItems.clear();
        }
        menuItems = null;
        refreshAudioIcon(true, 0);
        currentAudioHolder = null;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter's message list, the same source bindItem
        // reads by position.
        return dataSource.getMessageList().size();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position == currentAudioPos && audioPlayer != null && audioPlayer.isPlaying()) {
            SVGAImageView svgaImageView = holder.findView(R.id.svga_audio_play);
            if (svgaImageView != null) {
                Object tag = svgaImageView.getTag();
                if (tag instanceof String) {
                    svgaImageView.loadSource((String) tag);
                }
            }
        }
    }

    /**
     * 显示长按菜单
     *
     * @param v       长按的列表项
     * @param message 长按列表项对应的消息
     */
    public void showPopupMenu(View v, ChatMsgDM message) {
        // The menu is anchored at the horizontal centre and top edge of the pressed view on
        // screen. For example, a view at x=100 with width 200 anchors at x=200.
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);

        // A fresh PopupTipList is created on every press; it is shown only when the rebuilt menu
        // list is non-empty.
        tipList = new PopupTipList(mContext);
        buildPopupMenuItems(message);
        if (menuItems != null && !menuItems.isEmpty()) {
            tipList.showPopupListWindow(v, locations[0] + v.getWidth() / 2, locations[1],
                    new PopupTipList.PopupListListener() {
                        @Override
                        public List<MenuItem> getTipMenuList() {
                            return menuItems;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition,
                                                     int position, String id) {
                            // The id of the chosen item, for example copy, recall or report, is
                            // forwarded to the presenter together with the pressed message.
                            dataSource.onMenuAction(id, message);
                        }

                        @Override
                        public void onPopupListDismiss() {
                            // On dismissal, this listener is registered with PopupTipListHelper.
                            PopupTipListHelper.registerListener(this);
                        }

                        @Override
                        public boolean showPopupList(View adapterView, View contextView,
                                                     int contextPosition) {
                            return true;
                        }
                    });
        }
    }

    /**
     * Safe to call after release, because a null player is skipped.
     */
    public void stopAudio() {
        if (audioPlayer != null){
            audioPlayer.stop();
        }
    }

    /**
     * Refills the shared list in this order: quick reply, recall, copy, report. Failed messages
     * (status -1) skip the first two. Quick reply appears only on own voice messages, when the
     * user supports quick replies and isMan is false. Report appears only on received text, image
     * or voice messages outside system and isUserOne chats. Example: a received text gives copy
     * and report.
     */
    public void buildPopupMenuItems(ChatMsgDM message) {
        if (menuItems == null) {
            menuItems = new ArrayList<MenuItem>();
        }
        menuItems.clear();
        if(message.getStatus() != -1){
            User self = dataSource.getUser2();
            if (message.getSender_id() == self.getId()) {
                if (message.isAudio() && self.isIs_support_quick_reply() && !self.isMan()) {
                    menuItems.add(new MenuItem("set_quick_reply_audio", "设为快捷回复"));
                }
                if (message.canRecall()) {
                    menuItems.add(new MenuItem("recall", mContext.getResources()
                            .getString(R.string.recall)));
                }
            }
        }


        if (message.isText()) {
            menuItems.add(new MenuItem("copy", mContext.getResources()
                    .getString(R.string.copy)));
        }
        // Own messages and system or isUserOne conversations stop here, so they can never be
        // reported.
        if (message.isSelfSend() || dataSource.isSystemUser() || dataSource.isUserOne()) {
            return;
        }
        if (message.isText() || message.isImage() || message.isAudio()) {
            menuItems.add(new MenuItem("report", mContext.getResources()
                    .getString(R.string.report)));
        }
    }


    /**
     * Shared handler for links in HTML spans; empty or null URLs are ignored, and all others go to
     * the app host's openUrl.
     */
    public static void openLink(View v, String url){
        if (!TextUtils.isEmpty(url)){
            ApiFacade.getAppHost().openUrl(url);
        }

    }

}
