/*
 * Holds one user's profile and account state as a mutable bean that extends BaseProtocol, with
 * many private fields whose accessors keep the fields' snake_case spelling. Most members are plain
 * getter and setter pairs. A few methods work out a value instead of returning a field: flag tests
 * that compare an int code with fixed numbers, a fallback from one icon URL to another, a lazily
 * created diamond_info, a display name that prefers the remark, and toRoom, which copies five
 * fields into a new Room. Members marked with fastjson's JSONField(serialize = false) are left out
 * of serialized output. Setters store the reference they are given, so lists and nested objects
 * are shared with whoever passed them in, and nothing is synchronized.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 用户实体
 */

public class User extends BaseProtocol {

    /**
     * Leaves every field at its declared default: sex -1, following and is_show_id_card_icon true,
     * remark empty, and everything else zero, false or null. Reflective JSON mappers such as
     * fastjson use a no-argument constructor to create the object before they set its properties.
     */
    public User() {}

    /**
     * Sets only id, noble_level and noble_frame_url, and every other field keeps its default. For
     * example, User(42, 3, url) gives isCount() true and getStrId() "42". Because sex is still -1,
     * isMan() returns false and isWomen() returns true.
     */
    public User(int id, int noble_level, String noble_frame_url) {
        this.id = id;
        this.noble_level = noble_level;
        this.noble_frame_url = noble_frame_url;
    }

    /**
     * Copies nine fields from another User through its getters, and a null argument throws
     * NullPointerException on the first getter call. All other fields start at their defaults
     * instead of the source's values, including noble_icon_url, remark and following, so the copy
     * is partial.
     */
    public User(User user) {
        this.avatar_url = user.getAvatar_url();
        this.age = user.getAge();
        this.sex = user.getSex();
        this.nickname = user.getNickname();
        this.chat_noble_icon_url = user.getChat_noble_icon_url();
        this.noble = user.isNoble();
        // getFull_noble_icon_url falls back to noble_icon_url when the source's own value is
        // empty. The copy can therefore receive the source's noble_icon_url in this field while
        // its own noble_icon_url stays null. For example, a source with full "" and icon "a.png"
        // gives a copy whose full_noble_icon_url is "a.png".
        this.full_noble_icon_url = user.getFull_noble_icon_url();
        this.noble_level = user.getNoble_level();
        this.id = user.getId();
    }

    /**
     * The copy constructor copies this field and toRoom passes it on. live_avatar_url is a
     * separate field with its own accessors.
     */
    private String avatar_url;
    /**
     * One of the three nested objects that toString prints.
     */
    private ConditionFriend condition_friend;

    /**
     * Deprecated, and read only through its deprecated accessors. avatar_frame_info is a separate
     * AvatarFrameInfo object, and setting one does not change the other.
     */
    @Deprecated
    private String avatar_frame_url;


    /**
     * Two separate menu lists. The setters keep the list reference they are given and the getters
     * return that same reference, so a change made through either side is seen by the other.
     */
    private List<Menu> setting_menus;
    private List<Menu> account_security_menus;

    /**
     * Age is kept as a String, and age_text is a separate display string. The copy constructor
     * carries over only age.
     */
    private String age;
    private String occupation;
    private String marriage;
    private String physique;
    private String weixin_nickname;
    private String height;
    private String login_mobile;
    private String home_city_name;
    /**
     * Binding flags that default to false until set. They are plain booleans with no link to
     * login_mobile or weixin_nickname.
     */
    private boolean is_bind_mobile;
    private boolean is_bind_weixin;
    private String invitation_code;
    private String income;
    private String home_province_name;
    private String monologue;
    /**
     * Numeric auth code with a separate auth_status_text. No method in this class reads its
     * values.
     */
    private int auth_status;
    /**
     * Held by reference like the other lists. menus, other_menus and top_menus are three separate
     * AppMenu lists.
     */
    private List<Album> albums;
    private List<AppMenu> menus;

    public int getAlbum_status() {
        return album_status;
    }

    public void setAlbum_status(int album_status) {
        this.album_status = album_status;
    }

    public String getAlbum_status_text() {
        return album_status_text;
    }

    public void setAlbum_status_text(String album_status_text) {
        this.album_status_text = album_status_text;
    }

    /**
     * The numeric album code and its text are stored separately, and setting one does not update
     * the other.
     */
    private int album_status;
    private String album_status_text;

    public long getVisit_at() {
        return visit_at;
    }

    public void setVisit_at(long visit_at) {
        this.visit_at = visit_at;
    }

    /**
     * Raw visit time as a long, next to visit_at_text for display. No conversion between the two
     * happens here, and the value keeps whatever unit the setter receives.
     */
    private long visit_at;

    public boolean isIs_operator() {
        return is_operator;
    }

    public void setIs_operator(boolean is_operator) {
        this.is_operator = is_operator;
    }

    private boolean is_operator;

    /**
     * Overrides BaseProtocol's mobile accessor, so on a User reads and writes go to the mobile
     * field declared below. login_mobile is a different field with its own accessors.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;

    public RedPacketProgress getSystem_red_packet_progress() {
        return system_red_packet_progress;
    }

    public void setSystem_red_packet_progress(RedPacketProgress system_red_packet_progress) {
        this.system_red_packet_progress = system_red_packet_progress;
    }

    /**
     * Nested object that stays null until set. Unlike getDiamond_info, its getter does no lazy
     * creation.
     */
    private RedPacketProgress system_red_packet_progress;


    public NewBieTaskInfo getNewbie_task_info() {
        return newbie_task_info;
    }

    public void setNewbie_task_info(NewBieTaskInfo newbie_task_info) {
        this.newbie_task_info = newbie_task_info;
    }

    /**
     * toString also prints this object. newbie_task_guide and task_guide are separate objects.
     */
    private NewBieTaskInfo newbie_task_info;


    public GuideProfile getGuide_update_profile() {
        return guide_update_profile;
    }

    public void setGuide_update_profile(GuideProfile guide_update_profile) {
        this.guide_update_profile = guide_update_profile;
    }

    /**
     * Typed with GuideProfile, the inner class declared at the end of this class.
     */
    private GuideProfile guide_update_profile;


    /**
     * A second GuideProfileInfo slot, separate from guide_complete_profile_info. Each one has its
     * own getter and setter further down.
     */
    private GuideProfileInfo guide_complete_profile_info_v1;


    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    /**
     * Int live code, which isLiving tests for 1. The String field living and getLiving have no
     * link to it.
     */
    private int live_status;

    public boolean isIs_visitor() {
        return is_visitor;
    }

    public void setIs_visitor(boolean is_visitor) {
        this.is_visitor = is_visitor;
    }

    /**
     * is_visitor and is_active_visitor are separate flags that both default to false.
     * visitor_active_at_text is its own display string.
     */
    private boolean is_visitor;

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public String getWeixin_nickname() {
        return weixin_nickname;
    }

    public void setWeixin_nickname(String weixin_nickname) {
        this.weixin_nickname = weixin_nickname;
    }

    /**
     * Medals list held by reference. medal_num is a separate count and is not taken from this
     * list's size.
     */
    private List<Medals> medals;

    /**
     * Location ids and names are plain strings with no lookup between them, so setting city_id
     * leaves city_name unchanged.
     */
    private int user_type;
    private String city_id;
    private String city_name;
    private String province_id;
    private String province_name;
    /**
     * rank_value is an int and rank_value_text is its display string, and the two are stored
     * separately.
     */
    private int rank_value;
    private String rank_value_text;
    /**
     * is_ringed, can_ring and guide_ring are three separate values. can_ring is an int code that
     * isCanRing reads; the other two are booleans.
     */
    private boolean is_ringed;
    private String praise_num;

    public boolean isIs_greet() {
        return is_greet;
    }

    public void setIs_greet(boolean is_greet) {
        this.is_greet = is_greet;
    }

    private boolean is_greet;

    public int getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(int friend_status) {
        this.friend_status = friend_status;
    }
    /**
     * True only for friend_status 1. The default 0, or any other code such as 2, gives false.
     */
    public boolean isFriends(){
        return friend_status == 1;
    }

    /**
     * status_text is a display string kept apart from the int status that isSealAccount reads.
     */
    private String visit_tag;
    @Deprecated
    private String id_card_status_text;
    private String status_text;
    @Deprecated
    private String real_person_status_text;
    /**
     * An int code, not a boolean. isCanRing treats 0 as allowed, so a fresh instance reports that
     * ringing is possible.
     */
    private int can_ring;

    public String getVisit_at_text() {
        return visit_at_text;
    }

