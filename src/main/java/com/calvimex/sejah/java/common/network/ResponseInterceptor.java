/*
 * Passes every response through unchanged and logs the status code and URL of any response outside
 * the 2xx range. It never throws for such responses.
 */
package com.calvimex.sejah.java.common.network;

import com.x.leo.apphelper.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // An IOException thrown by proceed propagates without being logged.
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Logger.INSTANCE.error("response " + response.code() + ": " + response.request().url(), null, 100);
        }
        return response;
    }
}
