/*
 * Holds one gift record that is read from and written to JSON through fastjson annotations and
 * extends BaseProtocol. Most members are plain accessors over the fields. The rest are derived
 * checks that classify the gift from three strings: from (matched by substring or exact value),
 * type and push_type (matched exactly). isMySend and isMyReceive compare the sender or receiver id
 * with the user held by BaseRuntimeData, so their answer depends on shared app state at call time.
 * Derived checks carry serialize=false so they are not written out as extra properties, and two
 * nested classes hold optional guide and custom-tag display data.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 礼物协议 Gift
 */
public class Gift extends BaseProtocol {

    private String id;
    private String name;
    private String svga_url;
    private String click_url;
    private String image_url;
    private String diamond;//金额
    private String amount;
    private String content;
    private String type;
    private String from; // 礼物来源
    private String push_type;
    private String tag_url;
    private String desc;
    private String title; // 送礼属性
    /**
     * Nested object that may be null when not set; see GuideInfo below for its fields and the
     * default of is_show.
     */
    private GuideInfo guide_info;
    private String audio_url;
    private String unit;
    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long continued_time;//持续时间
    private String unit_text;
    private long created_at;//我的使者专属礼物创建时间
    private List<String> user_ids;//使者专属礼物接收者的id列表
    private String description;//描述
    private int receiver_id;//接收者id
    private String receiver_nickname;//接收者昵称
    private String receiver_avatar_url;//接收者头像url
    private int voice_room_id;//接受者语音房id
    private int surplus_num;//礼物剩余数量
    private int num;
    private int max_amount;
    /**
     * isMySend reads this; when it is null that check returns false.
     */
    private User sender;//当消息内容为使者专属礼物时的赠送者用户
    /**
     * isMyReceive reads this; when it is null that check returns false.
     */
    private User receiver;//当消息内容为使者专属礼物时的接收者用户
    private int max_num;
    private int family_id;


    private int price;//礼物单价
    private int group_id;//受赠者群聊id
    private String room_id;//CP所在房间ID
    /**
     * Independent of the int highlight field below; nothing in this class keeps the two in step.
     */
    private boolean is_highlight;
    /**
     * Separate from the select flag declared further down; the two are not linked here.
     */
    private boolean is_selected;
    private int intimacy;// 亲密度
    private CustomTagInfo custom_tag_info;
    private String animation_url;
    private String banner_svga_url; // 全服礼物动画
    private int highlight;
    private String tip;

    private int diamond_amount;

    private String noble_frame_url;//ios背包贵族头像框
    /**
     * Reached through two accessor pairs, isIs_bag/setIs_bag and isBag/setBag, both on this one
     * field, so a write through either pair is what the other pair reads.
     */
    private boolean is_bag = false;//是否从背包拿的
    private int noble_level;//背包里贵族礼物代表的贵族档位

    private boolean show_custom_anim; // 是否展示自定义效果

    /** Set by the page in front that plays this gift, so the app-wide handler (WsMessageHandler) leaves it. */
    @JSONField(serialize = false, deserialize = false)
    public boolean played;

    public boolean isShow_custom_anim() {
        return show_custom_anim;
    }