    public void setVisit_at_text(String visit_at_text) {
        this.visit_at_text = visit_at_text;
    }

    private String visit_at_text;

    public String getAge_text() {
        return age_text;
    }

    public void setAge_text(String age_text) {
        this.age_text = age_text;
    }

    /**
     * The getter is deprecated but the setter below is not, so the value can still be written.
     * Several predicates further down also read real_person_status directly.
     */
    @Deprecated
    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    @Deprecated
    public String getReal_person_status_text() {
        return real_person_status_text;
    }

    public void setReal_person_status_text(String real_person_status_text) {
        this.real_person_status_text = real_person_status_text;
    }

    /**
     * Display strings that are each set and read on their own. None is computed from numeric
     * fields such as sex, video_price or audio_price.
     */
    private String age_text;
    private String sex_text;
    private String weight_text;
    private String height_text;
    private String video_auth_text;
    private String audio_price_text;
    private String video_price_text;
    private String cover_status_text;
    private String audio_status_text;
    private String video_goddess_status_text;
    /**
     * Deprecated, yet isRealAuthPerson, isFailedOrNoAuth, isRealAuthPersoning and the private
     * isRealPerson all compare it with fixed codes. Its default of 0 satisfies
     * isRealAuthPersoning.
     */
    @Deprecated
    private int real_person_status;

    public boolean isIs_ringed() {
        return is_ringed;
    }

    public void setIs_ringed(boolean is_ringed) {
        this.is_ringed = is_ringed;
    }

    public RealPersonInfo getReal_person_info() {
        return real_person_info;
    }

    public void setReal_person_info(RealPersonInfo real_person_info) {
        this.real_person_info = real_person_info;
    }

    /**
     * Nested data kept apart from the deprecated real_person_status code.
     */
    private RealPersonInfo real_person_info;

    /**
     * Both UserItem holders start null. getDiamond_info replaces a null with a new UserItem, while
     * getGold_info returns whatever is stored, null included.
     */
    private UserItem diamond_info;
    private UserItem gold_info;
    /**
     * getLiveInfo chooses between these two level fields based on sex.
     */
    private Level charm_level_info;
    private Level fortune_level_info;
    private NewbieTaskGuide newbie_task_guide;
    /**
     * getLiveInfo does not read this field; it returns one of the charm or fortune levels instead.
     */
    private Level live_level_info;

    public Level getLive_level_info() {
        return live_level_info;
    }

    public void setLive_level_info(Level live_level_info) {
        this.live_level_info = live_level_info;
    }

    public String getLive_level_text() {
        return live_level_text;
    }

    public void setLive_level_text(String live_level_text) {
        this.live_level_text = live_level_text;
    }

    private String live_level_text;


    public Level getCharm_level_info() {
        return charm_level_info;
    }

    public void setCharm_level_info(Level charm_level_info) {
        this.charm_level_info = charm_level_info;
    }

    public Level getFortune_level_info() {
        return fortune_level_info;
    }

    public void setFortune_level_info(Level fortune_level_info) {
        this.fortune_level_info = fortune_level_info;
    }


    public IntimacyInfo getIntimacy_info() {
        return intimacy_info;
    }

    public void setIntimacy_info(IntimacyInfo intimacy_info) {
        this.intimacy_info = intimacy_info;
    }

    /**
     * Printed by toString together with condition_friend and newbie_task_info.
     */
    private IntimacyInfo intimacy_info;

    public String getVideo_auth_text() {
        return video_auth_text;
    }

    public void setVideo_auth_text(String video_auth_text) {
        this.video_auth_text = video_auth_text;
    }

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    private String score_text;

    public boolean isCan_cancellation() {
        return can_cancellation;
    }

    public void setCan_cancellation(boolean can_cancellation) {
        this.can_cancellation = can_cancellation;
    }

    private boolean can_cancellation;

    public String getCover_tips() {
        return cover_tips;
    }

    public void setCover_tips(String cover_tips) {
        this.cover_tips = cover_tips;
    }

    private String cover_tips;


    public int getVideo_dating_score() {
        return video_dating_score;
    }

    public void setVideo_dating_score(int video_dating_score) {
        this.video_dating_score = video_dating_score;
    }

    /**
     * An int score, separate from score and day_score in the later field block.
     */
    private int video_dating_score;

    public String getVisitor_active_at_text() {
        return visitor_active_at_text;
    }

    public void setVisitor_active_at_text(String visitor_active_at_text) {
        this.visitor_active_at_text = visitor_active_at_text;
    }

    private String visitor_active_at_text;

    public boolean isIs_active_visitor() {
        return is_active_visitor;
    }

    public void setIs_active_visitor(boolean is_active_visitor) {
        this.is_active_visitor = is_active_visitor;
    }

    private boolean is_active_visitor;

    public int getGift_total_num() {
        return gift_total_num;
    }

    public void setGift_total_num(int gift_total_num) {
        this.gift_total_num = gift_total_num;
    }

    /**
     * gift_total_num and user_gift_num are separate counts, and neither is computed from the
     * user_gifts list.
     */
    private int gift_total_num;

    public int getGuard_status() {
        return guard_status;
    }

    public void setGuard_status(int guard_status) {
        this.guard_status = guard_status;
    }

    /**
     * Int guard code, separate from the nested guard_info object and from the hidden_guard and
     * hidden_my_guard switches.
     */
    private int guard_status;

    public String getLiving() {
        return living;
    }

    public void setLiving(String living) {
        this.living = living;
    }

    /**
     * Free-text value with no link to live_status or isLiving.
     */
    private String living;
    /**
     * Account status code that getStatus returns and isSealAccount reads. setStatus is declared
     * further down.
     */
    private int status;
    /**
     * isFriends reads this field and treats 1 as friends.
     */
    private int friend_status;
    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getLocation_text() {
        return location_text;
    }

    public void setLocation_text(String location_text) {
        this.location_text = location_text;
    }

    private String smoke;
    private String drink;
    private String cost;
    private String location_text;
    /**
     * Deprecated, but isAuthIdCard still tests it for 1.
     */
    @Deprecated
    private int id_card_status;

    public String getSuper_number() {
        return super_number;
    }

    public void setSuper_number(String super_number) {
        this.super_number = super_number;
    }

    /**
     * super_number and super_numbers are separate. Setting the list does not fill the single
     * string, and setting the string does not change the list.
     */
    private String super_number;

    public List<String> getSuper_numbers() {
        return super_numbers;
    }

    public void setSuper_numbers(List<String> super_numbers) {
        this.super_numbers = super_numbers;
    }

    private List<String> super_numbers;

    /**
     * appointment is a String and matchmaker_matching is an int code. Neither value is read by any
     * logic in this class.
     */
    private String appointment;
    private int matchmaker_matching;

    public UserTag getDistance_matching_info() {
        return distance_matching_info;
    }

    public void setDistance_matching_info(UserTag distance_matching_info) {
        this.distance_matching_info = distance_matching_info;
    }

    public String getAttractive_part() {
        return attractive_part;
    }

    public void setAttractive_part(String attractive_part) {
        this.attractive_part = attractive_part;
    }

    private String attractive_part;
    /**
     * Int cover code. cover_status_text and cover_type are separate fields, and only cover_type is
     * read by a predicate, isVideoCover.
     */
    private int cover_status;

    public UserTag getFoots() {
        return foots;
    }

    public void setFoots(UserTag foots) {
        this.foots = foots;
    }

    private UserTag foots;

    public TagInfo getId_tag() {
        return id_tag;
    }

    public void setId_tag(TagInfo id_tag) {
        this.id_tag = id_tag;
    }

    private TagInfo id_tag;

    @Deprecated
    public int getId_card_status() {
        return id_card_status;
    }

    public void setId_card_status(int id_card_status) {
        this.id_card_status = id_card_status;
    }

    public ChatTag getChat_tag() {
        return chat_tag;
    }

    public void setChat_tag(ChatTag chat_tag) {
        this.chat_tag = chat_tag;
    }

    private ChatTag chat_tag;

    public RingPopupInfo getRing_popup_info() {
        return ring_popup_info;
    }

    public void setRing_popup_info(RingPopupInfo ring_popup_info) {
        this.ring_popup_info = ring_popup_info;
    }

    private RingPopupInfo ring_popup_info;

    public String getComplain_url() {
        return complain_url;
    }

    public void setComplain_url(String complain_url) {
        this.complain_url = complain_url;
    }

    private String complain_url;
    /**
     * Count stored as given and not taken from the user_gifts list.
     */
    private int user_gift_num;

    public List<Gift> getUser_gifts() {
        return user_gifts;
    }

    public void setUser_gifts(List<Gift> user_gifts) {
        this.user_gifts = user_gifts;
    }

