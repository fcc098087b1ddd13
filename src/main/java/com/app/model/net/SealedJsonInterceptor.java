/*
 * Rewrites OkHttp responses whose Content-Type contains sealed/json, and passes every other
 * response through untouched. For a sealed response, processed(Response) runs the whole body
 * through RSAUtil.decryptPublicKey. processed(byte[], Headers, Request) then wraps the resulting
 * bytes in a new application/json body. The original headers and request are carried over, but
 * status, message and protocol are replaced, so callers downstream always see a 200 for a sealed
 * response.
 */
package com.app.model.net;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import android.text.TextUtils;

import com.app.util.RSAUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/*
 * 解密服务端返回的 sealed/json 响应内容，转换为 application/json
 * */
public class SealedJsonInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        String header = originalResponse.header("Content-Type");
        // An empty or missing header, or any other content type, returns the network response as
        // is.
        if (TextUtils.isEmpty(header) || !header.contains("sealed/json")) return originalResponse;

        return processed(originalResponse);
    }

    private Response processed(Response response) {
        try {
            if (response.body() != null) {
                // bytes() consumes the original body and reads it fully into memory, so it cannot
                // be read again after this point.
                byte[] data = RSAUtil.decryptPublicKey(response.body().bytes());

                if(null!=data) {
                    return processed(data, response.headers(), response.request());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the body is null or decryption returns null or throws; the caller then gets
        // a one-space body instead of an exception.
        return processed(" ".getBytes(StandardCharsets.UTF_8), response.headers(), response.request());
    }

    private Response processed(final byte[] data, Headers headers, Request request) {
        final Source source = Okio.source(new ByteArrayInputStream(data));
        ResponseBody body = new ResponseBody() {
            @Override public long contentLength() {
                return data.length;
            }

            @Override public MediaType contentType() {
                return MediaType.parse("application/json");
            }

            @Override public BufferedSource source() {
                return Okio.buffer(source);
            }
        };

        Response.Builder resBuilder = new Response.Builder();
        resBuilder.request(request);
        resBuilder.code(200);

        resBuilder.headers(headers);
        resBuilder.body(body);
        resBuilder.message("sealed2application");
        resBuilder.protocol(Protocol.HTTP_1_1);

        return resBuilder.build();
    }
}
