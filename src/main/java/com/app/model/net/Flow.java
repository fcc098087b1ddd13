package com.app.model.net;

/**
 * 按key统计的流量(字节)
 */
public class Flow {

    public String key;
    public long upBytes = 0;
    public long downBytes = 0;

    public Flow(String key) {
        this.key = key;
    }
}
