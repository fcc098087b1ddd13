package location;

import com.baidu.location.BDLocation;

/**
 * 定位结果接口
 *
 */
public interface LocationListener {

    /**
     * 回调定位结果
     * *
     * @param bdLocation 定位结果
     */
    void onReceiveLocation(BDLocation bdLocation);

}
