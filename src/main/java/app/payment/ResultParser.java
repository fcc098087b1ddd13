/*
 * Parses payment result text of the form key={value};key={value} into a map. parseResultSafe
 * starts from a canceled-status map built from the SDK and replaces it with the parsed map only
 * when parsing succeeds, reporting any error to the SDK.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;

public class ResultParser {

    /*
     * Results have the form: resultStatus={...};memo={...};result={...}
     */


    public static Map<String, String> canceledResult() {
        com.alipay.sdk.m.j.c status = com.alipay.sdk.m.j.c.b(
                com.alipay.sdk.m.j.c.e.b());
        // Return canceled result
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", Integer.toString(status.b()));
        map.put("memo", status.a());
        map.put("result", "");
        return map;
    }

    public static Map<String, String> parseResultSafe(String resultString) {
        Map<String, String> map = canceledResult();
        try {
            map = parseResultString(resultString);
        } catch (Throwable throwable) {
            com.alipay.sdk.m.k.a.a(null, "biz", "FormatResultEx", throwable);
        }
        return map;
    }

    public static Map<String, String> parseResultString(String result) {
        String[] entries = result.split(";");
        Map<String, String> map = new HashMap<>();

        String key;
        String value;
        for (String entry : entries) {
            // Each entry must contain "={", otherwise indexOf gives -1 and substring throws.
            key = entry.substring(0, entry.indexOf("={"));
            value = extractValue(entry, key);
            map.put(key, value);
        }
        return map;
    }

    public static String extractValue(String text, String key) {
        String prefix = key + "={";
        // The value runs from just after the prefix to the last "}", e.g. "memo={a}b}" gives
        // "a}b".
        return text.substring(text.indexOf(prefix) + prefix.length(), text.lastIndexOf("}"));
    }

}
