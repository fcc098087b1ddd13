package com.app.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that ignores every event; the shared INSTANCE can be registered without
 * effect.
 */
final class BaseDialogKListenActivityLifcyleClosure implements LifecycleEventObserver {

    public final static BaseDialogKListenActivityLifcyleClosure INSTANCE =
            new BaseDialogKListenActivityLifcyleClosure();

    public BaseDialogKListenActivityLifcyleClosure() {
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        // 不处理任何生命周期事件
    }
}
