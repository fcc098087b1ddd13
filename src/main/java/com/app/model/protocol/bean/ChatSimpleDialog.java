package com.app.model.protocol.bean;

public class ChatSimpleDialog {
    private String content;
    private boolean ball;
    private String dialog_fr;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isBall() {
        return ball;
    }

    public void setBall(boolean ball) {
        this.ball = ball;
    }

    public String getDialog_fr() {
        return dialog_fr;
    }

    public void setDialog_fr(String dialog_fr) {
        this.dialog_fr = dialog_fr;
    }

}
