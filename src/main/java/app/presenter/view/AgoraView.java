/*
 * View contract for showing, updating and closing an Agora dialog, and for reporting an Agora
 * error.
 */
package app.presenter.view;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.AgoraDialog;

public interface AgoraView extends BaseView {

		void showAgoraDialog(AgoraDialog dialog);

		void closeAgora();

		void showAgoraError();

		void updateAgoraDialog(AgoraDialog dialog);
}
