/*
 * OkHttp interceptor that answers GET requests from HttpCacheModel whenever it holds bytes for the
 * request's URI, and otherwise passes the request down the chain. A cache hit becomes a synthetic
 * HTTP/1.1 response with code 299, message "cache" and a JSON body, which sets it apart from a
 * network reply.
 */
package com.app.model.net;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ApiCacheInterceptor implements Interceptor {


    /**
     * Wraps the cached bytes in a body whose Source is created once, so the body can be read
     * through only once; the content type is application/json whatever was cached.
     */
    private Response processed(byte[] data,Request req) {
        final Source source = Okio.source(new ByteArrayInputStream(data));
        ResponseBody body = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/json");
            }
            @Override
            public long contentLength() {
                return data.length;
            }
            @Override
            public BufferedSource source() {
                return Okio.buffer(source);
            }
        };

        // 用缓存数据构造一个code为299的响应
        Response build = new Response.Builder().code(299).request(req).body(body)
                .protocol(Protocol.HTTP_1_1).message("cache").build();
        return build;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.method().equals("GET")) {
            try {
                // The lookup key is the full URI string, query included; any exception here is
                // only printed, and the request falls through to the network.
                byte[] data=HttpCacheModel.getInstance().hit(request.url().uri().toString());
                if (data != null) {
                    Response build = processed(data,request);
                    return build;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Reached by non-GET methods, by cache misses and by lookups that threw.
        return chain.proceed(request);
    }
}
