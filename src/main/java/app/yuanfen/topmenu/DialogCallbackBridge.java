package app.yuanfen.topmenu;

import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;

import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

/**
 * Routes dialog button events: confirm goes to the fragment's dialog callback, while dismiss
 * and negative report back through DialogUtils with this bridge as source.
 */
public final class DialogCallbackBridge implements GeneralDialog.ButtonListener {

    public final YuanFenTabFragmentBear fragment;

    public DialogCallbackBridge(YuanFenTabFragmentBear fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(String action) {
        DialogUtils.showSuccess(DialogCallbackBridge.this, action);
    }

    @Override
    public final void onConfirm(String type, String action) {
        // Confirm is handled by the held fragment's own dialog callback.
        fragment.dialogCallback.onConfirm(type, action);
    }

    @Override
    public void onNegative(String action) {
        DialogUtils.showFailure(DialogCallbackBridge.this, action);
    }
}
