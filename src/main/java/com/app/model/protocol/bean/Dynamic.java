package com.app.model.protocol.bean;

import android.text.TextUtils;
import com.app.model.form.VideoForm;
import com.app.model.protocol.BaseProtocol;

public class Dynamic extends BaseProtocol {
    private User user;
    private String id;
    private PritaDex talk;
    private String like_num;
    private boolean is_like;
    private String comment_num;
    private String show_at_text;
    private String city_name;
    private String audio_url;
    private String duration;
    private boolean is_ringed;
    private String content;
    private String[] preview_urls;
    private String video_url;
    private int status;
    private String click_url;
    private String[] file_urls;
    private boolean changed;
    private int comment_length;

    public Dynamic() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PritaDex getTalk() {
        return talk;
    }

    public void setTalk(PritaDex talk) {
        this.talk = talk;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShow_at_text() {
        return show_at_text;
    }

    public void setShow_at_text(String show_at_text) {
        this.show_at_text = show_at_text;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isIs_ringed() {
        return is_ringed;
    }

    public void setIs_ringed(boolean is_ringed) {
        this.is_ringed = is_ringed;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getPreview_urls() {
        return preview_urls;
    }

    public void setPreview_urls(String[] preview_urls) {
        this.preview_urls = preview_urls;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String[] getFile_urls() {
        return file_urls;
    }

    public void setFile_urls(String[] file_urls) {
        this.file_urls = file_urls;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public int getComment_length() {
        return comment_length;
    }

    public void setComment_length(int comment_length) {
        this.comment_length = comment_length;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public boolean isVideo() {
        return !TextUtils.isEmpty(video_url);
    }

    /**
     * The first preview image stands for the video's cover.
     */
    public String getVideoPreviewUrl() {
        return preview_urls != null && preview_urls.length > 0 ? preview_urls[0] : null;
    }

    public VideoForm getVideoForm() {
        return new VideoForm(video_url, getVideoPreviewUrl());
    }
}
