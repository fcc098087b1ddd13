package com.app.model.protocol.bean;

public class Audio {
    private long duration;
    private String warning_tip;
    private String file_oss_url;
    private int quick_reply_id;
    private String audio_url;
    private String video_url;
    private String preview_url;
    private String content;
    private String result;

    public Audio() {
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getWarning_tip() {
        return warning_tip;
    }

    public void setWarning_tip(String warning_tip) {
        this.warning_tip = warning_tip;
    }

    public String getFile_oss_url() {
        return file_oss_url;
    }

    public void setFile_oss_url(String file_oss_url) {
        this.file_oss_url = file_oss_url;
    }

    public int getQuick_reply_id() {
        return quick_reply_id;
    }

    public void setQuick_reply_id(int quick_reply_id) {
        this.quick_reply_id = quick_reply_id;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
