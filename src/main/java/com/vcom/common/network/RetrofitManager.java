/*
 * Builds a single Retrofit lazily and chooses each request's host at send time. An OkHttp
 * interceptor reads the "Domain-Name" header and looks the key up in the map that putDomain fills.
 * It then replaces the URL's scheme, host and port while keeping path and query. A key must be
 * registered before any request carrying it executes; re-registering affects later requests.
 */
package com.vcom.common.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for every api. A request's "Domain-Name" header names the key whose registered host
 * (scheme, host and port) the request is sent to; the header itself is not sent.
 */
public final class RetrofitManager {
    private static final String DOMAIN_HEADER = "Domain-Name";
    private static final Map<String, HttpUrl> DOMAINS = new ConcurrentHashMap<>();
    /**
     * volatile lets the double-checked read in getRetrofit see a fully built instance.
     */
    private static volatile Retrofit retrofit;

    private RetrofitManager() {
    }

    public static void putDomain(String key, String url) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad value fails
        // here rather than at request time.
        DOMAINS.put(key, HttpUrl.get(url));
    }

    public static <T> T createApi(Class<T> api) {
        return getRetrofit().create(api);
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(chain -> chain.proceed(toDomain(chain.request())))
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://localhost/")
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    private static Request toDomain(Request request) throws IOException {
        String key = request.header(DOMAIN_HEADER);
        if (key == null) {
            return request;
        }
        HttpUrl domain = DOMAINS.get(key);
        if (domain == null) {
            // Raised as an IOException, so RxUtils maps it to the connection-failure message.
            throw new IOException("No host registered for " + DOMAIN_HEADER + ": " + key);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        return request.newBuilder().removeHeader(DOMAIN_HEADER).url(url).build();
    }
}
