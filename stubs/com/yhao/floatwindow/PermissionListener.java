package com.yhao.floatwindow;

/** Stand-in for FloatWindow's PermissionListener (not served). */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
