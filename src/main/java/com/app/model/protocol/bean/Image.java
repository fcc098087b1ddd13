package com.app.model.protocol.bean;

public class Image {
    private String preview_url;
    private String local_url;
    private String emoticonId;
    private String emoticon_keyWord;
    private String big_url;
    private String size;
    private String file_oss_url;
    private String content;

    public Image() {
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public String getEmoticonId() {
        return emoticonId;
    }

    public void setEmoticonId(String emoticonId) {
        this.emoticonId = emoticonId;
    }

    public String getEmoticon_keyWord() {
        return emoticon_keyWord;
    }

    public void setEmoticon_keyWord(String emoticon_keyWord) {
        this.emoticon_keyWord = emoticon_keyWord;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFile_oss_url() {
        return file_oss_url;
    }

    public void setFile_oss_url(String file_oss_url) {
        this.file_oss_url = file_oss_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