    private List<Gift> user_gifts;

    public int getUser_gift_num() {
        return user_gift_num;
    }

    public void setUser_gift_num(int user_gift_num) {
        this.user_gift_num = user_gift_num;
    }


    public String getLive_avatar_url() {
        return live_avatar_url;
    }

    public void setLive_avatar_url(String live_avatar_url) {
        this.live_avatar_url = live_avatar_url;
    }

    private String live_avatar_url;


    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    private boolean is_black;

    public boolean isIs_like_audio() {
        return is_like_audio;
    }

    public void setIs_like_audio(boolean is_like_audio) {
        this.is_like_audio = is_like_audio;
    }

    private boolean is_like_audio;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Family role code read by isManager, isFamilyManager, isElder, isPatriarch and isInFamily.
     * Codes 1 and 2 pass the manager tests, 3 passes only isInFamily, and the default 0 passes
     * none.
     */
    private int role;
    /**
     * forbidden_tip, forbidden_expired_at, forbidden and can_forbidden are four separate values.
     * No method here links them or compares the expiry with the clock.
     */
    private String forbidden_tip;

    public String getForbidden_tip() {
        return forbidden_tip;
    }

    public void setForbidden_tip(String forbidden_tip) {
        this.forbidden_tip = forbidden_tip;
    }

    public long getForbidden_expired_at() {
        return forbidden_expired_at;
    }

    public void setForbidden_expired_at(long forbidden_expired_at) {
        this.forbidden_expired_at = forbidden_expired_at;
    }

    private long forbidden_expired_at;


    public int getAnonymous_status() {
        return anonymous_status;
    }

    public void setAnonymous_status(int anonymous_status) {
        this.anonymous_status = anonymous_status;
    }

    private int anonymous_status;

    public boolean isIs_profile_complete() {
        return is_profile_complete;
    }

    public void setIs_profile_complete(boolean is_profile_complete) {
        this.is_profile_complete = is_profile_complete;
    }

    private boolean is_profile_complete;


    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    /**
     * Plain flag returned by isForbidden, false by default.
     */
    private boolean forbidden;
    private String noble_icon_svga_url;

    public TaskGuide getTask_guide() {
        return task_guide;
    }

    public void setTask_guide(TaskGuide task_guide) {
        this.task_guide = task_guide;
    }

    private TaskGuide task_guide;

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    /**
     * Starts true, so an instance whose following flag is never set reads as followed, and toRoom
     * passes true on to the Room.
     */
    private boolean following = true;


    /**
     * True only when cover_type equals "video" exactly. TextUtils.equals compares null against
     * "video" as different, so an unset cover_type gives false. The annotation keeps this derived
     * value out of fastjson output.
     */
    @JSONField(serialize = false)
    public boolean isVideoCover() {
        return TextUtils.equals(cover_type, "video");
    }

    public String getCover_video_oss_url() {
        return cover_video_oss_url;
    }

    public void setCover_video_oss_url(String cover_video_oss_url) {
        this.cover_video_oss_url = cover_video_oss_url;
    }

    /**
     * Stored separately from cover_url and cover_preview_url.
     */
    private String cover_video_oss_url;


    public UserTag getMeet_matching_info() {
        return meet_matching_info;
    }

    public void setMeet_matching_info(UserTag meet_matching_info) {
        this.meet_matching_info = meet_matching_info;
    }

    private UserTag meet_matching_info;

    public boolean isIs_possess() {
        return is_possess;
    }

    public void setIs_possess(boolean is_possess) {
        this.is_possess = is_possess;
    }

    private boolean is_possess;

    private String enter_svga_url;

    public String getNoble_frame_url() {
        return noble_frame_url;
    }

    public void setNoble_frame_url(String noble_frame_url) {
        this.noble_frame_url = noble_frame_url;
    }

    /**
     * The three-argument constructor sets this field; the copy constructor does not.
     */
    private String noble_frame_url;


    public InfoCard getBusiness_card_info() {
        return business_card_info;
    }

    public void setBusiness_card_info(InfoCard business_card_info) {
        this.business_card_info = business_card_info;
    }

    private InfoCard business_card_info;


    public int getMenu_waring_status() {
        return menu_waring_status;
    }

    public void setMenu_waring_status(int menu_waring_status) {
        this.menu_waring_status = menu_waring_status;
    }

    /**
     * Int code that nothing in this class reads.
     */
    private int menu_waring_status;


    private String cover_preview_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * getShowName returns this when remark is empty, and toRoom copies it into the Room.
     * sub_nickname is a separate field.
     */
    private String nickname;


    /**
     * chat_background_url and chat_bg_url, declared later, are two separate fields with separate
     * accessors.
     */
    private String chat_background_url;

    public String getChat_background_url() {
        return chat_background_url;
    }

    public void setChat_background_url(String chat_background_url) {
        this.chat_background_url = chat_background_url;
    }


    private List<String> fast_messages;

    public List<String> getFast_messages() {
        return fast_messages;
    }

    public void setFast_messages(List<String> fast_messages) {
        this.fast_messages = fast_messages;
    }


    private String anti_fraud_tip;

    public String getAnti_fraud_tip() {
        return anti_fraud_tip;
    }

    public void setAnti_fraud_tip(String anti_fraud_tip) {
        this.anti_fraud_tip = anti_fraud_tip;
    }

    /**
     * Read by shouldShowNewUserTag. Two getters, getIs_new_user and isIs_new_user, return the same
     * value.
     */
    private boolean is_new_user;


    public String getSelect_tab() {
        return select_tab;
    }

    public void setSelect_tab(String select_tab) {
        this.select_tab = select_tab;
    }

    private String select_tab;


    public boolean getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(boolean is_new_user) {
        this.is_new_user = is_new_user;
    }


    public boolean isIs_show_id_card_icon() {
        return is_show_id_card_icon;
    }

    public void setIs_show_id_card_icon(boolean is_show_id_card_icon) {
        this.is_show_id_card_icon = is_show_id_card_icon;
    }

    /**
     * Defaults to true, unlike most boolean fields here, so the flag is on until something sets it
     * false.
     */
    private boolean is_show_id_card_icon = true;

    @Deprecated
    public String getId_card_status_text() {
        return id_card_status_text;
    }

    public void setId_card_status_text(String id_card_status_text) {
        this.id_card_status_text = id_card_status_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }


    public String getFollow_me_num() {
        return follow_me_num;
    }

    public void setFollow_me_num(String follow_me_num) {
        this.follow_me_num = follow_me_num;
    }

    public String getVisitor_num() {
        return visitor_num;
    }

    public void setVisitor_num(String visitor_num) {
        this.visitor_num = visitor_num;
    }

    public int getHidden_visit() {
        return hidden_visit;
    }

    public void setHidden_visit(int hidden_visit) {
        this.hidden_visit = hidden_visit;
    }

    /**
     * follow_me_num, visitor_num and friend_num are counts held as strings, next to the int
     * new_follow_me_num and hidden_visit. None of them is parsed or combined here.
     */
    private String follow_me_num;
    private String visitor_num;
    private int hidden_visit;
    private String friend_num;

    public int getNew_follow_me_num() {
        return new_follow_me_num;
    }

    public void setNew_follow_me_num(int new_follow_me_num) {
        this.new_follow_me_num = new_follow_me_num;
    }

    private int new_follow_me_num;

    public String getCover_status_text() {
        return cover_status_text;
    }

    public void setCover_status_text(String cover_status_text) {
        this.cover_status_text = cover_status_text;
    }

    public String getOnline_status_text() {
        return online_status_text;
    }

    public void setOnline_status_text(String online_status_text) {
        this.online_status_text = online_status_text;
    }

    private String online_status_text;

    public String getOnline_status_bg_icon() {
        return online_status_bg_icon;
    }

    public void setOnline_status_bg_icon(String online_status_bg_icon) {
        this.online_status_bg_icon = online_status_bg_icon;
    }


    public String getOnline_status_color() {
        return online_status_color;
    }

    public void setOnline_status_color(String online_status_color) {
        this.online_status_color = online_status_color;
    }

    private String online_status_color;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    /**
     * Text and HTML variants stored separately; neither is generated from the other.
     */
    private String guide_complete_data_text;
    private String guide_complete_data_html;

    public GuideProfileInfo getGuide_complete_profile_info() {
        return guide_complete_profile_info;
    }

    public void setGuide_complete_profile_info(GuideProfileInfo guide_complete_profile_info) {
        this.guide_complete_profile_info = guide_complete_profile_info;
    }

    private GuideProfileInfo guide_complete_profile_info;

