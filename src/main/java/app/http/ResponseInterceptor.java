package app.http;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * 拦截器
 */
public interface ResponseInterceptor {

    /**
     * Evaluated once when the interface first initializes, building a PlatformHandler as a side
     * effect.
     */
    boolean initialized =  initialize();

    /**
     * 拦截操作
     */
    InterceptResult intercept(InterceptChain chain, ServerResponse response) throws IOException;

    final class InterceptorHolder {

        public static final class NoOpInterceptor implements ResponseInterceptor {
            @Override
            public InterceptResult intercept(InterceptChain chain, ServerResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                // Returning null stands for no interception result.
                return null;
            }
        }

    }

    public static boolean initialize() {
        new platform.PlatformHandler(null, 1, null);
        return true;
    }

    /**
     * Shared no-op instance for callers that need an interceptor but want no handling.
     */
    ResponseInterceptor DEFAULT = new ResponseInterceptor.InterceptorHolder.NoOpInterceptor();
}
