/*
 * Models one chat message, whose raw content string holds a payload whose JSON shape is chosen by
 * content_type. The typed getters (audio, image, gift, video, red packet and so on) parse that
 * string again on every call, and nothing is cached. The is* checks classify the message in two
 * separate ways: content_type gives the kind of message, and action gives the kind of event, such
 * as a recall, a pin or a mention. Callers are expected to set content, then check the kind before
 * calling the matching parser.
 */
package com.app.model.protocol.bean;

import json.JsonUtil;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;

public class Chat extends BaseProtocol {
    private String id;
    private long local_id;
    private int status;
    private User sender;
    private User receiver;
    /**
     * Raw message body: plain text for text messages, or a JSON payload that the typed getters
     * turn into objects. Its meaning depends on content_type, and no check here ties the two
     * together.
     */
    private String content;
    private String content_type;
    /**
     * canRecall subtracts this from System.currentTimeMillis(), so it must be in epoch
     * milliseconds for the recall window to work.
     */
    private long created_at;
    private String from;
    private String size;
    private String client_seq;
    private int diamond;
    private boolean is_guide;
    private Family family;
    private int family_id;
    private int group_id;
    private boolean noble;
    private String noble_text;
    private String noble_icon_url;
    private String action;
    private IntimacyInfo intimacy_info;
    private String action_chat_id;
    private ChatTag chat_tag;

    private int is_payment;
    private String mention_ids;

    private String description;
    private TagInfo tag;

    private boolean show_quick_reply;

    private String chat_placeholder;

    private int show_red_packet;

    /**
     * Pin flag. isSetTop treats only 1 as pinned, so the default 0 and any other value read as not
     * pinned.
     */
    private int top = 0;
    private long top_expired_at;
    private String top_svga_url;
    private boolean is_visitor_family;
    private boolean is_near_user;
    private int free_chat_num;
    private String free_chat_num_text;

    /**
     * Works out the message's age in milliseconds and allows recall only while it is under 120 *
     * 1000 = 120000 ms. Example: sent 119 s ago gives 119000, so true; sent exactly 120 s ago
     * gives 120000, so false. A created_at in the future gives a negative age, so true.
     */
    public boolean canRecall() {
        boolean valid = true;
        long distance = System.currentTimeMillis() - created_at;
        if (distance >= 120 * 1000) {
            // 超过2分钟，不可以撤回.
            valid = false;
        }
        return valid;
    }

    public String getAction() {
        return action;
    }

    public String getAction_chat_id() {
        return action_chat_id;
    }

