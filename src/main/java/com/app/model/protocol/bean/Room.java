/*
 * Holds the state of one live room as fastjson reads and writes it: user profile fields, counts
 * and texts, notices, ranking and advertising lists, moderation flags, and an action string. Most
 * members are plain getter/setter pairs, and fastjson takes its property names from their
 * snake_case forms. Derived predicates sit on top of the raw fields. action is matched against
 * fixed literals, status and fight_status against single numbers, and noble_level against fixed
 * levels, so callers test one method instead of comparing values themselves. getTag_info creates
 * its object on first use, and isTitle is kept out of serialized output.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Extends BaseProtocol, which declares the user_id accessors that this class overrides further
 * down with its own field.
 */
public class Room extends BaseProtocol {
    private String id;
    private String room_id;
    private String channel_no;
    private String token;
    private String cdn_url;

    private int user_type;
    private int closer_guide_time;
    private String location_text;
    private String user_num;
    private String avatar_url;
    private String nickname;
    private String remark;
    private int sex;
    private int age;
    private Level live_level_info;
    private int hot_text;
    private Level fortune_level_info;
    private String nameplate_url;
    private String live_notice;
    private String room_notice;
    private String online_user_num;
    private List<User> contribute_rank;
    private boolean following;
    private String monologue;
    private String live_describe;
    private String super_number;
    private int noble_level;
    private boolean noble;
    private Mount mount_info;
    private SystemNotice system_notice;
    private int watch_status;
    private String poster_url;
    private int rank_value;
    private String rank_value_text;

    private String violations_description;
    private String forbidden_expired_at;
    private String forbidden_text;
    private boolean forbidden;
    private int user_id;
    private String hot_rank_text;
    private HotRankInfo hot_rank_info;
    private List<TagInfo> top_advertising_info;
    private List<TagInfo> side_advertising_info;
    private boolean is_kick_out;
    private boolean is_operator;
    private boolean is_black;
    private String enter_svga_url;
    private String button_tip;
    private List<String> fast_messages;

    private Guide guide;
    private RecommendHot recommend_hot;
    private String noble_frame_url;
    private String noble_icon_url;
    private String action;
    private List<WishBanner> wishes;
    private String diamond_amount;
    private String diamond_amount_text;
    private String diamond;
    private String duration_text;
    private String click_url;
    private int report_time;

    /**
     * Excluded from fastjson output, so a Room written back to JSON never carries this flag. It
     * changes only through setTitle or setIsTitle.
     */
    @JSONField(serialize = false)
    private boolean isTitle;

    /**
     * The default 0 matches none of isLiving, isLiveEnd or isLiveLeave, so a freshly built Room
     * reports none of those states until a value of 1, 2 or 3 is stored.
     */
    private int status = 0;
    private String content;

    private LevelUpgradeInfo upgrade_info;
    private TagInfo tag_info;
    private String flying_price_text;

    /**
     * Starts as an empty string rather than null, so getDescribe returns "" unless deserialization
     * or setDescribe stores null.
     */
    private String describe = "";

    private int receiver_id;
    private String face_attributes;

    private int praise_interval_time;

    private int praise_interval_number;

    private int fight_id;
    private int fight_status;

    public int getFight_id() {
        return fight_id;
    }

    public void setFight_id(int fight_id) {
        this.fight_id = fight_id;
    }

    public int getFight_status() {
        return fight_status;
    }

    public void setFight_status(int fight_status) {
        this.fight_status = fight_status;
    }

    /**
     * True only when fight_status is exactly 1. The default 0 and every other value give false,
     * and fight_id plays no part in the result.
     */
    public boolean isPkFight(){
        return fight_status == 1;
    }

    public int getPraise_interval_time() {
        return praise_interval_time;
    }

    public void setPraise_interval_time(int praise_interval_time) {
        this.praise_interval_time = praise_interval_time;
    }

    public int getPraise_interval_number() {
        return praise_interval_number;
    }

