/*
 * Callbacks the invite presenter uses to deliver share links and bind success.
 */
package app.share;

import app.view.contract.BaseView;

import com.app.model.protocol.InviteShareP;

public interface SharePosterView extends BaseView {
    void onShareLinks(InviteShareP response);

    void onShareReady();
}
