package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class DynamicComment extends BaseProtocol {
    private int id;
    private String feed_id;
    private String num;
    private String nickname;
    private String avatar_url;
    private String show_at_text;
    private String noble_icon_url;
    private boolean comment;
    private String image_url;
    private int sex;
    private boolean noble;
    private boolean real_person_status;
    private String message;
    private boolean like;
    private boolean is_landlord;
    private boolean video;
    private int author_id;
    private boolean is_show_ring;
    private boolean is_ringed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getShow_at_text() {
        return show_at_text;
    }

    public void setShow_at_text(String show_at_text) {
        this.show_at_text = show_at_text;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isNoble() {
        return noble;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public boolean isReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(boolean real_person_status) {
        this.real_person_status = real_person_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isIs_landlord() {
        return is_landlord;
    }

    public void setIs_landlord(boolean is_landlord) {
        this.is_landlord = is_landlord;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public boolean isIs_show_ring() {
        return is_show_ring;
    }

    public void setIs_show_ring(boolean is_show_ring) {
        this.is_show_ring = is_show_ring;
    }

    public boolean isIs_ringed() {
        return is_ringed;
    }

    public void setIs_ringed(boolean is_ringed) {
        this.is_ringed = is_ringed;
    }

}