    /**
     * Null or empty content gives null. Otherwise the content is parsed fresh into a new Audio on
     * each call. content_type is not checked here, so check isAudio first. The other content
     * getters below follow the same pattern for their own types.
     */
    public Audio getAudio() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, Audio.class);
    }

    public String getChat_placeholder() {
        return chat_placeholder;
    }

    public ChatTag getChat_tag() {
        return chat_tag;
    }

    public String getClient_seq() {
        return client_seq;
    }

    public String getContent() {
        return content;
    }

    /**
     * Used by isAtOwn to read the mention list out of the content JSON. This is separate from the
     * mention_ids string field of the message itself.
     */
    public ContentMention getContentMention() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, ContentMention.class);
    }

    public Content getContentObject() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, Content.class);
    }

    public String getContent_type() {
        return content_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getDiamond() {
        return diamond;
    }

    public Family getFamily() {
        return family;
    }

    public int getFamily_id() {
        return family_id;
    }

    public int getFree_chat_num() {
        return free_chat_num;
    }

    public String getFree_chat_num_text() {
        return free_chat_num_text;
    }

    public String getFrom() {
        return from;
    }

    public Game getGame() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, Game.class);
    }

    /**
     * After parsing, this message's sender is copied onto the Gift, so the returned gift carries
     * who sent it even though the content JSON may not.
     */
    public Gift getGift() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Gift gift = JsonUtil.parseObject(content, Gift.class);
        gift.setSender(getSender());
        return gift;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, Image.class);
    }

    public IntimacyInfo getIntimacy_info() {
        return intimacy_info;
    }

    public int getIs_payment() {
        return is_payment;
    }

    public long getLocal_id() {
        return local_id;
    }

    public String getMention_ids() {
        return mention_ids;
    }


    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public String getNoble_text() {
        return noble_text;
    }

    /**
     * Unlike the other content parsers, this has no empty-content guard. What comes back for null
     * or empty content depends on JsonUtil.parseObject.
     */
    public Recall getRecall() {
        return JsonUtil.parseObject(content, Recall.class);
    }

    public String getRecallJson() {
        // content is written as an escaped JSON string to form old_content. A null content becomes
        // null. The visible content is always the fixed "you recalled a message" text.
        String recall_str = "{\n" +
                "        \"content\": \"您撤回了一条消息\",\n" +
                "        \"old_content\": " + JsonUtil.toJSONString(content) + "\n" +
                "    }";
        return recall_str;
    }

    public User getReceiver() {
        return receiver;
    }

    public RedPacket getRedPacket() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, RedPacket.class);
    }


    public User getSender() {
        return sender;
    }

    public int getShow_red_packet() {
        return show_red_packet;
    }

    public String getSize() {
        return size;
    }


    public int getStatus() {
        return status;
    }

    public TagInfo getTag() {
        return tag;
    }

    public int getTop() {
        return top;
    }

    public long getTop_expired_at() {
        return top_expired_at;
    }

    public String getTop_svga_url() {
        return top_svga_url;
    }

    public UserOnline getUserOnline() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, UserOnline.class);
    }

    public Video getVideo() {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JsonUtil.parseObject(content, Video.class);
    }

    /**
     * Parses the content as a ContentMention, then compares each mention id string with user_id
     * written in decimal. For example, user 42 matches "42" but not "042" or " 42". A missing
     * content, a null id array or an empty id array all give false.
     */
    public boolean isAtOwn(int user_id) {
        // 是否@我.
        ContentMention contentMention = getContentMention();
        if (contentMention != null) {
            if (contentMention.getMention_ids() != null && contentMention.getMention_ids().length > 0) {
                for (String mention_id : contentMention.getMention_ids()) {
                    if (TextUtils.equals(mention_id, user_id + "")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Matches content_type exactly and case-sensitively against "audio/normal". A null
     * content_type gives false, as it does for every TextUtils.equals check in this class.
     */
    public boolean isAudio() {
        return TextUtils.equals("audio/normal", content_type);
    }

    public boolean isContentTip() {
        return TextUtils.equals("tip/content", content_type);
    }

    public boolean isFromLantaRen() {
        return TextUtils.equals("voice_room", from);
    }

    public boolean isGameDice() {
        return TextUtils.equals("game/dice", content_type);
    }

    public boolean isGameFinger() {
        return TextUtils.equals("game/finger", content_type);
    }

    public boolean isGift() {
        return TextUtils.equals("gift/normal", content_type);
    }

    public boolean isImage() {
        return TextUtils.equals("image/normal", content_type);
    }

    public boolean isIs_guide() {
        return is_guide;
    }

    public boolean isIs_near_user() {
        return is_near_user;
    }

    public boolean isIs_visitor_family() {
        return is_visitor_family;
    }

    public boolean isNoble() {
        return noble;
    }

    public boolean isOpenVip() {
        return TextUtils.equals(action, "open_vip");
    }

    /**
     * Keyed on action, not content_type, so a message can have a media content_type and still be a
     * recall event.
     */
    public boolean isRecall() {
        return TextUtils.equals(action, "recall");
    }

    public boolean isRedPacket() {
        return TextUtils.equals("red_packet/normal", content_type);
    }

    public boolean isRoomNotify() {
        return TextUtils.equals(action, "room_notify");
    }

    /**
     * Compares the sender's numeric id with the current user id from RuntimeData, passed through
     * Integer.valueOf. The sender must be set, because getSender().getId() is called without a
     * null check.
     */
    public boolean isSelfSend() {
        return getSender().getId() == Integer.valueOf(RuntimeData.getInstance().getUserId()).intValue();
    }

    /**
     * Reads the stored top flag. isTop and isTopPast instead look at the action of a pin event.
     */
    public boolean isSetTop() {
        return top == 1;
    }

    public boolean isShow_quick_reply() {
        return show_quick_reply;
    }

    public boolean isTelevision() {
        return TextUtils.equals(action, "television");
    }

    public boolean isText() {
        return TextUtils.equals("text/normal", content_type);
    }

    public boolean isTextMention() {
        return TextUtils.equals(action, "mention");
    }

    public boolean isTip() {
        return TextUtils.equals("tip/normal", content_type);
    }

    /**
     * True for both pinning and unpinning events ("top" and "remove_top"). Use isTopPast to tell
     * the removal apart.
     */
    public boolean isTop() {
        return TextUtils.equals(action, "top") || TextUtils.equals(action, "remove_top");
    }

    /**
     * Narrower than isTop: only the "remove_top" action counts.
     */
    public boolean isTopPast() {
        return TextUtils.equals(action, "remove_top");
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_chat_id(String action_chat_id) {
        this.action_chat_id = action_chat_id;
    }

    public void setChat_placeholder(String chat_placeholder) {
        this.chat_placeholder = chat_placeholder;
    }

    public void setChat_tag(ChatTag chat_tag) {
        this.chat_tag = chat_tag;
    }

    public void setClient_seq(String client_seq) {
        this.client_seq = client_seq;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setFree_chat_num(int free_chat_num) {
        this.free_chat_num = free_chat_num;
    }

    public void setFree_chat_num_text(String free_chat_num_text) {
        this.free_chat_num_text = free_chat_num_text;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntimacy_info(IntimacyInfo intimacy_info) {
        this.intimacy_info = intimacy_info;
    }

    public void setIs_guide(boolean is_guide) {
        this.is_guide = is_guide;
    }

    public void setIs_near_user(boolean is_near_user) {
        this.is_near_user = is_near_user;
    }

    public void setIs_payment(int is_payment) {
        this.is_payment = is_payment;
    }

    public void setIs_visitor_family(boolean is_visitor_family) {
        this.is_visitor_family = is_visitor_family;
    }

    public void setLocal_id(long local_id) {
        this.local_id = local_id;
    }

    public void setMention_ids(String mention_ids) {
        this.mention_ids = mention_ids;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public void setNoble_text(String noble_text) {
        this.noble_text = noble_text;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setShow_quick_reply(boolean show_quick_reply) {
        this.show_quick_reply = show_quick_reply;
    }

    public void setShow_red_packet(int show_red_packet) {
        this.show_red_packet = show_red_packet;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTop_expired_at(long top_expired_at) {
        this.top_expired_at = top_expired_at;
    }

    public void setTop_svga_url(String top_svga_url) {
        this.top_svga_url = top_svga_url;
    }


}
