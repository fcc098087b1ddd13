package com.app.model;

/**
 * 通用回调,带一个结果码
 */
public interface CustomerCallback {

    void customerCallback(int action);
}
