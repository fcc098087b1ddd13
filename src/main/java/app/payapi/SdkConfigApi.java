/*
 * Builds a request from BaseApiRequest.createParams with "sdkConfig" and "obtain", and overrides
 * getVersion to report "5.0.0" instead of the inherited value.
 */
package app.payapi;

import app.payment.BaseApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigApi extends BaseApiRequest {

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public JSONObject buildParams() throws JSONException {
        return BaseApiRequest.createParams("sdkConfig", "obtain");
    }
}
