/*
 * Static helper with a handle method taking a nickname callback and content string.
 */
package com.app.dialog;

public final class ActionHelper {

    public static void handle(EditNicknameDialog.NicknameCallback act, String content) {
    }

}
