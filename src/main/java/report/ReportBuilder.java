package report;

import com.alibaba.fastjson.JSONObject;

/**
 * Collects a probe report's keys and values and writes them out as one JSON object.
 */
public class ReportBuilder {
    private final JSONObject values = new JSONObject(true);

    public ReportBuilder putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ReportBuilder putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public ReportBuilder putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public ReportBuilder putValue(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public void clear() {
        values.clear();
    }

    public String build() {
        return values.toJSONString();
    }
}
