package com.huawei.agconnect.core.impl;

import android.content.Context;

/** Stand-in for AGConnect's AGConnectInstanceImpl (not served): holds the context it was made with. */
public class AGConnectInstanceImpl {
    private final Context context;

    public AGConnectInstanceImpl(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
