package com.heytap.msp.push.mode;

/** Stand-in for OPPO push's BaseMode (not served): a pushed item and its type code. */
public abstract class BaseMode {
    public abstract int getType();
}
