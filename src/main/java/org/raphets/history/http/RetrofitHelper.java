/*
 * Lazily builds one Retrofit with Gson conversion and RxJava 2 call adapters, so ApiService
 * methods return Observables of parsed bodies. create() makes service proxies from that single
 * instance.
 */
package org.raphets.history.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The base URL is the system property "history.base_url".
 */
public class RetrofitHelper {
    public static final String BASE_URL_KEY = "history.base_url";
    /**
     * Fallback when the system property is unset; Retrofit requires the base URL to end with a
     * slash.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    private static RetrofitHelper sInstance;
    private final Retrofit mRetrofit;

    private RetrofitHelper() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so two threads calling at once cannot build two Retrofit instances.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
