/*
 * Declares one call that takes a room id and hands a RedPacket to its callback.
 */
package app.analytics;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

/**
 * 红包异步请求接口
 */
public interface RedPacketApi {
    public void getRedPacket(String roomId,
                             RequestDataCallback<RedPacket> callback);
}
