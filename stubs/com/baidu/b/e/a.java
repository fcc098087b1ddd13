package com.baidu.b.e;

import android.content.Context;

/** Stand-in for the Baidu SDK's file cache class com.baidu.b.e.a (served by no registry): bound to the app's cache directory. */
public class a {
    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public java.io.File getDir() {
        return context.getCacheDir();
    }
}
