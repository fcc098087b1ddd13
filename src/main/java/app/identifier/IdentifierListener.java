/*
 * Requests the device's OAID, VAID and AAID through the MSA SDK and forwards them to an
 * IdentifierCallback. initSdk registers this object as the SDK listener, so results arrive later
 * in OnSupport, not as a return value. OnSupport reads the three IDs from the supplier, logs them,
 * and passes each one with the support flag to the callback.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过 MSA SDK 获取 OAID / VAID / AAID，并转交给回调。
 */
public class IdentifierListener implements IIdentifierListener {


    /**
     * Public and mutable. While it is null, OnSupport still logs the identifiers but delivers them
     * nowhere.
     */
    public IdentifierCallback callback;

    public IdentifierListener(IdentifierCallback callback) {
        this.callback = callback;

    }

    /**
     * Logs the code from initSdk, which is -1 whenever the SDK call throws.
     */
    public void logInitResult(Context context) {
        int res = initSdk(context);
        Log.i("milo", "nres" + res);
    }


    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // A null supplier ends the call quietly, so the callback never learns that no IDs came.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();  //获取oaid
        String vaid = idSupplier.getVAID();  //获取vaid
        String aaid = idSupplier.getAAID();  //获取aaid
        Log.d("milo msa", "oaid:" + oaid + " ;vaid:" + vaid+";aaid:"+aaid);
        if (callback != null) {
            // The callbacks run in the order AAID, OAID, VAID, and each gets the same flag b.
            callback.onAaid(b, aaid);
            callback.onOaid(b, oaid);
            callback.onVaid(b, vaid);
        }

    }

    /**
     * Returns the SDK's own result code. If InitSdk throws, the exception is printed, not
     * rethrown, and -1 is returned instead.
     */
    public final int initSdk(Context context) {
        try {

            return MdidSdkHelper.InitSdk(context, true, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public interface IdentifierCallback {

        void onAaid(boolean isSupport, String aaid);

        void onOaid(boolean isSupport, String oaid);

        void onVaid(boolean isSupport, String vaid);
    }

}
