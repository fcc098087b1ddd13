package redpacket;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.RedPacket;

/**
 * The red packet rain screen: what the rain brought in, or null when it could not be told.
 */
public interface RedpacketRainView extends BaseView {
    void showResult(RedPacket redPacket);
}
