/*
 * Points the app's requests at one server when the Java system property picturebook.server is set
 * (e.g. "http://127.0.0.1:8089"): scheme, host and port come from the property, path and query are
 * kept. Without the property every request goes where the code names it.
 */
package com.dradera.picturebook.executor.downHttp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    private static final String SERVER_PROPERTY = "picturebook.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = redirect(request.url());
        if (url != request.url()) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    /**
     * The same redirection for image URLs that are loaded without OkHttp.
     */
    public static String redirect(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? url : redirect(httpUrl).toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        String property = System.getProperty(SERVER_PROPERTY);
        HttpUrl server = property == null ? null : HttpUrl.parse(property);
        if (server == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
    }
}
