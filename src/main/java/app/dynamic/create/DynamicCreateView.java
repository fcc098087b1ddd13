/*
 * Callbacks the create-post presenter uses to report config loading, upload failure, publish
 * success, grid changes and preview requests to the screen.
 */
package app.dynamic.create;

import app.view.contract.BaseView;

import com.app.model.protocol.bean.Dynamic;

public interface DynamicCreateView extends BaseView {

    void onPublishSuccess(Dynamic response);

    void openMediaPreview(int position);

    void setEmptyState(boolean isEmpty);

    void onUploadFailed();

    void onConfigLoaded();

    void updateAddButton(boolean show);

    void notifyItemRemoved(int index);
}