    public GuideProfileInfo getGuide_complete_profile_info_v1() {
        return guide_complete_profile_info_v1;
    }

    public void setGuide_complete_profile_info_v1(GuideProfileInfo guide_complete_profile_info_v1) {
        this.guide_complete_profile_info_v1 = guide_complete_profile_info_v1;
    }

    public String getGuide_complete_data_text() {
        return guide_complete_data_text;
    }

    public void setGuide_complete_data_text(String guide_complete_data_text) {
        this.guide_complete_data_text = guide_complete_data_text;
    }

    public String getGuide_complete_data_html() {
        return guide_complete_data_html;
    }

    public void setGuide_complete_data_html(String guide_complete_data_html) {
        this.guide_complete_data_html = guide_complete_data_html;
    }

    public String getChat_noble_icon_url() {
        return chat_noble_icon_url;
    }

    public void setChat_noble_icon_url(String chat_noble_icon_url) {
        this.chat_noble_icon_url = chat_noble_icon_url;
    }

    /**
     * Returns full_noble_icon_url unless it is null or empty, and in that case returns
     * noble_icon_url. For example, full "" with icon "n.png" returns "n.png". If both are empty,
     * the result is whatever noble_icon_url holds, which may be null.
     */
    public String getFull_noble_icon_url() {
        if (TextUtils.isEmpty(full_noble_icon_url)) {
            return noble_icon_url;
        }
        return full_noble_icon_url;
    }

    public void setFull_noble_icon_url(String full_noble_icon_url) {
        this.full_noble_icon_url = full_noble_icon_url;
    }

    public String getNoble_icon_svga_url() {
        return noble_icon_svga_url;
    }

    public void setNoble_icon_svga_url(String noble_icon_svga_url) {
        this.noble_icon_svga_url = noble_icon_svga_url;
    }

    /**
     * Raw value, also returned unchanged by getChat_noble_icon_url_empty.
     */
    private String chat_noble_icon_url;
    private String full_noble_icon_url;

    public String getSub_noble_icon_url() {
        return sub_noble_icon_url;
    }

    public void setSub_noble_icon_url(String sub_noble_icon_url) {
        this.sub_noble_icon_url = sub_noble_icon_url;
    }

    private String sub_noble_icon_url;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Starts as an empty string rather than null. Until a remark is set, getShowName falls back to
     * nickname and toRoom passes "".
     */
    private String remark = "";

    public String getSub_nickname() {
        return sub_nickname;
    }

    public void setSub_nickname(String sub_nickname) {
        this.sub_nickname = sub_nickname;
    }

    private String sub_nickname;

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * select, anchor and video_price are plain values with no logic attached.
     */
    private boolean select;
    private boolean anchor;
    private int video_price;

    public String getVideo_goddess_status_text() {
        return video_goddess_status_text;
    }

    public void setVideo_goddess_status_text(String video_goddess_status_text) {
        this.video_goddess_status_text = video_goddess_status_text;
    }

    public int getVideo_goddess_status() {
        return video_goddess_status;
    }

    public void setVideo_goddess_status(int video_goddess_status) {
        this.video_goddess_status = video_goddess_status;
    }

    private int video_goddess_status;

    public String getHeight_text() {
        return height_text;
    }

    public void setHeight_text(String height_text) {
        this.height_text = height_text;
    }

    public String getWeight_text() {
        return weight_text;
    }

    public void setWeight_text(String weight_text) {
        this.weight_text = weight_text;
    }

    public int getCan_ring() {
        return can_ring;
    }

    public void setCan_ring(int can_ring) {
        this.can_ring = can_ring;
    }

    public boolean isGuide_follow() {
        return guide_follow;
    }

    public void setGuide_follow(boolean guide_follow) {
        this.guide_follow = guide_follow;
    }

    private boolean guide_follow;

    public boolean isGuide_ring() {
        return guide_ring;
    }

    public void setGuide_ring(boolean guide_ring) {
        this.guide_ring = guide_ring;
    }

    private boolean guide_ring;

