package com.app.model.protocol;

public class WishChildP extends BaseProtocol {

}
