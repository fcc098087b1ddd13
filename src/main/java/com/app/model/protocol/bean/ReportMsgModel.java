/*
 * Holds a report command made of an action, a model and a `chat_ids` string. `addChatIds` extends
 * `chat_ids` in place by joining ids with commas, so repeated calls accumulate rather than
 * replace.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReportMsgModel {


    private String action;

    private String model;

    private String chat_ids;


    public String getAction() {
        return action;
    }

    public String getChat_ids() {
        return chat_ids;
    }

    public String getModel() {
        return model;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public void setChat_ids(String chat_ids) {
        this.chat_ids = chat_ids;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @JSONField(serialize = false)
    public void addChatIds (List<String> ids) {
        // A null or empty list returns early and leaves `chat_ids` untouched.
        if (null == ids || ids.isEmpty()) return;
        StringBuilder stringBuilder = new StringBuilder();
        // A non-empty existing value is kept in front and followed by a comma before the new ids.
        if (!TextUtils.isEmpty(chat_ids)) {
            stringBuilder.append(chat_ids).append(",");
        }
        // Each id is followed by a comma, so the result ends with one, and a null element is
        // appended as the text "null". For example, a null `chat_ids` with ids ["3", "5"] gives
        // "3,5,", while `chat_ids` "7" with the same list gives "7,3,5,".
        for (String chatId : ids) {
            stringBuilder.append(chatId).append(",");
        }
        chat_ids = stringBuilder.toString();
    }
}
