/*
 * Creates the AGConnect core instance from the application context, or from the given context when
 * no application context is returned.
 */
package app.agconnect;

import android.content.Context;

import com.huawei.agconnect.core.impl.AGConnectInstanceImpl;

public abstract class AGConnectBootstrap {
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        new AGConnectInstanceImpl(appContext);
    }
}
