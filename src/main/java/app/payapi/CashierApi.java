/*
 * Builds a request whose parameters come from BaseApiRequest.createParams with "cashier" and
 * "main"; nothing else is overridden.
 */
package app.payapi;

import app.payment.BaseApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierApi extends BaseApiRequest {

    @Override
    public JSONObject buildParams() throws JSONException {
        return BaseApiRequest.createParams("cashier", "main");
    }
}
