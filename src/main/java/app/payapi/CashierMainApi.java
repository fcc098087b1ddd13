/*
 * Builds a request whose parameters come from BaseApiRequest.createParams with "cashier" and
 * "main"; no other behavior is overridden.
 */
package app.payapi;

import app.payment.BaseApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainApi extends BaseApiRequest {

    @Override
    public JSONObject buildParams() throws JSONException {
        return BaseApiRequest.createParams("cashier", "main");
    }
}
