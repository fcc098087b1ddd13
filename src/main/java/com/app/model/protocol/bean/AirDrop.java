package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
public class AirDrop extends BaseProtocol {

}
