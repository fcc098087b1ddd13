/*
 * Tip dialog listener: cancelling sends an "upgrade" request through the user API with 0 and null,
 * and confirming does nothing.
 */
package app.update;

import android.app.Dialog;

import listener.ConfirmDialogListener;
import app.analytics.ServiceFactory;

public class TipDialogCallback extends ConfirmDialogListener{
    public TipDialogCallback(ShowTipRunnable showTipRunnable) {

    }


    @Override
    public void cancel(Dialog dialog) {
        ServiceFactory.userApi().fetchGeneralOld("upgrade",0,null);
    }

    @Override
    public void confirm(Dialog dialog) {

    }
}
