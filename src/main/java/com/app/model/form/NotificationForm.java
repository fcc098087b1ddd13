package com.app.model.form;

/**
 * A notification to post: its id, texts, image, the url it opens and how it alerts.
 */
public class NotificationForm extends Form implements java.io.Serializable {
    private int id;
    private String pushId;
    private String title;
    private String content;
    private String client_url;
    private String imageUrl;
    private boolean autoCancel = true;
    private int hasSound = 1;

    public NotificationForm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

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

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public int getHasSound() {
        return hasSound;
    }

    public void setHasSound(int hasSound) {
        this.hasSound = hasSound;
    }
}
