package com.huawei.agconnect.config.impl;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.config4.ConfigLoader;

/**
 * Stand-in for AGConnect's AGConnectServicesConfigImpl (not served): reads the app's
 * agconnect-services.json asset (when there is one) and answers getString("client/app_id")-style
 * paths from it.
 */
public class AGConnectServicesConfigImpl extends ConfigLoader {
    private final Map<String, String> values = new HashMap<>();

    public AGConnectServicesConfigImpl(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            load(in);
        } catch (IOException e) {
            // no configuration file: every key is absent
        }
    }

    @Override
    public void load(InputStream inputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = inputStream.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            flatten("", new JSONObject(out.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            values.clear();
        }
    }

    private void flatten(String prefix, JSONObject object) throws JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                flatten(prefix + key + "/", (JSONObject) value);
            } else {
                values.put(prefix + key, String.valueOf(value));
            }
        }
    }

    @Override
    public String getString(String key) {
        if (key == null) {
            return null;
        }
        return values.get(key.startsWith("/") ? key.substring(1) : key);
    }
}
