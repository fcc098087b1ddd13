/*
 * Requests red packet details through the shared HTTPCaller, with one lazily created instance
 * handed out by getInstance.
 */
package app.api;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

import java.util.ArrayList;
import java.util.List;

import app.analytics.RedPacketApi;

public class RedPacketRequest implements RedPacketApi{
    public static RedPacketRequest instance;
    public static RedPacketApi getInstance() {
        if (instance == null) {
            instance = new RedPacketRequest();
        }
        return instance;
    }

    /**
     * 红包详情
     */
    @Override
    public void getRedPacket(String id, RequestDataCallback<RedPacket> requestDataCallback){
        String url = RuntimeData.getInstance().getURL("/api/red_packets/detail");
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new NameValuePair("id", id));
        // The id is posted as a form field rather than as a query parameter, and the reply is
        // parsed as RedPacket.
        HTTPCaller.Instance().post(RedPacket.class, url, parameters, requestDataCallback);
    }
}
