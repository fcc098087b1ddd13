/*
 * Declares one callback per outcome of an HTTP request: connect and socket timeouts, a failed or
 * successful ApiResponses result, a parsed JSON body, and malformed-URL, JSON, I/O and other
 * exceptions, each receiving the matching object.
 */
package net.melsatia;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import http.ApiResponses;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public interface RequestErrorHandler {
    void onConnectTimeout(ConnectTimeoutException cte);

    void onTimeout(SocketTimeoutException ste);

    void onFailureResponse(ApiResponses.ResponseError responseError);

    void onResponse(ApiResponses.ResponseData responseData);

    void onJsonResponse(JSONObject json);

    void onUrlError(MalformedURLException murle);

    void onJsonError(JSONException je);

    void onIoError(IOException ioe);

    void onException(Exception e);
}
