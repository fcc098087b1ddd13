package com.baidu.location;

/**
 * 定位结果接口
 *
 */
public interface BDLocationListener {

    /**
     * 回调定位结果
     * *
     * @param bdLocation 定位结果
     */
    void onReceiveLocation(BDLocation bdLocation);

}
