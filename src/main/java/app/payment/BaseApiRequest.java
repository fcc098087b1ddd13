package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the pay SDK's requests: each builds its params from an action type and method.
 */
public abstract class BaseApiRequest {

    /**
     * The action object as the served SDK's request base builds it.
     */
    public static JSONObject createParams(String type, String method) throws JSONException {
        return com.alipay.sdk.m.p.e.a(type, method);
    }

    public abstract JSONObject buildParams() throws JSONException;

    /**
     * The request version, the served SDK's default unless a request reports its own.
     */
    public String getVersion() {
        return new com.alipay.sdk.m.q.a().b();
    }
}
