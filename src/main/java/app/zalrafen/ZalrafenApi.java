/*
 * Sends the two certification calls as form posts. Each method resolves its relative path through
 * RuntimeData.getURL and builds name-value pairs from its arguments. It then passes them to
 * HTTPCaller with ZalrafenP as the response type, which delivers the parsed result to the given
 * listener. certify also adds a return_url built from the app config.
 */
package app.zalrafen;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ZalrafenP;

import java.util.ArrayList;
import java.util.List;

public class ZalrafenApi {
    /**
     * Public, non-final paths; getURL turns them into full request addresses at call time.
     */
    public static String verifyPath = "/api/users/certify_verify";
    public static String certifyPath = "/api/users/certify";

    public void verify(String certify_id, String verify_no, RequestDataCallback<ZalrafenP> listener) {
        String url = RuntimeData.getInstance().getURL(verifyPath);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("certify_id", certify_id));
        nameValuePairs.add(new NameValuePair("verify_no", verify_no));

        HTTPCaller.Instance().post(ZalrafenP.class, url, nameValuePairs, listener);
    }

    public void certify(String biz_code, String cert_name, String cert_no,
                        RequestDataCallback<ZalrafenP> listener) {
        String url = RuntimeData.getInstance().getURL(certifyPath);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("biz_code", biz_code));
        nameValuePairs.add(new NameValuePair("cert_name", cert_name));
        nameValuePairs.add(new NameValuePair("cert_no", cert_no));
        // The {scheme} placeholder is replaced with the app config's xCode, so return_url begins
        // with that value.
        nameValuePairs.add(new NameValuePair("return_url",
                "{scheme}alpverify://result?queryResult=true"
                        .replace("{scheme}", RuntimeData.getInstance().getAppConfig().xCode)));

        HTTPCaller.Instance().post(ZalrafenP.class, url, nameValuePairs, listener);
    }
}
