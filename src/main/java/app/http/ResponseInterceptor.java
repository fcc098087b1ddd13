/*
 * Declares a hook that takes a route and a response and may return a request, with a do-nothing
 * default.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 拦截器
 */
public interface ResponseInterceptor {

    /**
     * Evaluated once when the interface first initializes, building a JavaNetAuthenticator as a side
     * effect.
     */
    boolean initialized =  initialize();

    /**
     * 拦截操作
     */
    Request intercept(Route chain, Response response) throws IOException;

    final class InterceptorHolder {

        public static final class NoOpInterceptor implements ResponseInterceptor {
            @Override
            public Request intercept(Route chain, Response response) {
                // Only the response is checked, so a null route is accepted; the result is null
                // whenever no exception is thrown.
                Intrinsics.checkParameterIsNotNull(response, "response");
                return null;
            }
        }

    }

    public static boolean initialize() {
        new okhttp3.internal.authenticator.JavaNetAuthenticator();
        return true;
    }

    /**
     * Reading this field initializes the interface, which first runs initialize() because
     * initialized is declared earlier.
     */
    ResponseInterceptor DEFAULT = new ResponseInterceptor.InterceptorHolder.NoOpInterceptor();
}
