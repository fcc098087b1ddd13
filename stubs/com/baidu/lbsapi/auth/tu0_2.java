package com.baidu.lbsapi.auth;

import java.util.Hashtable;

/**
 * Stand-in for Baidu LBS auth's class the app's build named tu0_2 (served by no registry): oU4()
 * gives the table of result listeners by key.
 */
public class tu0_2 {
    private static final Hashtable<String, Object> LISTENERS = new Hashtable<>();

    public static Hashtable<String, Object> oU4() {
        return LISTENERS;
    }
}
