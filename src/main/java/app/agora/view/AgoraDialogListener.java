/*
 * Declares the callback for when an AgoraDialog is selected.
 */
package app.agora.view;

import com.app.model.protocol.bean.AgoraDialog;

public interface AgoraDialogListener {
    void onDialogSelected(AgoraDialog data);
}
