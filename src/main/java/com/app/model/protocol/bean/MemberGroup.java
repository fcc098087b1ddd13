/*
 * Holds one group session event: `action` names what happened, and the other fields carry the
 * member, sender, voice room, family and display details that go with it. Each is-predicate
 * compares one field with a fixed literal through `TextUtils.equals`, so a null field makes every
 * predicate on it false. Because `action` holds a single value, at most one action predicate is
 * true at a time. Values are set through the plain setters, whose names match the snake_case
 * fields. The object keeps no other state and needs no order of calls.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 会话返回数据
 */
public class MemberGroup extends BaseProtocol {

    private String id;
    /**
     * 动作类型
     */
    private String action;
    // 内容
    private String content;

    private String text;
    /**
     * 成员ID
     */
    private String action_chat_id;
    /**
     * 头像url
     */
    private String avatar_url;
    /**
     * 用户名称
     */
    private String user_name;
    /**
     * Separate from `avatar_url`: each has its own getter and setter, and neither falls back to
     * the other when empty.
     */
    private String user_avatar_url;
    /**
     * 管理员的id列表
     */
    private String manager_user_ids;
    /**
     * A nested user object that `toString` prints through its own `toString`, or as "null" when
     * unset.
     */
    private User sender;
    private String title;
    private String describe;
    private String name;
    private String from;
    /**
     * Read only by isFullLantaRen and isInsideLantaRen; it is a separate field from action, so
     * those two checks don't depend on the action value.
     */
    private String type;
    /**
     * Reads 0 when never set, because it is a primitive int; the same default holds for
     * `voice_room_id` and `family_id`.
     */
    private int role;
    private String descriptions;

    private String level_icon_url;

    private int voice_room_id;
    private boolean can_create_voice_room;
    private String click_url;
    private int family_id;
    private String file_url;
    private LevelUpgradeInfo upgrade_info;

    public String getAction() {
        return action;
    }

    public String getAction_chat_id() {
        return action_chat_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public int getFamily_id() {
        return family_id;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }

    public String getManager_user_ids() {
        return manager_user_ids;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public User getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public LevelUpgradeInfo getUpgrade_info() {
        return upgrade_info;
    }

    public String getUser_avatar_url() {
        return user_avatar_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }

    /**
     * Like every action predicate here, a null `action` returns false rather than throwing, since
     * `TextUtils.equals` accepts null on either side.
     */
    public boolean isEnter() {
        return TextUtils.equals(action, "enter");
    }

    /**
     * 更新会话名
     */
    public boolean isUpdateName() {
        return TextUtils.equals(action, "update_name");
    }

    /**
     * 更新角色
     */
    public boolean isUpdateRole() {
        return TextUtils.equals(action, "update_role");
    }


    /**
     * 踢出会话
     */
    public boolean isKick() {
        return TextUtils.equals(action, "kick");
    }

    /**
     * 关闭了访客模式
     */
    public boolean isCloseVisitorPattern() {
        return TextUtils.equals(action, "close_visitor_pattern");
    }

    public boolean isAuthRemind() {
        return TextUtils.equals(action, "auth_remind");
    }
    /**
     * 解散
     */
    public boolean isDisband() {
        return TextUtils.equals(action, "disband");
    }

    /**
     * 加入
     */
    public boolean isJoin() {
        return TextUtils.equals(action, "join");
    }

    /**
     * 处罚
     */
    public boolean isPunish() {
        return TextUtils.equals(action, "punish");
    }

    /**
     * 推荐
     */
    public boolean isRecommend() {
        return TextUtils.equals(action, "recommend");
    }

    /**
     * Excluded from fastjson serialization, so no derived boolean property is written for it. Only
     * this and the two `type` checks carry the exclusion; fastjson treats the other is-predicates
     * as ordinary boolean getters.
     */
    @JSONField(serialize = false)
    public boolean isCreateLantaRen() {
        return TextUtils.equals(action, "create_voice_room");
    }

    /**
     * Matches the closing counterpart of the create literal; unlike `isCreateLantaRen`, it has no
     * serialization exclusion.
     */
    public boolean isCloseLantaRen() {
        return TextUtils.equals(action, "close_voice_room");
    }

    /**
     * Plain field getter; unlike isCreateLantaRen it reflects the can_create_voice_room flag, not
     * the action string.
     */
    public boolean isCan_create_voice_room() {
        return can_create_voice_room;
    }

    @JSONField(serialize = false)
    public boolean isFullLantaRen() {
        // "full" and "inside" are exclusive values of `type`, so at most one of these two checks
        // is true; a null or any other `type` makes both false.
        return TextUtils.equals(type, "full");
    }

    @JSONField(serialize = false)
    public boolean isInsideLantaRen() {
        return TextUtils.equals(type, "inside");
    }

    /**
     * Reads only `action`; the text that goes with this event is held separately in `describe` or
     * `descriptions`, which this check never looks at.
     */
    public boolean isUpdateLantaRenDes() {
        return TextUtils.equals(action, "voice_room_describe");
    }
    /**
     * 家族等级提升
     **/
    public boolean isFamilyLevelUpgrade() {
        return TextUtils.equals(action, "family_level_upgrade");
    }

    /**
     * 设置长辈
     **/
    public boolean isSetElder() {
        return TextUtils.equals(action, "set_elder");
    }

    /**
     * 取消长辈
     **/
    public boolean isCancelElder() {
        return TextUtils.equals(action, "cancel_elder");
    }
    /**
     * 贡献榜头像有更新
     */
    public boolean isUpdateRankAvatar() {
        return TextUtils.equals(action, "contribute_avatar");
    }

    /**
     * setter
     */
    public void setUser_avatar_url(String user_avatar_url) {
        // Setters assign the given value as is, without null checks or trimming, so a setter can
        // clear a field to null and turn its predicates false.
        this.user_avatar_url = user_avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAction_chat_id(String action_chat_id) {
        this.action_chat_id = action_chat_id;
    }

    /**
     * Changing `action` switches which predicate returns true. The value is not checked against
     * the known literals, so an unknown value makes every action predicate false.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setManager_user_ids(String manager_user_ids) {
        this.manager_user_ids = manager_user_ids;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVoice_room_id(int voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCan_create_voice_room(boolean can_create_voice_room) {
        this.can_create_voice_room = can_create_voice_room;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setLevel_icon_url(String level_icon_url) {
        this.level_icon_url = level_icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpgrade_info(LevelUpgradeInfo upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    @Override
    public String toString() {
        // Lists only `id`, `action`, `content`, `action_chat_id`, `manager_user_ids`, `sender`,
        // `family_id`, `click_url` and `file_url`; fields such as `type`, `role`, `text`, the
        // avatar URLs and the voice room data never appear in the output.
        return "MemberGroup{" +
                "id='" + id + '\'' +
                ", action='" + action + '\'' +
                ", content='" + content + '\'' +
                ", action_chat_id='" + action_chat_id + '\'' +
                ", manager_user_ids='" + manager_user_ids + '\'' +
                ", sender=" + sender +
                ", family_id=" + family_id +
                ", click_url='" + click_url + '\'' +
                ", file_url='" + file_url + '\'' +
                '}';
    }
}
