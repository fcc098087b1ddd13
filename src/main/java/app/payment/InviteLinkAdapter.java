/*
 * Merges two JSON objects into a new one, copying the first's keys then the second's, so the
 * second wins on duplicate keys and null inputs are skipped.
 */
package app.payment;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteLinkAdapter {

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject mergedJson = new JSONObject();
        try {
            for (JSONObject obj : new JSONObject[]{jsonObject1, jsonObject2}) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        mergedJson.put(key, obj.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            // Copying stops here and the partly merged object is returned.
            Logger.logException(e);
        }
        return mergedJson;
    }
}
