/*
 * A one-argument Kotlin function that unboxes its argument to double, passes it to an empty
 * onAspectRatio and returns Unit.
 */
package com.lorretec.cameraview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 传给 ImageAnalyzer 的空监听器。
 */
public final class DoubleLambda extends Lambda implements Function1 {
    /**
     * Shared instance; invoke ignores its value and returns Unit.INSTANCE.
     */
    public static final DoubleLambda INSTANCE = new DoubleLambda();

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Number throws ClassCastException here.
        double d = ((Number) obj).doubleValue();
        onAspectRatio(d);
        return Unit.INSTANCE;
    }

    public DoubleLambda() {
        super(1);
    }

    public final void onAspectRatio(double it) {
    }
}
