package redpacket;

import app.analytics.ApiFacade;
import app.analytics.AppConfigApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;
import com.app.util.MLog;

/**
 * A red packet rain: the packet behind it, the packets the user tapped while it fell, and at its
 * end the packet opened for what it brought in.
 */
public class RedpacketRainPresenter extends AppBasePresenter {
    public RedpacketRainView view;
    public AppConfigApi api;
    public String redPacketId;
    public RedPacket redPacket;
    public int clicks;

    public RedpacketRainPresenter(RedpacketRainView view) {
        this.view = view;
        api = ApiFacade.getGiftApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void loadRainInfo(String redPacketId) {
        this.redPacketId = redPacketId;
        api.getRedPacket(redPacketId, new RequestDataCallback<RedPacket>(this) {
            @Override
            public void dataCallback(RedPacket p) {
                if (checkCallbackData(p, true) && p.isErrorNone()) {
                    redPacket = p;
                }
            }
        });
    }

    public void onRainClick() {
        clicks++;
    }

    public void onRainEnd() {
        MLog.i("redpacket_rain", "rain " + redPacketId + " ended, " + clicks + " taps");
        api.openRedPacket(redPacketId, new RequestDataCallback<RedPacket>(this) {
            @Override
            public void dataCallback(RedPacket p) {
                view.showResult(checkCallbackData(p, true) && p.isErrorNone() ? p : null);
            }
        });
    }
}
