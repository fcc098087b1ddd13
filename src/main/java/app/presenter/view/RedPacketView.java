/*
 * View contract for red packets that shows details, opened and grabbed results, an empty state and
 * errors carrying the packet, and can hide the packet.
 */
package app.presenter.view;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.RedPacket;

public interface RedPacketView extends BaseView {
		void showRedPacketDetail(RedPacket redPacket);

		void showRedPacketOpened(RedPacket redPacket);

		void showRedPacketGrabbed(RedPacket redPacket);

		void showNoRedPacket();

		void hideRedPacket();

		void showRedPacketError(RedPacket redPacket);
}
