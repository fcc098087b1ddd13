package com.app.model.protocol.bean;

public class GuardInfo {
    public static final String MY_GUARD = "my_guard";
    public static final String GUARD_ME = "guard_me";
    /** guard_status of a user who is guarded by the current user */
    public static final int GUARDED_KNIGHT = 1;
    /** guard_status of a user who guards the current user */
    public static final int GUARDING_KNIGHT = 2;
    private String describe_tag_url;
    private int denominator;
    private String frame_url;
    private int guard_days;
    private String avatar_url;
    private int anonymous_status;
    private int sex;
    private String noble_icon_url;
    private String noble_icon_svga_url;
    private int molecule;
    private String describe;
    private String svga_url;
    private String id;
    private String nickname;
    private String age;
    private String nameplate_url;
    private boolean noble;
    private String intimacy_text;
    private String upgrade_score_text;
    private String click_url;

    public String getDescribe_tag_url() {
        return describe_tag_url;
    }

    public void setDescribe_tag_url(String describe_tag_url) {
        this.describe_tag_url = describe_tag_url;
    }

    public int getDenominator() {
        return denominator;
    }

    public void setDenominator(int denominator) {
        this.denominator = denominator;
    }

    public String getFrame_url() {
        return frame_url;
    }

    public void setFrame_url(String frame_url) {
        this.frame_url = frame_url;
    }

    public int getGuard_days() {
        return guard_days;
    }

    public void setGuard_days(int guard_days) {
        this.guard_days = guard_days;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getAnonymous_status() {
        return anonymous_status;
    }

    public void setAnonymous_status(int anonymous_status) {
        this.anonymous_status = anonymous_status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public String getNoble_icon_svga_url() {
        return noble_icon_svga_url;
    }

    public void setNoble_icon_svga_url(String noble_icon_svga_url) {
        this.noble_icon_svga_url = noble_icon_svga_url;
    }

    public int getMolecule() {
        return molecule;
    }

    public void setMolecule(int molecule) {
        this.molecule = molecule;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNameplate_url() {
        return nameplate_url;
    }

    public void setNameplate_url(String nameplate_url) {
        this.nameplate_url = nameplate_url;
    }

    public boolean isNoble() {
        return noble;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public String getIntimacy_text() {
        return intimacy_text;
    }

    public void setIntimacy_text(String intimacy_text) {
        this.intimacy_text = intimacy_text;
    }

    public String getUpgrade_score_text() {
        return upgrade_score_text;
    }

    public void setUpgrade_score_text(String upgrade_score_text) {
        this.upgrade_score_text = upgrade_score_text;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

}
