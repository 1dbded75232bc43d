/*
 * Holds one process-wide ApiManager, which registers Retrofit service interfaces by base URL and
 * then hands them out. Call init with a context before the first getInstance, because the lazily
 * built instance reads that static context in its constructor.
 */
package com.dallefen.api.rest;

import android.content.Context;

import com.cydaren.api.ApiManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;

/**
 * 服务管理类
 */
public class ServerInstance {
    private ApiManager mApiManager;
    private static Context mContext;
    /**
     * 获取api service
     *
     * @param data 类
     * @param <T>  泛型
     * @return apiService
     */
    public <T> T getApiService(Class<T> data) {
        return mApiManager.getService(data);
    }

    public static ServerInstance getInstance() {
        return ApiServerHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is built once and
     * lazily, under the JVM's class-initialisation lock.
     */
    static class ApiServerHolder {
        static final ServerInstance instance = new ServerInstance();
    }

    private ServerInstance() {
        if (mContext == null) {
            throw new RuntimeException("please init(context)");
        }
        if (!"release".equals("release")) {
            mApiManager = new ApiManager(mContext, HttpLoggingInterceptor.Level.BODY);
        } else {
            mApiManager = new ApiManager(mContext, HttpLoggingInterceptor.Level.NONE);
        }
    }

    public void registerListener(final ApiManager.InterceptListener listener){
        mApiManager.setInterceptListener(listener);
    }

    public void addApiService(Class serviceClass, String baseUrl, CallAdapter.Factory...factories ){
        mApiManager.addService(serviceClass,baseUrl,factories);
    }

    public OkHttpClient getClient() {
        return mApiManager.getClient();
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // keep an activity alive.
        mContext = context.getApplicationContext();
    }
}
