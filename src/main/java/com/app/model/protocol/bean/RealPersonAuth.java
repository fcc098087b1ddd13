package com.app.model.protocol.bean;

import com.app.model.form.Form;
import java.util.List;

public class RealPersonAuth extends Form {
    private int real_person_status;
    private String fail_type;
    private String real_person_url;
    private String description;
    private String avatar_url;
    private String real_person_oss_url;
    private String auth_images;
    private String auth_imageKeys;
    private String new_avatar_oss_url;
    private List<Button> buttons;

    public RealPersonAuth() {
    }

    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public String getFail_type() {
        return fail_type;
    }

    public void setFail_type(String fail_type) {
        this.fail_type = fail_type;
    }

    public String getReal_person_url() {
        return real_person_url;
    }

    public void setReal_person_url(String real_person_url) {
        this.real_person_url = real_person_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getReal_person_oss_url() {
        return real_person_oss_url;
    }

    public void setReal_person_oss_url(String real_person_oss_url) {
        this.real_person_oss_url = real_person_oss_url;
    }

    public String getAuth_images() {
        return auth_images;
    }

    public void setAuth_images(String auth_images) {
        this.auth_images = auth_images;
    }

    public String getAuth_imageKeys() {
        return auth_imageKeys;
    }

    public void setAuth_imageKeys(String auth_imageKeys) {
        this.auth_imageKeys = auth_imageKeys;
    }

    public String getNew_avatar_oss_url() {
        return new_avatar_oss_url;
    }

    public void setNew_avatar_oss_url(String new_avatar_oss_url) {
        this.new_avatar_oss_url = new_avatar_oss_url;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

}
