package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class GuardRemove extends BaseProtocol {
    private int confirm;

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

}