    public void setPraise_interval_number(int praise_interval_number) {
        this.praise_interval_number = praise_interval_number;
    }

    public String getFlying_price_text() {
        return flying_price_text;
    }

    public void setFlying_price_text(String flying_price_text) {
        this.flying_price_text = flying_price_text;
    }

    public int getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getFace_attributes() {
        return face_attributes;
    }

    public void setFace_attributes(String face_attributes) {
        this.face_attributes = face_attributes;
    }

    public LevelUpgradeInfo getUpgrade_info() {
        return upgrade_info;
    }

    public void setUpgrade_info(LevelUpgradeInfo upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The three status checks compare against 1, 2 and 3 in turn, so at most one of them holds;
     * for example, status 2 makes only isLiveEnd true.
     */
    public boolean isLiving() {
        return 1 == status;
    }

    public boolean isLiveEnd() {
        return 2 == status;
    }

    public boolean isLiveLeave() {
        return 3 == status;
    }

    public List<WishBanner> getWishes() {
        return wishes;
    }

    public void setWishes(List<WishBanner> wishes) {
        this.wishes = wishes;
    }

    public String getDiamond_amount_text() {
        return diamond_amount_text;
    }

    public void setDiamond_amount_text(String diamond_amount_text) {
        this.diamond_amount_text = diamond_amount_text;
    }

    public Room() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getChannel_no() {
        return channel_no;
    }

    public void setChannel_no(String channel_no) {
        this.channel_no = channel_no;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Overrides the BaseProtocol accessor, so the id is kept in this class's own user_id field and
     * getUser_id reads that same field back.
     */
    @Override
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setReport_time(int report_time) {
        this.report_time = report_time;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int getUser_id() {
        return user_id;
    }

    public int getReport_time() {
        return report_time;
    }

    public String getCdn_url() {
        return cdn_url;
    }

    public void setCdn_url(String cdn_url) {
        this.cdn_url = cdn_url;
    }

    /**
     * Each action check below compares action with one literal through TextUtils.equals, which
     * accepts null. A null action therefore makes every one of them false, and because all the
     * literals differ, at most one check is true for a given action.
     */
    public boolean isDetail() {
        return TextUtils.equals(action, "detail");
    }

    public boolean isRedPacketFlying(){
        return TextUtils.equals(action, "red_packet_flying");
    }

    public boolean isMakingWish(){
        return TextUtils.equals(action, "making_wish");
    }
    public boolean isWishList(){
        return TextUtils.equals(action, "wish_list");
    }

    public boolean isFollow() {
        return TextUtils.equals(action, "follow");
    }

    public boolean isOpenNoble() {
        return TextUtils.equals(action, "open_noble");
    }

    public boolean isNobleEnter() {
        return TextUtils.equals(action, "noble_enter");
    }

    public boolean isOnlineNotice() {
        return TextUtils.equals(action, "emperor_online");
    }

    public boolean isPermit() {
        return TextUtils.equals(action, "permit");
    }

    public boolean isActionForbidden() {
        return TextUtils.equals(action, "forbidden");
    }

    /**
     * The annotation stops this derived value from being written as a property when the Room is
     * serialized; it is still computed from action on every call.
     */
    @JSONField(serialize = false)
    public boolean isRecommendHot() {
        return TextUtils.equals(action, "recommend_hot");
    }

    public boolean isSetOperator() {
        return TextUtils.equals(action, "set_operator");
    }
    public boolean isCancelOperator() {
        return TextUtils.equals(action, "cancel_operator");
    }
    public boolean isKickOut() {
        return TextUtils.equals(action, "kick_out");
    }
    public boolean isLiveLevelUpgrade() {
        return TextUtils.equals(action, "live_level_upgrade");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads the boolean forbidden field, which is set directly from data. isActionForbidden is a
     * separate check that only tests whether action equals "forbidden", so the two can disagree.
     */
    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    public String getLocation_text() {
        return location_text;
    }

    public void setLocation_text(String location_text) {
        this.location_text = location_text;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Level getLive_level_info() {
        return live_level_info;
    }

    public void setLive_level_info(Level live_level_info) {
        this.live_level_info = live_level_info;
    }

    public int getHot_text() {
        return hot_text;
    }

    public void setHot_text(int hot_text) {
        this.hot_text = hot_text;
    }

    public Level getFortune_level_info() {
        return fortune_level_info;
    }

    public void setFortune_level_info(Level fortune_level_info) {
        this.fortune_level_info = fortune_level_info;
    }

    public String getNameplate_url() {
        return nameplate_url;
    }

    public void setNameplate_url(String nameplate_url) {
        this.nameplate_url = nameplate_url;
    }

    public int getCloser_guide_time() {
        return closer_guide_time;
    }

    public void setCloser_guide_time(int closer_guide_time) {
        this.closer_guide_time = closer_guide_time;
    }

    public String getOnline_user_num() {
        return online_user_num;
    }

    public void setOnline_user_num(String online_user_num) {
        this.online_user_num = online_user_num;
    }

    public List<User> getContribute_rank() {
        return contribute_rank;
    }

    public void setContribute_rank(List<User> contribute_rank) {
        this.contribute_rank = contribute_rank;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public String getViolations_description() {
        return violations_description;
    }

    public void setViolations_description(String violations_description) {
        this.violations_description = violations_description;
    }

    public String getForbidden_expired_at() {
        return forbidden_expired_at;
    }

    public void setForbidden_expired_at(String forbidden_expired_at) {
        this.forbidden_expired_at = forbidden_expired_at;
    }

    public String getForbidden_text() {
        return forbidden_text;
    }

    public void setForbidden_text(String forbidden_text) {
        this.forbidden_text = forbidden_text;
    }

    /**
     * Prefers remark and falls back to nickname when remark is null or empty. For example, remark
     * "" with nickname "A" gives "A", and remark "B" gives "B" whatever nickname holds. If both
     * are empty, the result is nickname, which may itself be null.
     */
    public String getShowName(){
        return TextUtils.isEmpty(remark)?nickname:remark;
    }

    public List<String> getFast_messages() {
        return fast_messages;
    }

    public void setFast_messages(List<String> fast_messages) {
        this.fast_messages = fast_messages;
    }

    /**
     * Prints only id, user_id, room_id, nickname, action, report_time and avatar_url; every other
     * field is left out of the text.
     */
    @Override
    public String toString() {
        return "Room{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", room_id='" + room_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", action='" + action + '\'' +
                ", report_time=" + report_time +
                "avatar_url"+avatar_url+
                '}';
    }

    public String getSuper_number() {
        return super_number;
    }

    public void setSuper_number(String super_number) {
        this.super_number = super_number;
    }

    public int getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
    }

    /**
     * The noble checks map noble_level one to one: isKnight is 1, isViscount 2, isCount 3,
     * isMarquis 4, isDuke 5 and isKing 6, while isEmperor takes 7 and above. A level of 0 or below
     * satisfies none of them, and none of them reads the separate boolean noble field.
     */
    public boolean isCount() {
        return noble_level==3;
    }

    public boolean isMarquis() {
        return noble_level==4;
    }

    public boolean isViscount(){
        return noble_level==2;
    }

    public boolean isDuke() {
        return noble_level==5;
    }

    public boolean isKing() {
        return noble_level==6;
    }

    /**
     * The only open-ended range: a noble_level of 9 makes isEmperor true and every other noble
     * check false.
     */
    public boolean isEmperor() {
        return noble_level>=7;
    }

    public boolean isKnight() {
        return noble_level==1;
    }

    public String getNoble_frame_url() {
        return noble_frame_url;
    }

    public void setNoble_frame_url(String noble_frame_url) {
        this.noble_frame_url = noble_frame_url;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public Guide getGuide() {
        return guide;
    }

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    public RecommendHot getRecommend_hot() {
        return recommend_hot;
    }

    public void setRecommend_hot(RecommendHot recommend_hot) {
        this.recommend_hot = recommend_hot;
    }

    public HotRankInfo getHot_rank_info() {
        return hot_rank_info;
    }

    public void setHot_rank_info(HotRankInfo hot_rank_info) {
        this.hot_rank_info = hot_rank_info;
    }

    public String getHot_rank_text() {
        return hot_rank_text;
    }

    public void setHot_rank_text(String hot_rank_text) {
        this.hot_rank_text = hot_rank_text;
    }

    public List<TagInfo> getTop_advertising_info() {
        return top_advertising_info;
    }

    public void setTop_advertising_info(List<TagInfo> top_advertising_info) {
        this.top_advertising_info = top_advertising_info;
    }

    public List<TagInfo> getSide_advertising_info() {
        return side_advertising_info;
    }

    public void setSide_advertising_info(List<TagInfo> side_advertising_info) {
        this.side_advertising_info = side_advertising_info;
    }
    /**
     * Boolean accessors named isIs_operator, isIs_kick_out and isIs_black keep the is_ prefix in
     * the field name. After fastjson strips the leading "is" from the getter, the property name
     * still comes out as is_operator and so on.
     */
    public void setIs_operator(boolean is_operator) {
        this.is_operator = is_operator;
    }

    public boolean isIs_operator() {
        return is_operator;
    }

    public void setIs_kick_out(boolean is_kick_out) {
        this.is_kick_out = is_kick_out;
    }

    public boolean isIs_kick_out() {
        return is_kick_out;
    }

    public String getDiamond_amount() {
        return diamond_amount;
    }

    public void setDiamond_amount(String diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public Mount getMount_info() {
        return mount_info;
    }

    public void setMount_info(Mount mount_info) {
        this.mount_info = mount_info;
    }

    public int getWatch_status() {
        return watch_status;
    }

    public void setWatch_status(int watch_status) {
        this.watch_status = watch_status;
    }


    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public String getEnter_svga_url() {
        return enter_svga_url;
    }

    public void setEnter_svga_url(String enter_svga_url) {
        this.enter_svga_url = enter_svga_url;
    }

    public SystemNotice getSystem_notice() {
        return system_notice;
    }

    public void setSystem_notice(SystemNotice system_notice) {
        this.system_notice = system_notice;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    /**
     * Never returns null. A missing tag_info, including one cleared through setTag_info(null), is
     * replaced by a new empty TagInfo that is stored in the field, so changes made to the returned
     * object persist on this Room.
     */
    public TagInfo getTag_info() {
        if (tag_info==null)
            tag_info = new TagInfo();
        return tag_info;
    }

    public void setTag_info(TagInfo tag_info) {
        this.tag_info = tag_info;
    }

    public String getLive_describe() {
        return live_describe;
    }

    public void setLive_describe(String live_describe) {
        this.live_describe = live_describe;
    }

    /**
     * Reads the stored flag only; it is not derived from noble_level, so a Room can have noble
     * true with level 0, or the reverse.
     */
    public boolean isNoble() {
        return noble;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public int getRank_value() {
        return rank_value;
    }

    public void setRank_value(int rank_value) {
        this.rank_value = rank_value;
    }

    public String getRank_value_text() {
        return rank_value_text;
    }

    public void setRank_value_text(String rank_value_text) {
        this.rank_value_text = rank_value_text;
    }

    public String getDuration_text() {
        return duration_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    /**
     * Annotated like the field, so the flag does not come back out through this getter when
     * serializing.
     */
    @JSONField(serialize = false)
    public boolean isTitle() {
        return isTitle;
    }

    /**
     * setTitle and setIsTitle both write the same isTitle field, so either name can be used.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    @JSONField(serialize = false)
    public void setIsTitle(boolean title) {
        isTitle = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing Room and can
     * only be created through one. contribute_rank in Room is typed as a list of User, not of this
     * class.
     */
    public class ContributeUser {
        private int id;

        private String nickname;

        private String avatar_url;

        private int score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

}
