/*
 * Holds one family's data together with yes/no checks derived from it. Plain fields are read and
 * written through matching getters and setters. The checks turn the numeric status, role and
 * visitor_pattern_status codes and the text rank into booleans. All of them except isTourist and
 * isOpenTourist carry serialize = false, so fastjson leaves them out when writing JSON. getTags
 * and getLevel_icon_url build their results from stored fields rather than returning one field,
 * and a second constructor seeds a Family from a MemberGroup.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Gift.GuideInfo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族类
 */
public class Family extends BaseProtocol {

    /**
     * Family id; the MemberGroup constructor fills it from getFamily_id rather than from a field
     * named id.
     */
    private int id;
    private String user_name;
    private String title;
    private String user_avatar_url;
    private String avatar_url;
    private String text;
    private String name;
    private String from;
    private String descriptions;
    /**
     * Member role code read by isPatriarch (1), isElder (2), isInFamily (1 to 3) and isTourist
     * (4); left unset it stays 0 and matches none of them.
     */
    private int role;
    private boolean is_supported_tourist;
    /**
     * isOpenTourist is true only when this is 1.
     */
    private int visitor_pattern_status;
    /**
     * Membership status code tested by the status predicates below, one each for 0, 2, 3, 4, 5 and
     * 6; any other value makes every one of them false.
     */
    private int status;
    private String redPacketId;//红包id
    private String status_text;
    private String role_text;
    private int user_num;
    private int limit_fortune_level;
    private int limit_charm_level;
    private int level;
    private boolean is_join;
    private int limit_join;
    private TagInfo tag;//tag 和tags是一样的 做处理
    private int auth_type;
    private String auth_tip_text;
    private int auth_num;
    private String auth_num_text;
    private String auth_click_url;
    private List<User> members;
    private User patriarch_info;
    private int report_time;
    private GuideInfo guide_info;
    private Button button_info;
    private long active_score;
    private String active_score_text;
    private List<String> chat_top_tags;
    /**
     * Rank kept as text; isOnFamilyList parses it to an int before comparing.
     */
    private String rank;
    private int voice_room_id;
    private String week_rank;
    private String rank_text;
    private int voice_room_status;
    private int voice_room_report_time;
    private boolean is_show_avatar_frame;
    private String mention_color;
    private String chat_bg_url;
    @Deprecated
    private String avatar_frame_url;
    private AvatarFrameInfo avatar_frame_info;
    private String blur_avatar_url;
    /**
     * Fallback icon; getLevel_icon_url returns it only when v1_level_icon_url is null or empty.
     */
    private String level_icon_url;
    /**
     * Preferred over level_icon_url by getLevel_icon_url whenever it is non-empty.
     */
    private String v1_level_icon_url;
    private Level level_info;
    private String decorate_url;
    private String contribute_avatar_url;
    private String top_price_text;
    private String update_type;
    private boolean is_support_voice_room;
    private boolean can_create_voice_room;
    private FamilyLantaRenP voice_room;
    private boolean sign_in;
    private List<Banner> banners;
    private String action;

