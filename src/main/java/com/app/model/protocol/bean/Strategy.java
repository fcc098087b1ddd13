package com.app.model.protocol.bean;

public class Strategy {
    public boolean showAd;

    public Strategy() {
    }

}
