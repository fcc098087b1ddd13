/*
 * Pairs an action command with a user id, and four predicates test `action` against fixed
 * literals. Only the log start and stop checks are excluded from fastjson serialization.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class Operation {

    private String action;

    private String user_id;

    public String getAction() {
        return action;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isDeleteChatUser() {
        return TextUtils.equals(action, "delete_chat_user");
    }

    @JSONField(serialize = false)
    public boolean isStopLog() {
        // The literal comes first here, but `TextUtils.equals` is symmetric and accepts null, so a
        // null `action` still gives false.
        return TextUtils.equals("stop_log",action);
    }

    @JSONField(serialize = false)
    public boolean isStartLog() {
        return TextUtils.equals("start_log",action);
    }

    public boolean isReportLog() {
        return TextUtils.equals("report_log",action);
    }

    /**setter**/
    public void setAction(String action) {
        this.action = action;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