    public void setShow_custom_anim(boolean show_custom_anim) {
        this.show_custom_anim = show_custom_anim;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public void setVoice_room_id(int voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GuideInfo getGuide_info() {
        return guide_info;
    }

    public void setGuide_info(GuideInfo guide_info) {
        this.guide_info = guide_info;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getContinued_time() {
        return continued_time;
    }

    public void setContinued_time(long continued_time) {
        this.continued_time = continued_time;
    }

    public String getUnit_text() {
        return unit_text;
    }

    public void setUnit_text(String unit_text) {
        this.unit_text = unit_text;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiver_nickname() {
        return receiver_nickname;
    }

    public void setReceiver_nickname(String receiver_nickname) {
        this.receiver_nickname = receiver_nickname;
    }

    public String getReceiver_avatar_url() {
        return receiver_avatar_url;
    }

    public void setReceiver_avatar_url(String receiver_avatar_url) {
        this.receiver_avatar_url = receiver_avatar_url;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(int max_amount) {
        this.max_amount = max_amount;
    }

    /**
     * True only when a sender is set and its id equals the id of the current user from
     * BaseRuntimeData; the comparison runs at each call, so the result can change if the current
     * user there changes after the gift is built.
     */
    @JSONField(serialize = false)
    public boolean isMySend() {
        return (sender != null && sender.getId() == BaseRuntimeData.getInstance().getUser().getId());
    }

    /**
     * Same test as isMySend but against receiver; if sender and receiver both carry the current
     * user's id, both checks are true for one gift.
     */
    @JSONField(serialize = false)
    public boolean isMyReceive() {
        return (receiver != null && receiver.getId() == BaseRuntimeData.getInstance().getUser().getId());
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Declared after its accessors; defaults to false and is a separate flag from is_selected.
     */
    private boolean select;

    /**
     * Lists only identity, source and media fields plus surplus_num; prices, counts, users and ids
     * of rooms or groups are left out, so two gifts differing only there print the same text.
     */
    @Override
    public String toString() {
        return "Gift{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", surplus_num=" + surplus_num +
                ", image_url='" + image_url + '\'' +
                ", svga_url='" + svga_url + '\'' +
                ", created_at=" + created_at +
                ", from='" + from + '\'' +
                ", type='" + type + '\'' +
                ", push_type='" + push_type + '\'' +
                ", tag_url='" + tag_url + '\'' +
                ", banner_svga_url='" + banner_svga_url + '\'' +
                '}';
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public CustomTagInfo getCustom_tag_info() {
        return custom_tag_info;
    }

    public void setCustom_tag_info(CustomTagInfo custom_tag_info) {
        this.custom_tag_info = custom_tag_info;
    }

    public String getBanner_svga_url() {
        return banner_svga_url;
    }

    public void setBanner_svga_url(String banner_svga_url) {
        this.banner_svga_url = banner_svga_url;
    }

    /**
     * Substring match, so an empty or null from gives false, and from "voice_room" gives true
     * because it contains "room"; every gift that isFullLantaRenGift accepts is therefore also a
     * room gift.
     */
    @JSONField(serialize = false)
    public boolean isRoomGift() {
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        return from.contains("room");
    }

    /**
     * Exact match against two values; TextUtils.equals is null-safe, so a null from gives false,
     * and a from of just "room" is false here though isRoomGift is true.
     */
    @JSONField(serialize = false)
    public boolean isFullLantaRenGift() {
        return TextUtils.equals(from, "voice_room") || TextUtils.equals(from, "all_mic");
    }

    /**
     * Substring match like isRoomGift; a from value containing both "group" and "family" makes
     * this and isFamilyGift true at once.
     */
    @JSONField(serialize = false)
    public boolean isGroupGift() {
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        return from.contains("group");
    }

    /**
     * Empty or null from gives false before contains is reached, which would otherwise throw on
     * null.
     */
    @JSONField(serialize = false)
    public boolean isFamilyGift() {
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        return from.contains("family");
    }

    /**
     * Exact match on type; this and the other type checks compare the same field with distinct
     * literals, so at most one of them is true.
     */
    @JSONField(serialize = false)
    public boolean isRedPacket() {
        return TextUtils.equals(type, "red_packet");
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public boolean isIs_highlight() {
        return is_highlight;
    }

    public void setIs_highlight(boolean is_highlight) {
        this.is_highlight = is_highlight;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Exact match, unlike the substring checks above, so a from that merely contains
     * "recommend_hot" gives false.
     */
    @JSONField(serialize = false)
    public boolean isRecommendHot() {
        return TextUtils.equals(from, "recommend_hot");
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getDiamond_amount() {
        return diamond_amount;
    }

    public void setDiamond_amount(int diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    /**
     * The literal is the receiver of equals, so a null push_type gives false instead of throwing;
     * a push_type that is neither "all" nor "private" makes this and isPrivateGift both false.
     */
    @JSONField(serialize = false)
    public boolean isAllGift() {
        return "all".equals(push_type);
    }

    @JSONField(serialize = false)
    public boolean isPrivateGift() {
        return "private".equals(push_type);
    }

    /**
     * Exact match on type; null gives false.
     */
    @JSONField(serialize = false)
    public boolean isNomalGift() {
        return "normal".equals(type);
    }

    @JSONField(serialize = false)
    public boolean isVipGift() {
        return "vip".equals(type);
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Exact match, so a type of "designation_custom" is false here and true only for
     * isCustomDesignation.
     */
    @JSONField(serialize = false)
    public boolean isDesignation() {
        return TextUtils.equals("designation", type);
    }

    @JSONField(serialize = false)
    public boolean isCustomDesignation() {
        return TextUtils.equals("designation_custom", type);
    }

    @JSONField(serialize = false)
    public boolean isLuckDraw() {
        return TextUtils.equals(type, "luck_draw");
    }

    public String getNoble_frame_url() {
        return noble_frame_url;
    }

    public void setNoble_frame_url(String noble_frame_url) {
        this.noble_frame_url = noble_frame_url;
    }

    /**
     * Same field as isBag below.
     */
    public boolean isIs_bag() {
        return is_bag;
    }

    public void setIs_bag(boolean is_bag) {
        this.is_bag = is_bag;
    }

    public boolean isBag() {
        return is_bag;
    }

    public void setBag(boolean bag) {
        is_bag = bag;
    }

    public int getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing Gift; holds the guide
     * display strings, and is_show starts true so the guide reads as shown unless set false.
     */
    public class GuideInfo {

        private String image_url; // 图片
        private String bg_url;// 背景图
        private String name; // 名字
        private String content; // 文案
        private String client_url;
        private String tag_url;
        private String redirect_url;
        private boolean is_show = true;

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getBg_url() {
            return bg_url;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getClient_url() {
            return client_url;
        }

        public void setClient_url(String client_url) {
            this.client_url = client_url;
        }

        public String getTag_url() {
            return tag_url;
        }

        public void setTag_url(String tag_url) {
            this.tag_url = tag_url;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * Non-static inner class like GuideInfo; color is kept as a plain string, and turning it into
     * a color value is left to whoever displays the tag.
     */
    public class CustomTagInfo {
        private String bg_url;
        private String text;
        private String color;

        public String getBg_url() {
            return bg_url;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
