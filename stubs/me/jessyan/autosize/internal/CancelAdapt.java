package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's CancelAdapt (not served): marks an activity AutoSize leaves alone. */
public interface CancelAdapt {
}
