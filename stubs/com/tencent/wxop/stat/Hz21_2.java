package com.tencent.wxop.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's configuration class that the app's build named Hz21_2 (MTA is served
 * by no registry; the obfuscated member names are the ones the code calls). Analytics reach no
 * server here: nothing is configured, so the ids it hands out are unset (null).
 */
public class Hz21_2 {
    private static int pending;

    /** Marks that something was logged for the next report; no report is ever sent from here. */
    public static synchronized void NZ5() {
        pending++;
    }

    /** The install channel. */
    public static String uH17(Context context) {
        return null;
    }

    /** The QQ number bound to the statistics. */
    public static String oW18(Context context) {
        return null;
    }

    /** The custom user id. */
    public static String an19(Context context) {
        return null;
    }

    /** The MTA device id (mid). */
    public static String JV20(Context context) {
        return null;
    }

    /** The MTA app key. */
    public static String jn16(Context context) {
        return null;
    }
}
