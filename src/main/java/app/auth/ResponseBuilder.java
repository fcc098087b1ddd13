/*
 * Builds the result strings handed to listeners: a JSON object with a status number and a message,
 * where errorJson fixes the status at -1.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *调用结果构造类
 *
 */
public class ResponseBuilder {
    public static String toJson(int status, String msg){
        JSONObject jo = new JSONObject();
        try {
            jo.put("status", status);
            jo.put("message", msg);
        } catch (JSONException e) {}
        return jo.toString();
    }
    public static String errorJson(String msg){
        JSONObject jo = new JSONObject();
        try {
            jo.put("status", -1);
            jo.put("message", msg);
        } catch (JSONException e) {}
        return jo.toString();
    }
}
