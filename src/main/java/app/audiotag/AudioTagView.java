/*
 * View callbacks the audio tag presenter calls after options load and after a successful submit.
 */
package app.audiotag;

import app.view.contract.BaseView;

public interface AudioTagView extends BaseView {
    void getOptionSuccess();
    void onSubmitSuccess(String message);

}
