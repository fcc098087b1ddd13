/*
 * Holds one interaction message: the string action names the kind of event, and the other fields
 * carry payload for all kinds, such as texts, URLs, a user list, anchor profile text, intimacy,
 * newbie task and red-packet data. Callers classify a message through the isX predicates. Each
 * compares action to its own distinct literal with TextUtils.equals, so at most one is true, and
 * all are false when action is null or unknown. The other members only store and return fields;
 * any field left unset keeps its Java default of null, 0 or false.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class InterAction extends BaseProtocol {
    /**
     * The only field the isX predicates read. Matching is exact and case-sensitive, so "Intimacy"
     * or "intimacy " satisfies none of them.
     */
    private String action;
    /**
     * Nothing in this class interprets status; it is only stored, returned and printed by
     * toString.
     */
    private int status;
    /**
     * Kept separate from action: no predicate reads type, so a message is classified by action
     * alone, whatever type holds.
     */
    private String type;
    /**
     * 时间戳
     */
    private long created_at;
    private int num;
    /**
     * 标题
     */
    private String title;
    /**
     * 详情
     */
    private String content;
    /**
     * 地址
     */
    private String image_url;
    private String icon_url;
    private String describe;

    /**
     * Primitive boolean, so an absent value reads as false through isGuide_follow rather than as
     * null.
     */
    private boolean guide_follow;

    private String sub_title;
    private int duration;

    /**
     * 头像地址
     */
    private String avatar_url;
    private String click_url;

    private String svga_url;


    /**
     * user相关
     */
    private int user_id;
    /**
     * Null until set. getUsers and setUsers pass the list reference through without copying, so a
     * change made through either holder is seen by the other.
     */
    private List<User> users;

    private String dialog_id;

    /**
     * Same LevelUpgradeInfo type that MedalWS carries under the same name.
     */
    private LevelUpgradeInfo upgrade_info;

    /**
     * 地区黑名单
     */
    private boolean is_block_district;

    /**
     * 条件-好友
     */
    private boolean is_show_condition_friend;

    private boolean is_show_live_tag;

    private String anchor_height_text;

    /**
     * 主播职业
     */
    private String anchor_occupation;
    /**
     * 主播的年龄
     */
    private String anchor_age_text;

    private String button_content;

    private String anchor_nickname;
    private int anchor_sex;
    /**
     * Held as a String, unlike the int anchor_sex, and stored apart from anchor_age_text; no
     * method here converts or relates the two.
     */
    private String anchor_age;
    /**
     * Plain int count: it reads 0 both when the value is absent and when it is zero, and nothing
     * here tells the two apart.
     */
    private int follow_me_num;
    private String tip;
    /**
     * 合并展示的tip条数
     */
    private int sub_tip_num;
    /**
     * 亲密度
     */
    private IntimacyInfo intimacy_info;
    /**
     * 亲密值升级信息
     */
    private IntimacyInfo intimacy_upgrade_info;
    /**
     * 新手任务数据
     */
    private NewBieTaskInfo newbie_task_info;
    /**
     * 系统红包进度
     */
    private RedPacketProgress system_red_packet_progress;
    /**
     * 系统红包id
     */
    private int red_packet_id;
    /**
     * 系统红包雨倒计时
     */
    private int red_packet_duration;
    /**
     * 系统红包雨准备时长
     */
    private int ready_duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * Overrides BaseProtocol's accessor, so code holding this object as a BaseProtocol reads and
     * writes this class's own user_id field, the one toString prints.
     */
    @Override
    public int getUser_id() {
        return user_id;
    }

    @Override
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Null-safe: TextUtils.equals returns false when action is null instead of throwing, and true
     * only for the whole string free_chat_card. Every predicate below follows this same pattern
     * with its own literal.
     */
    public boolean isFreeChatCard() {
        return TextUtils.equals("free_chat_card", action);
    }

    /**
     * The literal is compared exactly as written, so editing its spelling changes which incoming
     * actions this method recognises.
     */
    public boolean isCloseOnlineParing() {
        return TextUtils.equals("close_online_paring", action);
    }

    /**
     * Matches only intimacy. The intimacy_info and intimacy_upgrade_info objects are read
     * separately through their getters, and either may be null.
     */
    public boolean isIntimacy() {
        return TextUtils.equals("intimacy", action);
    }

    public boolean isFeedNotice() {
        return TextUtils.equals("feed_notice", action);
    }

    /**
     * Tests the literal chat_guide, which does not follow the method name; search by the literal
     * when tracing where this action is produced.
     */
    public boolean isNewMessageGuide() {
        return TextUtils.equals("chat_guide", action);
    }

    /**
     * Matches only the exact word fans. A value such as fans_list gives false, because the
     * comparison is whole-string, not prefix.
     */
    public boolean isNewFans() {
        return TextUtils.equals("fans", action);
    }

    public boolean isGuideUpdateProfile() {
        return TextUtils.equals("guide_update_profile", action);
    }

    public boolean isDisturb() {
        return TextUtils.equals("disturb", action);
    }

    public boolean isVisitor() {
        return TextUtils.equals("visitor", action);
    }

    public boolean isDailyBonus() {
        return TextUtils.equals("daily_bonus", action);
    }

    public boolean isTodayFate() {
        return TextUtils.equals("today_fate", action);
    }

    public boolean isFollowFeedNotify() {
        return TextUtils.equals("follow_feed_notify", action);
    }

    public boolean isInputtStatus() {
        return TextUtils.equals("input_status", action);
    }

    /**
     * fastjson treats a public boolean isX() method as a property and writes it on serialization;
     * serialize = false keeps this predicate out of the JSON output.
     */
    @JSONField(serialize = false)
    public boolean isRemoveGuide() {
        return TextUtils.equals("remove_guide", action);
    }

    @JSONField(serialize = false)
    public boolean isFortuneUpgradePopup() {
        return TextUtils.equals("fortune_level_upgrade_popup", action);
    }

    @JSONField(serialize = false)
    public boolean isCloseNewbieTaskGuide() {
        // close_newbie_task_guide and newbie_task_info are different literals, so a message
        // matches at most one of this method and isNewbieTaskInfo.
        return TextUtils.equals("close_newbie_task_guide", action);
    }

    @JSONField(serialize = false)
    public boolean isFeedGuide() {
        return TextUtils.equals("feed_guide", action);
    }

    @JSONField(serialize = false)
    public boolean isBlockLogin() {
        return TextUtils.equals("block_login", action);
    }

    @JSONField(serialize = false)
    public boolean isLiveFreeTag() {
        // Matches show_free_tab, a literal that differs from the method name.
        return TextUtils.equals("show_free_tab", action);
    }

    @JSONField(serialize = false)
    public boolean isInviteSeeLive() {
        return TextUtils.equals("invite_see_live", action);
    }

    @JSONField(serialize = false)
    public boolean isCharmUpgradePopup() {
        // Like isFortuneUpgradePopup, this only tests action. getUpgrade_info is not consulted, so
        // its null case is left to the caller.
        return TextUtils.equals("charm_level_upgrade_popup", action);
    }

    @JSONField(serialize = false)
    public boolean isRabThrowBall() {
        // Matches rob_throw_ball. Its counterpart isCloseThrowBall matches close_throw_ball, and
        // the two never both hold.
        return TextUtils.equals("rob_throw_ball", action);
    }

    @JSONField(serialize = false)
    public boolean isCloseThrowBall() {
        return TextUtils.equals("close_throw_ball", action);
    }

    @JSONField(serialize = false)
    public boolean isFollowLiveRemind() {
        return TextUtils.equals("follow_live_remind", action);
    }

    @JSONField(serialize = false)
    public boolean isNewbieTaskInfo() {
        // Only tests action. It does not check that getNewbie_task_info() returns a non-null
        // object, so callers reading that field must handle null themselves.
        return TextUtils.equals("newbie_task_info", action);
    }

    /**
     * 超爆信息
     *
     * @return boolean
     */
    public boolean isSuperExposure() {
        // The operands are in reverse order from the other predicates, which changes nothing:
        // TextUtils.equals gives the same result either way, including false for a null action.
        return TextUtils.equals(action, "super_exposure");
    }

    /**
     * 系统红包进度action
     *
     * @return boolean
     */
    public boolean isSystemRedPacketProgress() {
        // A true result does not guarantee that getSystem_red_packet_progress() is non-null; that
        // object is stored independently and stays null when absent.
        return TextUtils.equals("system_red_packet_progress", action);
    }

    /**
     * 系统红包雨action
     *
     * @return boolean
     */
    public boolean isRedpacketRain() {
        // red_packet_id, red_packet_duration and ready_duration are separate ints that read 0 when
        // never set; this method examines none of them.
        return TextUtils.equals("red_packet_rain", action);
    }

    @Override
    public String toString() {
        // Prints only the fields concatenated here, so anchor, intimacy upgrade, newbie task and
        // red-packet values never appear in a log line. Null strings print as null, and users and
        // intimacy_info print through their own toString.
        return "InterAction{action='" + action + '\'' + ", created_at=" + created_at + ", user_id=" + user_id + ", status=" + status + ", num=" + num + ", content='" + content + '\'' + ", title='" + title + '\'' + ", sub_title='" + sub_title + '\'' + ", duration=" + duration + ", avatar_url='" + avatar_url + '\'' + ", click_url='" + click_url + '\'' + ", users=" + users + ", type='" + type + '\'' + ", guide_follow=" + guide_follow + ", dialog_id='" + dialog_id + '\'' + ", intimacy_info=" + intimacy_info + '}';
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public boolean isGuide_follow() {
        return guide_follow;
    }

    public void setGuide_follow(boolean guide_follow) {
        this.guide_follow = guide_follow;
    }

    public int getSub_tip_num() {
        return sub_tip_num;
    }

    public void setSub_tip_num(int sub_tip_num) {
        this.sub_tip_num = sub_tip_num;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public LevelUpgradeInfo getUpgrade_info() {
        return upgrade_info;
    }

    public void setUpgrade_info(LevelUpgradeInfo upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    /**
     * The accessor keeps the field's is_ prefix, giving isIs_block_district. The primitive boolean
     * reads false when the value was never set.
     */
    public boolean isIs_block_district() {
        return is_block_district;
    }

    public void setIs_block_district(boolean is_block_district) {
        this.is_block_district = is_block_district;
    }

    public String getAnchor_height_text() {
        return anchor_height_text;
    }

    public void setAnchor_height_text(String anchor_height) {
        this.anchor_height_text = anchor_height;
    }

    public String getAnchor_occupation() {
        return anchor_occupation;
    }

    public void setAnchor_occupation(String anchor_occupation) {
        this.anchor_occupation = anchor_occupation;
    }

    public boolean isIs_show_live_tag() {
        return is_show_live_tag;
    }

    public void setIs_show_live_tag(boolean is_show_live_tag) {
        this.is_show_live_tag = is_show_live_tag;
    }

    public String getAnchor_age_text() {
        return anchor_age_text;
    }

    public void setAnchor_age_text(String anchor_age_text) {
        this.anchor_age_text = anchor_age_text;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public int getAnchor_sex() {
        return anchor_sex;
    }

    public void setAnchor_sex(int anchor_sex) {
        this.anchor_sex = anchor_sex;
    }

    public String getAnchor_age() {
        return anchor_age;
    }

    public void setAnchor_age(String anchor_age) {
        this.anchor_age = anchor_age;
    }

    public int getFollow_me_num() {
        return follow_me_num;
    }

    public void setFollow_me_num(int follow_me_num) {
        this.follow_me_num = follow_me_num;
    }

    public String getButton_content() {
        return button_content;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public IntimacyInfo getIntimacy_info() {
        return intimacy_info;
    }

    public void setIntimacy_info(IntimacyInfo intimacy_info) {
        this.intimacy_info = intimacy_info;
    }

    public IntimacyInfo getIntimacy_upgrade_info() {
        return intimacy_upgrade_info;
    }

    public void setIntimacy_upgrade_info(IntimacyInfo intimacy_upgrade_info) {
        this.intimacy_upgrade_info = intimacy_upgrade_info;
    }

    public boolean isIs_show_condition_friend() {
        return is_show_condition_friend;
    }

    public void setIs_show_condition_friend(boolean is_show_condition_friend) {
        this.is_show_condition_friend = is_show_condition_friend;
    }

    public NewBieTaskInfo getNewbie_task_info() {
        return newbie_task_info;
    }

    public void setNewbie_task_info(NewBieTaskInfo newbie_task_info) {
        this.newbie_task_info = newbie_task_info;
    }

    public int getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(int red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public int getRed_packet_duration() {
        return red_packet_duration;
    }

    public void setRed_packet_duration(int red_packet_duration) {
        this.red_packet_duration = red_packet_duration;
    }

    public int getReady_duration() {
        return ready_duration;
    }

    public void setReady_duration(int ready_duration) {
        this.ready_duration = ready_duration;
    }

    public RedPacketProgress getSystem_red_packet_progress() {
        return system_red_packet_progress;
    }

    public void setSystem_red_packet_progress(RedPacketProgress system_red_packet_progress) {
        this.system_red_packet_progress = system_red_packet_progress;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