    public boolean isNoble() {
        return noble;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    /**
     * Separate from noble_level, and isNoble reads only this flag. With noble false and
     * noble_level 3, isNoble() gives false while isCount() gives true.
     */
    private boolean noble;

    /**
     * Applies String.valueOf to the int id, so an unset id gives "0" and id 42 gives "42".
     */
    public String getStrId() {
        return String.valueOf(id);
    }

    public int getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    /**
     * Level number tested by the isKnight through isEmperor predicates. noble_icon_url is the
     * fallback that getFull_noble_icon_url uses.
     */
    private int noble_level;
    private String noble_icon_url;

    public String getSub_avatar_title() {
        return sub_avatar_title;
    }

    public void setSub_avatar_title(String sub_avatar_title) {
        this.sub_avatar_title = sub_avatar_title;
    }

    public String getSub_base_profile_title() {
        return sub_base_profile_title;
    }

    public void setSub_base_profile_title(String sub_base_profile_title) {
        this.sub_base_profile_title = sub_base_profile_title;
    }

    public String getSub_audio_title() {
        return sub_audio_title;
    }

    public void setSub_audio_title(String sub_audio_title) {
        this.sub_audio_title = sub_audio_title;
    }

    public String getSub_album_title() {
        return sub_album_title;
    }

    public void setSub_album_title(String sub_album_title) {
        this.sub_album_title = sub_album_title;
    }

    private String sub_avatar_title;
    private String sub_base_profile_title;
    private String sub_audio_title;
    private String sub_album_title;

    public ConditionFriend getCondition_friend() {
        return condition_friend;
    }

    public void setCondition_friend(ConditionFriend condition_friend) {
        this.condition_friend = condition_friend;
    }

    /**
     * Returns the raw code; isSealAccount is the method that reads specific values of it.
     */
    public int getStatus() {
        return status;
    }



    /**
     * True only when real_person_status is 1. This is the same test as the private isRealPerson.
     */
    public boolean isRealAuthPerson() {
        return real_person_status == 1;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    /**
     * Each noble predicate compares noble_level with a number: isKnight 1, isViscount 2, isCount
     * 3, isMarquis 4, isDuke 5, isKing 6. A level of 0 or below matches none of them.
     */
    public boolean isMarquis() {
        return noble_level == 4;
    }

    public boolean isCount() {
        return noble_level == 3;
    }

    public boolean isViscount() {
        return noble_level == 2;
    }

    public boolean isDuke() {
        return noble_level == 5;
    }

    public boolean isKing() {
        return noble_level == 6;
    }

    /**
     * The only open-ended range, so every level from 7 upward counts here, for example 9. The
     * other predicates need an exact match.
     */
    public boolean isEmperor() {
        return noble_level >= 7;
    }

    public boolean isKnight() {
        return noble_level == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCohabitation() {
        return cohabitation;
    }

    public void setCohabitation(String cohabitation) {
        this.cohabitation = cohabitation;
    }

    public String getCar() {
        return car;
    }

    public int getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(int avatar_status) {
        this.avatar_status = avatar_status;
    }

    public String getAvatar_status_text() {
        return avatar_status_text;
    }

    public void setAvatar_status_text(String avatar_status_text) {
        this.avatar_status_text = avatar_status_text;
    }

    private int avatar_status;
    private String avatar_status_text;

    public int getAudio_status() {
        return audio_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public String getAudio_status_text() {
        return audio_status_text;
    }

    public void setAudio_status_text(String audio_status_text) {
        this.audio_status_text = audio_status_text;
    }

    private int audio_status;

    public int getCover_status() {
        return cover_status;
    }

    public void setCover_status(int cover_status) {
        this.cover_status = cover_status;
    }

    /**
     * isVideoCover compares this with "video". Any string can be stored.
     */
    private String cover_type;

    public int getVideo_auth() {
        return video_auth;
    }

    public void setVideo_auth(int video_auth) {
        this.video_auth = video_auth;
    }

    private int video_auth;

    public int getChat_price() {
        return chat_price;
    }

    public void setChat_price(int chat_price) {
        this.chat_price = chat_price;
    }

    private int chat_price;

    public String getCook() {
        return cook;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    private String cook;

    /**
     * Each open test needs the code to equal exactly 1, so the default 0 and any other value count
     * as closed. getCallType and isAudio also read dialog_video_status, but they single out 0
     * instead.
     */
    public boolean isAudioOpen() {
        return dialog_audio_status == 1;
    }

    public boolean isVideoOpen() {
        return dialog_video_status == 1;
    }

    public boolean isMicOpen() {
        return mic_status == 1;
    }

    public int getMedal_num() {
        return medal_num;
    }

    public void setMedal_num(int medal_num) {
        this.medal_num = medal_num;
    }

    private int medal_num;


    public String getRole_text() {
        return role_text;
    }

    public void setRole_text(String role_text) {
        this.role_text = role_text;
    }

    private String role_text;

    public boolean isBlacking() {
        return blacking;
    }

    public void setBlacking(boolean blacking) {
        this.blacking = blacking;
    }

    private boolean blacking;
    @Deprecated
    private String real_person_auth_text;

    public String getVideo_dating_price_text() {
        return video_dating_price_text;
    }

    public void setVideo_dating_price_text(String video_dating_price_text) {
        this.video_dating_price_text = video_dating_price_text;
    }


    public int getVideo_dating_price() {
        return video_dating_price;
    }

    public void setVideo_dating_price(int video_dating_price) {
        this.video_dating_price = video_dating_price;
    }


    /**
     * All three needRefresh members carry serialize = false, so the flag never appears in fastjson
     * output.
     */
    @JSONField(serialize = false)
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    @JSONField(serialize = false)
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @JSONField(serialize = false)
    private boolean needRefresh;

    public int getDialog_video_status() {
        return dialog_video_status;
    }

    public void setDialog_video_status(int dialog_video_status) {
        this.dialog_video_status = dialog_video_status;
    }

    public int getDialog_audio_status() {
        return dialog_audio_status;
    }

    public void setDialog_audio_status(int dialog_audio_status) {
        this.dialog_audio_status = dialog_audio_status;
    }

    public int getMic_status() {
        return mic_status;
    }

    public void setMic_status(int mic_status) {
        this.mic_status = mic_status;
    }

    private int dialog_video_status;
    private int dialog_audio_status;
    private int mic_status;
    /**
     * isVivid and isDim compare this with "vivid" and "dim".
     */
    private String special_effects_type;

    public Mount getMount_info() {
        return mount_info;
    }

    public void setMount_info(Mount mount_info) {
        this.mount_info = mount_info;
    }

    private Mount mount_info;

    public String getEnter_svga_url() {
        return enter_svga_url;
    }

    public void setEnter_svga_url(String enter_svga_url) {
        this.enter_svga_url = enter_svga_url;
    }

    public int getMount_svga_status() {
        return mount_svga_status;
    }

    public void setMount_svga_status(int mount_svga_status) {
        this.mount_svga_status = mount_svga_status;
    }

    /**
     * isMountSpecialEffectShieldingClose and isGiftSpecialEffectShieldingClose read these two
     * switches and test each for 1.
     */
    private int mount_svga_status;

    public int getGift_svga_status() {
        return gift_svga_status;
    }

    public void setGift_svga_status(int gift_svga_status) {
        this.gift_svga_status = gift_svga_status;
    }

    private int gift_svga_status;

    public int getAudio_like_num() {
        return audio_like_num;
    }

    public void setAudio_like_num(int audio_like_num) {
        this.audio_like_num = audio_like_num;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    /**
     * audio_like_num and audio_duration are ints stored as given, and nothing here checks them
     * against audio_url or audio_price.
     */
    private int audio_like_num;
    private int audio_duration;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(int audio_price) {
        this.audio_price = audio_price;
    }

    public String getAudio_price_text() {
        return audio_price_text;
    }

    public void setAudio_price_text(String audio_price_text) {
        this.audio_price_text = audio_price_text;
    }

    private String audio_url;
    private int audio_price;

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getHome_city_name() {
        return home_city_name;
    }

    public void setHome_city_name(String home_city_name) {
        this.home_city_name = home_city_name;
    }

    /**
     * Builds a new Room from five fields, passing id as user_id. Values go across as stored. An
     * instance never given a remark therefore passes "", and one never given a following value
     * passes true.
     */
    public Room toRoom() {
        Room room = new Room();
        room.setAvatar_url(avatar_url);
        room.setNickname(nickname);
        room.setRemark(remark);
        room.setFollowing(following);
        room.setUser_id(id);
        return room;
    }


    public int getRank_value() {
        return rank_value;
    }

    public void setRank_value(int rank_value) {
        this.rank_value = rank_value;
    }

    /**
     * True only when special_effects_type equals "vivid"; a null type gives false. Like the other
     * derived flags, it is kept out of serialization.
     */
    @JSONField(serialize = false)
    public boolean isVivid() {
        return TextUtils.equals(special_effects_type, "vivid");
    }

    /**
     * Compares against "dim" in the same way, so isVivid and isDim can never both be true.
     */
    @JSONField(serialize = false)
    public boolean isDim() {
        return TextUtils.equals(special_effects_type, "dim");
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    /**
     * True only for id_card_status 1, read from the deprecated field.
     */
    public boolean isAuthIdCard() {
        return id_card_status == 1;
    }

    /**
     * Deprecated, and gives the same result as isFamilyManager: true for role 1 or 2.
     */
    @JSONField(serialize = false)
    @Deprecated
    public boolean isManager() {
        return role == 1 || role == 2;
    }

    /**
     * Role 2 only. Role 1 passes isPatriarch instead, and both roles pass isFamilyManager.
     */
    public boolean isElder() {
        return role == 2;
    }

    public boolean isPatriarch() {
        return role == 1;
    }

    /**
     * Role 1 or 2. Role 3 passes isInFamily but fails this test.
     */
    @JSONField(serialize = false)
    public boolean isFamilyManager() {
        return role == 1 || role == 2;
    }

    /**
     * show_quick_reply, show_quick_reply_tab and is_support_quick_reply are three separate flags
     * that all default to false.
     */
    private boolean show_quick_reply;
    private boolean show_quick_reply_tab;

    private boolean is_support_love_tree;

    public boolean isIs_support_love_tree() {
        return is_support_love_tree;
    }

    public void setIs_support_love_tree(boolean is_support_love_tree) {
        this.is_support_love_tree = is_support_love_tree;
    }

    public boolean isIs_support_quick_reply() {
        return is_support_quick_reply;
    }

    public void setIs_support_quick_reply(boolean is_support_quick_reply) {
        this.is_support_quick_reply = is_support_quick_reply;
    }

    private boolean is_support_quick_reply;

    public List<AppMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<AppMenu> menus) {
        this.menus = menus;
    }

    public String getChat_placeholder() {
        return chat_placeholder;
    }

    public void setChat_placeholder(String chat_placeholder) {
        this.chat_placeholder = chat_placeholder;
    }

    private String chat_placeholder;

    public int getBackend_notify_status() {
        return backend_notify_status;
    }

    public void setBackend_notify_status(int backend_notify_status) {
        this.backend_notify_status = backend_notify_status;
    }

    /**
     * Notification and disturb settings held as int codes that nothing in this class reads.
     */
    private int backend_notify_status;

    public int getDisturb_status() {
        return disturb_status;
    }

    public void setDisturb_status(int disturb_status) {
        this.disturb_status = disturb_status;
    }

    private int disturb_status;

    public int getFeed_notice_status() {
        return feed_notice_status;
    }

    public void setFeed_notice_status(int feed_notice_status) {
        this.feed_notice_status = feed_notice_status;
    }

    private int feed_notice_status;

    public int getNew_feed_notice_num() {
        return new_feed_notice_num;
    }

    public void setNew_feed_notice_num(int new_feed_notice_num) {
        this.new_feed_notice_num = new_feed_notice_num;
    }

    private int new_feed_notice_num;

    public UserDynamic getNewest_feed() {
        return newest_feed;
    }

    public void setNewest_feed(UserDynamic newest_feed) {
        this.newest_feed = newest_feed;
    }

    private UserDynamic newest_feed;

    public boolean isHidden_dialog_icon() {
        return hidden_dialog_icon;
    }

    public void setHidden_dialog_icon(boolean hidden_dialog_icon) {
        this.hidden_dialog_icon = hidden_dialog_icon;
    }

    private boolean hidden_dialog_icon;

    public boolean isIs_blur() {
        return is_blur;
    }

    public void setIs_blur(boolean is_blur) {
        this.is_blur = is_blur;
    }

    private boolean is_blur;

    public String getNameplate_url() {
        return nameplate_url;
    }

    public void setNameplate_url(String nameplate_url) {
        this.nameplate_url = nameplate_url;
    }

    private String nameplate_url;

    public int getHidden_my_guard() {
        return hidden_my_guard;
    }

    public void setHidden_my_guard(int hidden_my_guard) {
        this.hidden_my_guard = hidden_my_guard;
    }

    /**
     * True only for sex 1, so the default -1 gives false.
     */
    public boolean isMan() {
        return 1 == sex;
    }


    private boolean is_free_close_matching;

    public boolean isIs_free_close_matching() {
        return is_free_close_matching;
    }

    public void setIs_free_close_matching(boolean is_free_close_matching) {
        this.is_free_close_matching = is_free_close_matching;
    }

    public int getClose_chat_matching() {
        return close_chat_matching;
    }

    public void setClose_chat_matching(int close_chat_matching) {
        this.close_chat_matching = close_chat_matching;
    }

    private int close_chat_matching;
    private String nickname_guide;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    private String cover_url;

    public boolean isShow_audio_guide() {
        return show_audio_guide;
    }

    public void setShow_audio_guide(boolean show_audio_guide) {
        this.show_audio_guide = show_audio_guide;
    }

    private boolean show_audio_guide;

    public int getClose_receive_ball() {
        return close_receive_ball;
    }

    public void setClose_receive_ball(int close_receive_ball) {
        this.close_receive_ball = close_receive_ball;
    }

    private int close_receive_ball;

    public String getMic_number_text() {
        return mic_number_text;
    }

    public void setMic_number_text(String mic_number_text) {
        this.mic_number_text = mic_number_text;
    }

    private String mic_number_text;

    public String getNext_step() {
        return next_step;
    }

    public void setNext_step(String next_step) {
        this.next_step = next_step;
    }

    private String next_step;


    public String getVideo_nickname_color() {
        return video_nickname_color;
    }

    public void setVideo_nickname_color(String video_nickname_color) {
        this.video_nickname_color = video_nickname_color;
    }

    private String video_nickname_color;

    public List<AppMenu> getOther_menus() {
        return other_menus;
    }

    public void setOther_menus(List<AppMenu> other_menus) {
        this.other_menus = other_menus;
    }

    private List<AppMenu> other_menus;

    /**
     * call_guide_delay_time and call_guide_time are ints stored as given. No unit or timing logic
     * is applied to them here.
     */
    private int call_guide_delay_time;

    public int getCall_guide_delay_time() {
        return call_guide_delay_time;
    }

    public void setCall_guide_delay_time(int call_guide_delay_time) {
        this.call_guide_delay_time = call_guide_delay_time;
    }


    public String getCover_preview_url() {
        return cover_preview_url;
    }

    public void setCover_preview_url(String cover_preview_url) {
        this.cover_preview_url = cover_preview_url;
    }

    public int getCall_guide_time() {
        return call_guide_time;
    }

    public void setCall_guide_time(int call_guide_time) {
        this.call_guide_time = call_guide_time;
    }

    private int call_guide_time;

    public boolean isCan_forbidden() {
        return can_forbidden;
    }

    public void setCan_forbidden(boolean can_forbidden) {
        this.can_forbidden = can_forbidden;
    }

    private boolean can_forbidden;

    /**
     * True only for live_status 1.
     */
    public boolean isLiving() {
        return live_status == 1;
    }

    public int getHidden_enter() {
        return hidden_enter;
    }

    public void setHidden_enter(int hidden_enter) {
        this.hidden_enter = hidden_enter;
    }

    private int hidden_enter;

    public List<Banner> getAdvertise() {
        return advertise;
    }

    public void setAdvertise(List<Banner> advertise) {
        this.advertise = advertise;
    }

    /**
     * advertise and banners are two separate Banner lists.
     */
    private List<Banner> advertise;

    public int getHidden_ranking() {
        return hidden_ranking;
    }

    public void setHidden_ranking(int hidden_ranking) {
        this.hidden_ranking = hidden_ranking;
    }

    private int hidden_ranking;

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    /**
     * Fields from here down to id have their accessors further below. Primitives start at 0 or
     * false and references at null, except sex, which starts at -1.
     */
    private int anchor_auth;
    private String auth_status_text;
    private AvatarFrameInfo avatar_frame_info;
    private List<Banner> banners;
    private UserTag books;
    private boolean can_kick;
    private String car;
    private ChatAssistantMenu chat_assistant_menu;
    private String chat_assistant_menu_svga_url;
    private String chat_bg_url;
    private String chat_list_noble_icon_url;
    private String chat_price_text;
    private ChatRewardGuide chat_reward_guide;
    private List<String> chat_top_tags;
    private String click_url;
    private String cohabitation;
    private int day_score;
    private String description;
    private Designation designation;
    private UserTag distance_matching_info;
    private String education;
    private Family family;
    private String familyId;
    private int fight_status;
    private boolean follow_feed_remind;
    private int free_chat_num;
    private String free_chat_num_text;
    private GuardInfo guard_info;
    private int hidden_fraction;
    private int hidden_gift;
    private int hidden_guard;
    private int hidden_location;
    private int hidden_my_guard;
    private String house;
    private String intimacy_num;
    private boolean is_near_user;
    private String kick_surplus_num_text;
    private String kick_tip;
    private String live_url;
    private LoveTreeTag love_tree_tag;
    private MarriageView marriage_view;
    private UserTag movies;
    private UserTag musics;
    private String my_follow_num;
    /**
     * A list kept apart from the single nameplate_url string.
     */
    private List<String> nameplate_urls;
    private String nickname_color;
    private List<TagInfo> noble_big_tags;
    private String noble_client_url;
    private int notify_sound_status;
    private int notify_vibration_status;
    private int online_status;
    private String online_status_bg_icon;
    private UserTag personal_tags;
    private DataCard profile_card_info;
    private String profile_nickname_color;
    private int profile_status;
    private String profile_status_text;
    private String punish_free_num_text;
    private TagInfo room_tag;
    private int score;
    private int show_disturb;
    private UserTag sports;
    private TagInfo supper_star_tag;
    private TagInfo tag;
    /**
     * tags holds a single Tag object, while tag is a TagInfo; the two are separate.
     */
    private Tag tags;
    private List<AppMenu> top_menus;
    private UserTag tours;
    private int video_dating_price;
    private String video_dating_price_text;
    private String video_goddess_tips;
    private String video_url;
    private String visit_num_text;
    private int voice_room_role;
    private List<TagInfo> week_rank_tags;
    /**
     * Starts at -1 so that an unset sex differs from 0 and 1. For -1, isMan returns false, isWomen
     * returns true, and getLiveInfo picks charm_level_info.
     */
    private int sex = -1;
    /**
     * Int id used by getStrId, toRoom and shouldShowNewUserTag. It defaults to 0.
     */
    private int id;

    /**
     * Private test identical to isRealAuthPerson.
     */
    private boolean isRealPerson() {
        return real_person_status == 1;
    }

    public List<Menu> getAccount_security_menus() {
        return account_security_menus;
    }

    public void setAccount_security_menus(List<Menu> account_security_menus) {
        this.account_security_menus = account_security_menus;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAnchor_auth() {
        return anchor_auth;
    }

    public void setAnchor_auth(int anchor_auth) {
        this.anchor_auth = anchor_auth;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getAuth_status_text() {
        return auth_status_text;
    }

    public void setAuth_status_text(String auth_status_text) {
        this.auth_status_text = auth_status_text;
    }

    public AvatarFrameInfo getAvatar_frame_info() {
        return avatar_frame_info;
    }

    public void setAvatar_frame_info(AvatarFrameInfo avatar_frame_info) {
        this.avatar_frame_info = avatar_frame_info;
    }

    @Deprecated
    public String getAvatar_frame_url() {
        return avatar_frame_url;
    }

    @Deprecated
    public void setAvatar_frame_url(String avatar_frame_url) {
        this.avatar_frame_url = avatar_frame_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public UserTag getBooks() {
        return books;
    }

    public void setBooks(UserTag books) {
        this.books = books;
    }

    /**
     * Returns "audio" only for dialog_video_status 0 and "video" for every other value, so 1, 2
     * and -1 all give "video". isVideoOpen needs exactly 1, so it can be false while this method
     * returns "video".
     */
    public String getCallType() {
        if (dialog_video_status == 0) {
            return "audio";
        }
        return "video";
    }

    public boolean isCan_kick() {
        return can_kick;
    }

    public void setCan_kick(boolean can_kick) {
        this.can_kick = can_kick;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public ChatAssistantMenu getChat_assistant_menu() {
        return chat_assistant_menu;
    }

    public void setChat_assistant_menu(ChatAssistantMenu chat_assistant_menu) {
        this.chat_assistant_menu = chat_assistant_menu;
    }

    public String getChat_assistant_menu_svga_url() {
        return chat_assistant_menu_svga_url;
    }

    public void setChat_assistant_menu_svga_url(String chat_assistant_menu_svga_url) {
        this.chat_assistant_menu_svga_url = chat_assistant_menu_svga_url;
    }

    public String getChat_bg_url() {
        return chat_bg_url;
    }

    public void setChat_bg_url(String chat_bg_url) {
        this.chat_bg_url = chat_bg_url;
    }

    public String getChat_list_noble_icon_url() {
        return chat_list_noble_icon_url;
    }

    public void setChat_list_noble_icon_url(String chat_list_noble_icon_url) {
        this.chat_list_noble_icon_url = chat_list_noble_icon_url;
    }

    /**
     * Returns chat_noble_icon_url exactly as stored, the same value getChat_noble_icon_url gives.
     * It is excluded from fastjson serialization.
     */
    @JSONField(serialize = false)
    public String getChat_noble_icon_url_empty() {
        return chat_noble_icon_url;
    }

    public String getChat_price_text() {
        return chat_price_text;
    }

    public void setChat_price_text(String chat_price_text) {
        this.chat_price_text = chat_price_text;
    }

    public ChatRewardGuide getChat_reward_guide() {
        return chat_reward_guide;
    }

    public void setChat_reward_guide(ChatRewardGuide chat_reward_guide) {
        this.chat_reward_guide = chat_reward_guide;
    }

    public List<String> getChat_top_tags() {
        return chat_top_tags;
    }

    public void setChat_top_tags(List<String> chat_top_tags) {
        this.chat_top_tags = chat_top_tags;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getCover_type() {
        return cover_type;
    }

    public void setCover_type(String cover_type) {
        this.cover_type = cover_type;
    }

    public int getDay_score() {
        return day_score;
    }

    public void setDay_score(int day_score) {
        this.day_score = day_score;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Designation getDesignation() {
        return designation;
    }

    public void setDesignation(Designation designation) {
        this.designation = designation;
    }

    /**
     * Never returns null. On the first call with an unset field it stores a new UserItem, so later
     * calls see that same object. The getter therefore changes state, and any code that calls it,
     * a bean serializer included, leaves diamond_info set.
     */
    public UserItem getDiamond_info() {
        if (diamond_info == null) {
            diamond_info = new UserItem();
        }
        return diamond_info;
    }

    public void setDiamond_info(UserItem diamond_info) {
        this.diamond_info = diamond_info;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getFight_status() {
        return fight_status;
    }

    public void setFight_status(int fight_status) {
        this.fight_status = fight_status;
    }

    public boolean isFollow_feed_remind() {
        return follow_feed_remind;
    }

    public void setFollow_feed_remind(boolean follow_feed_remind) {
        this.follow_feed_remind = follow_feed_remind;
    }

    public int getFree_chat_num() {
        return free_chat_num;
    }

    public void setFree_chat_num(int free_chat_num) {
        this.free_chat_num = free_chat_num;
    }

    public String getFree_chat_num_text() {
        return free_chat_num_text;
    }

    public void setFree_chat_num_text(String free_chat_num_text) {
        this.free_chat_num_text = free_chat_num_text;
    }

    /**
     * Returns the stored value, which is null until set. No default object is created here.
     */
    public UserItem getGold_info() {
        return gold_info;
    }

    public void setGold_info(UserItem gold_info) {
        this.gold_info = gold_info;
    }

    public GuardInfo getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(GuardInfo guard_info) {
        this.guard_info = guard_info;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getHidden_fraction() {
        return hidden_fraction;
    }

    public void setHidden_fraction(int hidden_fraction) {
        this.hidden_fraction = hidden_fraction;
    }

    public int getHidden_gift() {
        return hidden_gift;
    }

    public void setHidden_gift(int hidden_gift) {
        this.hidden_gift = hidden_gift;
    }

    public int getHidden_guard() {
        return hidden_guard;
    }

    public void setHidden_guard(int hidden_guard) {
        this.hidden_guard = hidden_guard;
    }

    public int getHidden_location() {
        return hidden_location;
    }

    public void setHidden_location(int hidden_location) {
        this.hidden_location = hidden_location;
    }

    public String getHome_province_name() {
        return home_province_name;
    }

    public void setHome_province_name(String home_province_name) {
        this.home_province_name = home_province_name;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIntimacy_num() {
        return intimacy_num;
    }

    public void setIntimacy_num(String intimacy_num) {
        this.intimacy_num = intimacy_num;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getKick_surplus_num_text() {
        return kick_surplus_num_text;
    }

    public void setKick_surplus_num_text(String kick_surplus_num_text) {
        this.kick_surplus_num_text = kick_surplus_num_text;
    }

    public String getKick_tip() {
        return kick_tip;
    }

    public void setKick_tip(String kick_tip) {
        this.kick_tip = kick_tip;
    }

    // Men show their fortune level, everyone else their charm level
    public Level getLiveInfo() {
        // Only sex 1 selects fortune_level_info. The values 0, 2 and the default -1 all fall
        // through to charm_level_info, and either field may be null if it was never set.
        if (sex == 1) {
            return fortune_level_info;
        }
        return charm_level_info;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getLogin_mobile() {
        return login_mobile;
    }

    public void setLogin_mobile(String login_mobile) {
        this.login_mobile = login_mobile;
    }

    public LoveTreeTag getLove_tree_tag() {
        return love_tree_tag;
    }

    public void setLove_tree_tag(LoveTreeTag love_tree_tag) {
        this.love_tree_tag = love_tree_tag;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public MarriageView getMarriage_view() {
        return marriage_view;
    }

    public void setMarriage_view(MarriageView marriage_view) {
        this.marriage_view = marriage_view;
    }

    public int getMatchmaker_matching() {
        return matchmaker_matching;
    }

    public void setMatchmaker_matching(int matchmaker_matching) {
        this.matchmaker_matching = matchmaker_matching;
    }

    public List<Medals> getMedals() {
        return medals;
    }

    public void setMedals(List<Medals> medals) {
        this.medals = medals;
    }

    public UserTag getMovies() {
        return movies;
    }

    public void setMovies(UserTag movies) {
        this.movies = movies;
    }

    public UserTag getMusics() {
        return musics;
    }

    public void setMusics(UserTag musics) {
        this.musics = musics;
    }

    public String getMy_follow_num() {
        return my_follow_num;
    }

    public void setMy_follow_num(String my_follow_num) {
        this.my_follow_num = my_follow_num;
    }

    public List<String> getNameplate_urls() {
        return nameplate_urls;
    }

    public void setNameplate_urls(List<String> nameplate_urls) {
        this.nameplate_urls = nameplate_urls;
    }

    public NewbieTaskGuide getNewbie_task_guide() {
        return newbie_task_guide;
    }

    public void setNewbie_task_guide(NewbieTaskGuide newbie_task_guide) {
        this.newbie_task_guide = newbie_task_guide;
    }

    public String getNickname_color() {
        return nickname_color;
    }

    public void setNickname_color(String nickname_color) {
        this.nickname_color = nickname_color;
    }

    public String getNickname_guide() {
        return nickname_guide;
    }

    public void setNickname_guide(String nickname_guide) {
        this.nickname_guide = nickname_guide;
    }

    public List<TagInfo> getNoble_big_tags() {
        return noble_big_tags;
    }

    public void setNoble_big_tags(List<TagInfo> noble_big_tags) {
        this.noble_big_tags = noble_big_tags;
    }

    public String getNoble_client_url() {
        return noble_client_url;
    }

    public void setNoble_client_url(String noble_client_url) {
        this.noble_client_url = noble_client_url;
    }

    public int getNotify_sound_status() {
        return notify_sound_status;
    }

    public void setNotify_sound_status(int notify_sound_status) {
        this.notify_sound_status = notify_sound_status;
    }

    public int getNotify_vibration_status() {
        return notify_vibration_status;
    }

    public void setNotify_vibration_status(int notify_vibration_status) {
        this.notify_vibration_status = notify_vibration_status;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public UserTag getPersonal_tags() {
        return personal_tags;
    }

    public void setPersonal_tags(UserTag personal_tags) {
        this.personal_tags = personal_tags;
    }

    public String getPhysique() {
        return physique;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public DataCard getProfile_card_info() {
        return profile_card_info;
    }

    public void setProfile_card_info(DataCard profile_card_info) {
        this.profile_card_info = profile_card_info;
    }

    public String getProfile_nickname_color() {
        return profile_nickname_color;
    }

    public void setProfile_nickname_color(String profile_nickname_color) {
        this.profile_nickname_color = profile_nickname_color;
    }

    public int getProfile_status() {
        return profile_status;
    }

    public void setProfile_status(int profile_status) {
        this.profile_status = profile_status;
    }

    public String getProfile_status_text() {
        return profile_status_text;
    }

    public void setProfile_status_text(String profile_status_text) {
        this.profile_status_text = profile_status_text;
    }

    public String getPunish_free_num_text() {
        return punish_free_num_text;
    }

    public void setPunish_free_num_text(String punish_free_num_text) {
        this.punish_free_num_text = punish_free_num_text;
    }

    public String getRank_value_text() {
        return rank_value_text;
    }

    public void setRank_value_text(String rank_value_text) {
        this.rank_value_text = rank_value_text;
    }

    public String getReal_person_auth_text() {
        return real_person_auth_text;
    }

    public void setReal_person_auth_text(String real_person_auth_text) {
        this.real_person_auth_text = real_person_auth_text;
    }

    public TagInfo getRoom_tag() {
        return room_tag;
    }

    public void setRoom_tag(TagInfo room_tag) {
        this.room_tag = room_tag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Menu> getSetting_menus() {
        return setting_menus;
    }

    public void setSetting_menus(List<Menu> setting_menus) {
        this.setting_menus = setting_menus;
    }

    public String getSex_text() {
        return sex_text;
    }

    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }

    // The remark takes precedence over the nickname when set
    public String getShowName() {
        // TextUtils.isEmpty treats null and "" the same, so a null or "" remark gives nickname and
        // a remark of "x" gives "x". A remark made only of spaces is not empty and is returned as
        // is.
        return TextUtils.isEmpty(remark) ? nickname : remark;
    }

    public int getShow_disturb() {
        return show_disturb;
    }

    public void setShow_disturb(int show_disturb) {
        this.show_disturb = show_disturb;
    }

    public String getSpecial_effects_type() {
        return special_effects_type;
    }

    public void setSpecial_effects_type(String special_effects_type) {
        this.special_effects_type = special_effects_type;
    }

    public UserTag getSports() {
        return sports;
    }

    public void setSports(UserTag sports) {
        this.sports = sports;
    }

    public TagInfo getSupper_star_tag() {
        return supper_star_tag;
    }

    public void setSupper_star_tag(TagInfo supper_star_tag) {
        this.supper_star_tag = supper_star_tag;
    }

    public TagInfo getTag() {
        return tag;
    }

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }

    public Tag getTags() {
        return tags;
    }

    public void setTags(Tag tags) {
        this.tags = tags;
    }

    public List<AppMenu> getTop_menus() {
        return top_menus;
    }

    public void setTop_menus(List<AppMenu> top_menus) {
        this.top_menus = top_menus;
    }

    public UserTag getTours() {
        return tours;
    }

    public void setTours(UserTag tours) {
        this.tours = tours;
    }

    public String getVideo_goddess_tips() {
        return video_goddess_tips;
    }

    public void setVideo_goddess_tips(String video_goddess_tips) {
        this.video_goddess_tips = video_goddess_tips;
    }

    public String getVideo_price_text() {
        return video_price_text;
    }

    public void setVideo_price_text(String video_price_text) {
        this.video_price_text = video_price_text;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVisit_num_text() {
        return visit_num_text;
    }

    public void setVisit_num_text(String visit_num_text) {
        this.visit_num_text = visit_num_text;
    }

    public String getVisit_tag() {
        return visit_tag;
    }

    public void setVisit_tag(String visit_tag) {
        this.visit_tag = visit_tag;
    }

    public int getVoice_room_role() {
        return voice_room_role;
    }

    public void setVoice_room_role(int voice_room_role) {
        this.voice_room_role = voice_room_role;
    }

    public List<TagInfo> getWeek_rank_tags() {
        return week_rank_tags;
    }

    public void setWeek_rank_tags(List<TagInfo> week_rank_tags) {
        this.week_rank_tags = week_rank_tags;
    }

    /**
     * Uses the same test getCallType uses for "audio": true only for dialog_video_status 0, which
     * is also the default.
     */
    public boolean isAudio() {
        return dialog_video_status == 0;
    }

    /**
     * Returns true for can_ring 0, the default, and false for any other code such as 1.
     */
    public boolean isCanRing() {
        return can_ring == 0;
    }

    /**
     * True for real_person_status 2 or -1. Code 0 belongs to isRealAuthPersoning and code 1 to
     * isRealAuthPerson, so each of these four codes passes exactly one of the three tests.
     */
    @JSONField(serialize = false)
    public boolean isFailedOrNoAuth() {
        return real_person_status == 2 || real_person_status == -1;
    }

    /**
     * True only for gift_svga_status 1.
     */
    @JSONField(serialize = false)
    public boolean isGiftSpecialEffectShieldingClose() {
        return gift_svga_status == 1;
    }

    /**
     * Each hidden predicate tests its int field for exactly 1, so 0 and any other value count as
     * not hidden.
     */
    public boolean isHiddenFraction() {
        return hidden_fraction == 1;
    }

    public boolean isHiddenGift() {
        return hidden_gift == 1;
    }

    public boolean isHiddenMyGuard() {
        return hidden_my_guard == 1;
    }

    /**
     * True for role 1, 2 or 3, a wider set than isFamilyManager, which leaves out 3.
     */
    @JSONField(serialize = false)
    public boolean isInFamily() {
        return role == 1 || role == 2 || role == 3;
    }

    public boolean isIs_bind_mobile() {
        return is_bind_mobile;
    }

    public void setIs_bind_mobile(boolean is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    public boolean isIs_bind_weixin() {
        return is_bind_weixin;
    }

    public void setIs_bind_weixin(boolean is_bind_weixin) {
        this.is_bind_weixin = is_bind_weixin;
    }

    public boolean isIs_near_user() {
        return is_near_user;
    }

    public void setIs_near_user(boolean is_near_user) {
        this.is_near_user = is_near_user;
    }

    /**
     * A second getter for is_new_user that returns the same value as getIs_new_user.
     */
    public boolean isIs_new_user() {
        return is_new_user;
    }

    /**
     * True only for mount_svga_status 1.
     */
    @JSONField(serialize = false)
    public boolean isMountSpecialEffectShieldingClose() {
        return mount_svga_status == 1;
    }

    /**
     * True for real_person_status 0, which is also the field's default, so a user whose status was
     * never set passes this test.
     */
    @JSONField(serialize = false)
    public boolean isRealAuthPersoning() {
        return real_person_status == 0;
    }

    // Status 2 and 4 mean the account is banned
    public boolean isSealAccount() {
        // Any other code, including the default 0 and the value 3, gives false.
        return status == 2 || status == 4;
    }

    public boolean isShow_quick_reply() {
        return show_quick_reply;
    }

    public void setShow_quick_reply(boolean show_quick_reply) {
        this.show_quick_reply = show_quick_reply;
    }

    public boolean isShow_quick_reply_tab() {
        return show_quick_reply_tab;
    }

    public void setShow_quick_reply_tab(boolean show_quick_reply_tab) {
        this.show_quick_reply_tab = show_quick_reply_tab;
    }

    /**
     * The three voice room tests check voice_room_role for 2 here, 1 in isLantaRenListener and 3
     * in isLantaRenManager. The default 0 matches none of them.
     */
    public boolean isLantaRenGuest() {
        return voice_room_role == 2;
    }

    public boolean isLantaRenListener() {
        return voice_room_role == 1;
    }

    public boolean isLantaRenManager() {
        return voice_room_role == 3;
    }

    /**
     * Defined as sex not equal to 1, so the unset default -1 and the value 0 both pass. isMan and
     * isWomen always give opposite answers.
     */
    public boolean isWomen() {
        return 1 != sex;
    }

    /**
     * True when is_new_user is set and this user's id differs from userId. For example, id 7 with
     * userId 7 gives false, and with userId 8 gives true. It is not serialized.
     */
    @JSONField(serialize = false)
    public boolean shouldShowNewUserTag(int userId) {
        return is_new_user && id != userId;
    }

    /**
     * Prints id and the nested intimacy_info, condition_friend and newbie_task_info objects, each
     * through its own toString, with each label joined straight to its value. A user with id 5 and
     * none of these set prints
     * "User{id=5intimacyInfonullconditionFriendsnullnewbie_task_infonull}".
     */
    @Override
    public String toString() {
        return "User{id=" + id + "intimacyInfo" + intimacy_info + "conditionFriends" + condition_friend
                + "newbie_task_info" + newbie_task_info + "}";
    }

    /**
     * Plain holder for the four strings of guide_update_profile. As a non-static inner class, each
     * instance keeps a reference to the User that created it, and it can only be built through an
     * enclosing User, as in user.new GuideProfile().
     */
    public class GuideProfile {
        private String button_content;
        private String click_url;
        private String content;
        private String title;

        public String getButton_content() {
            return button_content;
        }

        public String getClick_url() {
            return click_url;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setButton_content(String button_content) {
            this.button_content = button_content;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
