package app.dynamic.publish;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;

public interface DynamicPublishView extends BaseView {
	/**
	 * Update the display state of empty view
	 * @param isEmpty show empty view
	 */
	void updateEmptyState(boolean isEmpty);

	/**
	 * Called when the dynamic has been published
	 */
	void onPublishSuccess(Dynamic data);

	void previewMedia(int position);

	void onMediaRemoved(int position);

	/**
	 * This is called from the background thread started by publish(), not the main thread.
	 */
	void onUploadFailed();

	void onConfigLoaded();
}
