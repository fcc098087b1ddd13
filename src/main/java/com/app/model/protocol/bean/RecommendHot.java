package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class RecommendHot extends BaseProtocol {
    private boolean showDialog;

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

}
