/*
 * A chat event of type NETWORK_DETECTOR, built with a shared ts24_2 config whose key is set once
 * in the static initializer. Its JSON body carries one field, "actky", taken from Hz21_2.jn16 for
 * the event's context.
 */
package com.tencent.wxop.stat.a;

import statevent.ChatView;
import statevent.ChatMessageBinder;

import android.content.Context;

import com.tencent.wxop.stat.Hz21_2;
import com.tencent.wxop.stat.ts24_2;

import app.prefs.JsonHelper;

import org.json.JSONObject;

public final class f_2 extends ChatView {
    public static final ts24_2 nW12;

    static {
        nW12 = new ts24_2();
        nW12.NZ5("YOUR_APP_KEY");
    }

    public f_2(Context context) {
        super(context, 0, nW12);
    }

    @Override
    public final boolean buildJson(JSONObject jsonObject) {
        // Always returns true after adding the field.
        JsonHelper.putString(jsonObject, "actky", Hz21_2.jn16(this.context));
        return true;
    }

    @Override
    public final ChatMessageBinder getType() {
        return ChatMessageBinder.NETWORK_DETECTOR;
    }
}
