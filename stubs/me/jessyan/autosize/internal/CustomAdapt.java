package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's CustomAdapt (not served): an activity's own design size. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
