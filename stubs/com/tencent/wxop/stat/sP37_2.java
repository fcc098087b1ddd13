package com.tencent.wxop.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's user-store class that the app's build named sP37_2 (served by no
 * registry; member names as the code calls them): no user is known here, so JG31 gives null.
 */
public class sP37_2 {
    public static sP37_2 Aq30(Context context) {
        return new sP37_2();
    }

    public User JG31(Context context) {
        return null;
    }

    /** A known user; TY3() gives its id. */
    public static class User {
        private final String id;

        public User(String id) {
            this.id = id;
        }

        public String TY3() {
            return id;
        }
    }
}
