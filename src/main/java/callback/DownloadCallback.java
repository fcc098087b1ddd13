package callback;

import com.alibaba.fastjson.JSONObject;

/**
 * Result of an asynchronous step (a download, an upload, a web page's call into the app): the
 * url or key it concerns and, where there is one, its data.
 */
public interface DownloadCallback {

    void onResult(String url, JSONObject result);
}
