/*
 * Holds one event's user ID, message code, state and metadata, and writes the IDs, timestamp and
 * version to JSON; state is not written.
 */
package app.prefs;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatEvent
{

    public String messageCode;
    public String userId;
    public String androidId;
    public String machineId;
    public int version;
    public long timestamp;
    public int state;

    public StatEvent(String userId, String messageCode, int state)
    {
        // Defaults are machineId "0", version 0 and timestamp 0; userId and messageCode are then
        // replaced by the arguments.
        this.userId = null;
        this.messageCode = null;
        androidId = null;
        machineId = "0";
        version = 0;
        timestamp = 0L;
        this.userId = userId;
        this.messageCode = messageCode;
        this.state = state;
    }

    public final String getMessageCode() {
        return messageCode;
    }
    public final String getUserId() {
        return userId;
    }

    /**
     * Sets state to 1; nothing else here assigns state after construction.
     */
    public final void markDone() {
        state = 1;
    }
    public final int getState() {
        return state;
    }

    @Override
    public final String toString()
    {
        JSONObject jsonObj = toJson();
        return jsonObj.toString();
    }

    public final JSONObject toJson()
    {
        JSONObject result = new JSONObject();
        try
        {
            JsonHelper.put(result, "ui", userId);
            JsonHelper.put(result, "mc", messageCode);
            JsonHelper.put(result, "mid", machineId);
            JsonHelper.put(result, "aid", androidId);
            // A JSONException stops the filling, and the object is returned with whatever keys
            // were added before it.
            result.put("ts", timestamp);
            result.put("ver", version);
        } catch (JSONException ex)
        {

        }

        return result;
    }
}
