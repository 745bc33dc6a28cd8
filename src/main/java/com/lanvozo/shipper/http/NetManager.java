/*
 * Builds and caches one Retrofit instance for the app's API; getService turns service interfaces
 * into proxies on it. Requests pass through GsInterceptor, Gson uses custom String and BigDecimal
 * adapters, and calls can return RxJava 2 types.
 */
package com.lanvozo.shipper.http;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.gsontypeAdapter.GsGsonTypeAdapter;
import com.lanvozo.shipper.http.interceptor.GsInterceptor;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetManager {
    /**
     * In seconds, and applied only to connecting; read and write timeouts are not set here.
     */
    private static final int DEFAULT_TIMEOUT = 5;
    private static NetManager net;
    private Retrofit retrofit;

    private NetManager() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new GsInterceptor())//拦截器
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//链接超时
                .build();
        // Scalars is registered before Gson, and Retrofit uses the first converter that accepts a
        // type, so String and primitive bodies stay raw while other types are parsed as JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrl.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(String.class, GsGsonTypeAdapter.StringTypeAdapter)
                        .registerTypeAdapter(BigDecimal.class, GsGsonTypeAdapter.bigDecimalTypeAdapter)
                        .create())
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static NetManager getInstance() {
        if (net == null) {
            synchronized (NetManager.class) {
                if (net == null) {
                    net = new NetManager();
                }
            }
        }
        return net;
    }

    /**
     * Rebuilds with the current base URL; services already obtained keep the old instance.
     */
    public static void switchBaseUrl() {
        net = new NetManager();
    }


    /**
     * Creates a fresh proxy on every call rather than caching it.
     */
    public static <T> T getService(Class<T> tClass) {
        return getInstance().retrofit.create(tClass);
    }
}
