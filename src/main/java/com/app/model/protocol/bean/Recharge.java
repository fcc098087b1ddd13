package com.app.model.protocol.bean;

import java.util.List;

public class Recharge {
    private List<Button> buttons;
    private String content;
    private String icon;
    private String tips;
    private String type;
    private boolean rechargeNormalWeb;
    private boolean rechargeAndroidDiamond;
    private boolean rechargeWeb;
    private String recharge_url;
    private boolean dialogSoon;
    private boolean dialogCountDown;
    private boolean dialogBalanceRemind;

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRechargeNormalWeb() {
        return rechargeNormalWeb;
    }

    public void setRechargeNormalWeb(boolean rechargeNormalWeb) {
        this.rechargeNormalWeb = rechargeNormalWeb;
    }

    public boolean isRechargeAndroidDiamond() {
        return rechargeAndroidDiamond;
    }

    public void setRechargeAndroidDiamond(boolean rechargeAndroidDiamond) {
        this.rechargeAndroidDiamond = rechargeAndroidDiamond;
    }

    public boolean isRechargeWeb() {
        return rechargeWeb;
    }

    public void setRechargeWeb(boolean rechargeWeb) {
        this.rechargeWeb = rechargeWeb;
    }

    public String getRecharge_url() {
        return recharge_url;
    }

    public void setRecharge_url(String recharge_url) {
        this.recharge_url = recharge_url;
    }

    public boolean isDialogSoon() {
        return dialogSoon;
    }

    public void setDialogSoon(boolean dialogSoon) {
        this.dialogSoon = dialogSoon;
    }

    public boolean isDialogCountDown() {
        return dialogCountDown;
    }

    public void setDialogCountDown(boolean dialogCountDown) {
        this.dialogCountDown = dialogCountDown;
    }

    public boolean isDialogBalanceRemind() {
        return dialogBalanceRemind;
    }

    public void setDialogBalanceRemind(boolean dialogBalanceRemind) {
        this.dialogBalanceRemind = dialogBalanceRemind;
    }

}