    public String getAction() {
        return action;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public boolean isSign_in() {
        return sign_in;
    }

    public FamilyLantaRenP getVoice_room() {
        return voice_room;
    }

    public String getContribute_avatar_url() {
        return contribute_avatar_url;
    }

    public void setContribute_avatar_url(String contribute_avatar_url) {
        this.contribute_avatar_url = contribute_avatar_url;
    }

    public boolean isCan_create_voice_room() {
        return can_create_voice_room;
    }

    public boolean isIs_support_voice_room() {
        return is_support_voice_room;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getTop_price_text() {
        return top_price_text;
    }

    public String getDecorate_url() {
        return decorate_url;
    }

    /**
     * Picks the icon by preference: v1_level_icon_url wins unless TextUtils.isEmpty reports it
     * null or empty, otherwise level_icon_url is returned as is, possibly null. Example: v1
     * "b.png" with level "a.png" gives "b.png"; v1 null gives "a.png". This getter is not excluded
     * from serialization, so fastjson writes the resolved value under level_icon_url.
     */
    public String getLevel_icon_url() {
        if (!TextUtils.isEmpty(v1_level_icon_url)){
            return v1_level_icon_url;
        }
        return level_icon_url;
    }

    public String getV1_level_icon_url() {
        return v1_level_icon_url;
    }

    public String getBlur_avatar_url() {
        return blur_avatar_url;
    }

    public String getMention_color() {
        return mention_color;
    }

    public String getChat_bg_url() {
        return chat_bg_url;
    }

    @Deprecated
    public String getAvatar_frame_url() {
        return avatar_frame_url;
    }

    public int getVoice_room_report_time() {
        return voice_room_report_time;
    }

    public int getVoice_room_status() {
        return voice_room_status;
    }

    public String getWeek_rank() {
        return week_rank;
    }

    public String getRank_text() {
        return rank_text;
    }

    public String getRank() {
        return rank;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public long getActive_score() {
        return active_score;
    }

    public List<String> getChat_top_tags() {
        return chat_top_tags;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getActive_score_text() {
        return active_score_text;
    }

    public String getUser_avatar_url() {
        return user_avatar_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public Button getButton_info() {
        return button_info;
    }

    public String getAuth_click_url() {
        return auth_click_url;
    }

    public String getAuth_tip_text() {
        return auth_tip_text;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public GuideInfo getGuide_info() {
        return guide_info;
    }

    public String getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getLimit_charm_level() {
        return limit_charm_level;
    }

    public int getLimit_fortune_level() {
        return limit_fortune_level;
    }

    /**
     * Reads max_user_num, which is declared further down, after the setters.
     */
    public int getMax_user_num() {
        return max_user_num;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this Family.
     */
    public List<User> getMembers() {
        return members;
    }

    public User getPatriarch_info() {
        return patriarch_info;
    }

    public String getName() {
        return name;
    }

    public int getReport_time() {
        return report_time;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public TagInfo getTag() {
        return tag;
    }

    /**
     * Adapts the single tag to a list. Each call builds a new ArrayList holding tag, or an empty
     * list when tag is null, so changing the result never touches this Family. serialize = false
     * keeps fastjson from writing a tags property beside tag.
     */
    @JSONField(serialize = false)
    public List<TagInfo> getTags() {
        List<TagInfo> list = new ArrayList<>();
        if (this.tag != null) {
            list.add(tag);
        }
        return list;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getRole_text() {
        return role_text;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_num() {
        return user_num;
    }

    public int getAuth_num() {
        return auth_num;
    }

    public String getAuth_num_text() {
        return auth_num_text;
    }

    public boolean isIs_show_avatar_frame() {
        return is_show_avatar_frame;
    }

    public boolean isIs_supported_tourist() {
        return is_supported_tourist;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public int getLimit_join() {
        return limit_join;
    }

    public AvatarFrameInfo getAvatar_frame_info() {
        return avatar_frame_info;
    }

    public int getVisitor_pattern_status() {
        return visitor_pattern_status;
    }

    public Level getLevel_info() {
        return level_info;
    }

    /**
     * True only for status 0. An unset int status is also 0, so a Family built by either
     * constructor reports true until status is set.
     */
    @JSONField(serialize = false)
    public boolean isAuth() {
        //待审核
        return status == 0;
    }

    @JSONField(serialize = false)
    public boolean isAlreadyIgnore() {
        //已拒绝
        return status == 2;
    }


    @JSONField(serialize = false)
    public boolean isKickOut() {
        //被踢出
        return status == 5;
    }

    /**
     * True only for status 6, the highest code these predicates test.
     */
    @JSONField(serialize = false)
    public boolean isFamilyDissolution() {
        return status == 6;
    }

    @JSONField(serialize = false)
    public boolean isAlreadyJoinFamily() {
        //是否是家族成员
        return status == 3;
    }

    @JSONField(serialize = false)
    public boolean isExit() {
        //家族成员退出家族
        return status == 4;
    }

    /**
     * Role 4. This check has no serialize = false, so fastjson treats it as a boolean getter and
     * writes it out, computed from role at that moment.
     */
    public boolean isTourist() {
        return role == 4;
    }

    /**
     * Covers roles 1, 2 and 3, so it is true whenever isManager is and also for role 3; role 4
     * (isTourist) and the unset 0 give false.
     */
    @JSONField(serialize = false)
    public boolean isInFamily() {
        return role == 1 || role == 2 || role == 3;
    }

    @JSONField(serialize = false)
    public boolean isElder() {
        return role == 2;
    }

    @JSONField(serialize = false)
    public boolean isPatriarch() {
        return role == 1;
    }

    /**
     * Reads visitor_pattern_status, not is_supported_tourist; only the value 1 gives true. Like
     * isTourist it is not marked serialize = false.
     */
    public boolean isOpenTourist() {
        return visitor_pattern_status == 1;
    }

    /**
     * Patriarch (role 1) or elder (role 2). FamilyLantaRenP.isManager applies the same 1-or-2 test
     * to the voice room's own role field.
     */
    @JSONField(serialize = false)
    public boolean isManager() {
        return isPatriarch() || isElder();
    }

    /**
     * True when rank parses to 1 through 5: "3" gives true, "0" and "6" give false. A null or
     * empty rank returns false before any parsing. A rank that is not an integer makes
     * Integer.parseInt throw NumberFormatException. serialize = false keeps fastjson from calling
     * this while writing JSON.
     */
    @JSONField(serialize = false)
    public boolean isOnFamilyList() {
        return !TextUtils.isEmpty(rank) && Integer.parseInt(rank) > 0 && Integer.parseInt(rank) < 6;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setActive_score(long active_score) {
        this.active_score = active_score;
    }

    public void setActive_score_text(String active_score_text) {
        this.active_score_text = active_score_text;
    }

    public void setAuth_click_url(String auth_click_url) {
        this.auth_click_url = auth_click_url;
    }

    public void setAuth_num(int auth_num) {
        this.auth_num = auth_num;
    }

    public void setAuth_num_text(String auth_num_text) {
        this.auth_num_text = auth_num_text;
    }

    public void setAuth_tip_text(String auth_tip_text) {
        this.auth_tip_text = auth_tip_text;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public void setAvatar_frame_info(AvatarFrameInfo avatar_frame_info) {
        this.avatar_frame_info = avatar_frame_info;
    }

    public void setBlur_avatar_url(String blur_avatar_url) {
        this.blur_avatar_url = blur_avatar_url;
    }

    public void setButton_info(Button button_info) {
        this.button_info = button_info;
    }

    public void setChat_bg_url(String chat_bg_url) {
        this.chat_bg_url = chat_bg_url;
    }

    public void setChat_top_tags(List<String> chat_top_tags) {
        this.chat_top_tags = chat_top_tags;
    }

    public void setDecorate_url(String decorate_url) {
        this.decorate_url = decorate_url;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGuide_info(GuideInfo guide_info) {
        this.guide_info = guide_info;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public void setIs_show_avatar_frame(boolean is_show_avatar_frame) {
        this.is_show_avatar_frame = is_show_avatar_frame;
    }

    public void setIs_support_voice_room(boolean is_support_voice_room) {
        this.is_support_voice_room = is_support_voice_room;
    }

    public void setIs_supported_tourist(boolean is_supported_tourist) {
        this.is_supported_tourist = is_supported_tourist;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimit_charm_level(int limit_charm_level) {
        this.limit_charm_level = limit_charm_level;
    }

    public void setLimit_fortune_level(int limit_fortune_level) {
        this.limit_fortune_level = limit_fortune_level;
    }

    public void setLimit_join(int limit_join) {
        this.limit_join = limit_join;
    }

    public void setMax_user_num(int max_user_num) {
        this.max_user_num = max_user_num;
    }

    public void setMembers(List<User> members) {
        this.members = members;
    }

    public void setMention_color(String mention_color) {
        this.mention_color = mention_color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatriarch_info(User patriarch_info) {
        this.patriarch_info = patriarch_info;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRank_text(String rank_text) {
        this.rank_text = rank_text;
    }

    public void setReport_time(int report_time) {
        this.report_time = report_time;
    }

    /**
     * Every role check reads this field live, so setting it changes isManager, isInFamily and the
     * rest at once.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public void setRole_text(String role_text) {
        this.role_text = role_text;
    }

    public void setSign_in(boolean sign_in) {
        this.sign_in = sign_in;
    }

    /**
     * Every status check reads this field live, so one call here moves the object between isAuth,
     * isKickOut and the others.
     */
    public void setStatus(int status) {
        this.status = status;
    }


    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_price_text(String top_price_text) {
        this.top_price_text = top_price_text;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setUser_avatar_url(String user_avatar_url) {
        this.user_avatar_url = user_avatar_url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public void setV1_level_icon_url(String v1_level_icon_url) {
        this.v1_level_icon_url = v1_level_icon_url;
    }

    public void setVisitor_pattern_status(int visitor_pattern_status) {
        this.visitor_pattern_status = visitor_pattern_status;
    }

    public void setVoice_room(FamilyLantaRenP voice_room) {
        this.voice_room = voice_room;
    }

    public void setVoice_room_id(int voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public void setVoice_room_report_time(int voice_room_report_time) {
        this.voice_room_report_time = voice_room_report_time;
    }

    public void setVoice_room_status(int voice_room_status) {
        this.voice_room_status = voice_room_status;
    }

    public void setWeek_rank(String week_rank) {
        this.week_rank = week_rank;
    }

    public void setLevel_icon_url(String level_icon_url) {
        this.level_icon_url = level_icon_url;
    }

    public void setLevel_info(Level level_info) {
        this.level_info = level_info;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCan_create_voice_room(boolean can_create_voice_room) {
        this.can_create_voice_room = can_create_voice_room;
    }

    @Deprecated
    public void setAvatar_frame_url(String avatar_frame_url) {
        this.avatar_frame_url = avatar_frame_url;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * Declared after the accessors that use it; Java allows field declarations anywhere in the
     * class body.
     */
    private int max_user_num;


    /**
     * Declaring the MemberGroup constructor removes Java's implicit no-argument constructor, so
     * this explicit one keeps new Family() and reflective no-argument creation available.
     */
    public Family() {
    }

    /**
     * Copies eight values from the group, with getFamily_id going to id. Every other field keeps
     * its default of 0, false or null, so status and role are 0 and isAuth reports true. A null
     * group throws NullPointerException on the first read.
     */
    public Family(MemberGroup group) {
        this.id = group.getFamily_id();
        this.user_name = group.getUser_name();
        this.title = group.getTitle();
        this.user_avatar_url = group.getUser_avatar_url();
        this.avatar_url = group.getAvatar_url();
        this.text = group.getText();
        this.name = group.getName();
        this.from = group.getFrom();
    }


}
