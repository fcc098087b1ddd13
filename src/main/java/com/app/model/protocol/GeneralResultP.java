package com.app.model.protocol;

public class GeneralResultP extends BaseProtocol {

    public GeneralResultP() {
    }

}
