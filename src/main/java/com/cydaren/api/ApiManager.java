/*
 * Builds one shared OkHttp client and hands out Retrofit service proxies for registered interface
 * classes. Every request passes three interceptors in order: optional body logging, a listener
 * hook that may answer the request itself, and a step that adds per-host headers from the
 * listener. Each Retrofit built here parses replies with ResponseConverterFactory and passes this
 * object as its ConvertInterceptor, so successful API responses also reach the listener. Callers
 * register a class with addService, then getService creates its proxy once and caches it until the
 * class is registered again with a base URL. Each hook reads the listener on every call, so it may
 * be set or replaced at any time.
 */
package com.cydaren.api;

import android.content.Context;
import android.text.TextUtils;

import com.cydaren.api.converter.ResponseConverterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class ApiManager implements ResponseConverterFactory.ConvertInterceptor {

    /**
     * Optional hooks; every use checks for null, so with no listener requests and responses pass
     * through unchanged.
     */
    private InterceptListener mInterceptListener;
    /**
     * Registered Retrofit per service interface; filled by addService and read by getService when
     * no proxy is cached.
     */
    private HashMap<Class, Retrofit> SERVICE_RETROFIT_BIND = new HashMap<>();
    /**
     * Proxies already created by getService, keyed by the interface class; addService with a base
     * URL drops the entry so the next lookup builds from the new Retrofit.
     */
    private ConcurrentHashMap<Class, Object> mCachedApis = new ConcurrentHashMap<>();
    private OkHttpClient client;

    public void setInterceptListener(InterceptListener interceptListener) {
        mInterceptListener = interceptListener;
    }

    private ResponseHeaderInterceptor mHeadInterceptor = new ResponseHeaderInterceptor();

    public interface InterceptListener {

        <T> T interceptResp(T resp);

        Response interceptResp(Interceptor.Chain chain);

        ConcurrentHashMap<String, String> getInterceptHead(String url);

        ConcurrentHashMap<String, String> getInterceptBody(String url);
    }

    public OkHttpClient getClient() {
        return client;
    }


    /**
     * Lets the listener short-circuit a request: a non-null Response from it is returned without
     * calling proceed, so the later interceptor and the network are skipped.
     */
    class ResponseHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            if (mInterceptListener != null) {
                Response response = mInterceptListener.interceptResp(chain);
                if (response != null) {
                    return response;
                }
            }
            return chain.proceed(chain.request());
        }
    }

    /**
     * 请求公共参数拦截器
     */
    Interceptor mCommonInfoInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //request is immutable
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (mInterceptListener != null) {
                // Headers are looked up by host name alone, without scheme, port or path, so every
                // URL on one host gets the same set. addHeader appends, so a header already on the
                // request gains a second value rather than being replaced.
                ConcurrentHashMap<String, String> commonHeaders = mInterceptListener.getInterceptHead(request.url().host());
                Set<Map.Entry<String, String>> entries = commonHeaders.entrySet();
                for (Map.Entry<String, String> item : entries) {
                    builder.addHeader(item.getKey(), item.getValue());
                }
            }
            return chain.proceed(builder.build());

        }
    };

    public ApiManager(Context context, HttpLoggingInterceptor.Level logLevel) {
        // 日志显示级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order added. This one calls loggingInterceptor itself: any
        // non-empty "ignoreLog" header skips logging, otherwise the request is logged at BODY,
        // whatever level is passed in. The header itself is still sent. mHeadInterceptor
        // runs before mCommonInfoInterceptor, so a response returned by the listener skips the
        // common headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
            //request is immutable
            Request request = chain.request();
            String ignoreLog = request.header("ignoreLog");
            if (TextUtils.isEmpty(ignoreLog)) {
                return loggingInterceptor.intercept(chain);
            }
            return chain.proceed(chain.request());
        }).retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(500L, TimeUnit.SECONDS)
                .addInterceptor(mHeadInterceptor)
                .addInterceptor(mCommonInfoInterceptor);
        // Built once here and shared by every Retrofit from addService, so all services share
        // timeouts, interceptors and the connection pool.
        client = builder.build();
    }

    @Override
    public <T> T interceptResp(T resp) {
        // Called by JsonResponseBodyConverter for each successful IApiBaseResponse; with no
        // listener the response is returned unchanged.
        return mInterceptListener != null ? mInterceptListener.interceptResp(resp) : resp;
    }

    /**
     * Converters are tried in the order added, so StringConverterFactory is asked first and
     * ResponseConverterFactory, which accepts any type, takes the rest. Call adapter factories are
     * added in argument order; passing none leaves Retrofit's built-in adapter.
     */
    public <T> void addService(Class<T> clz, String baseUrl, CallAdapter.Factory... callAdapter) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create(this))
                .client(client);
        if (callAdapter != null) {
            for (CallAdapter.Factory factory : callAdapter) {
                builder.addCallAdapterFactory(factory);
            }
        }
        // Drop any proxy cached from an earlier registration so getService creates one from the
        // new Retrofit.
        Object obj = mCachedApis.get(clz);
        if (obj != null) {
            mCachedApis.remove(clz);
        }
        SERVICE_RETROFIT_BIND.put(clz, builder.build());
    }

    /**
     * Registers a prebuilt Retrofit as is; unlike the other overload it leaves any cached proxy
     * for clz in place, so getService keeps returning that one.
     */
    public <T> void addService(Class<T> clz, Retrofit retrofit) {
        SERVICE_RETROFIT_BIND.put(clz, retrofit);
    }

    /**
     * Returns the cached proxy, else creates one from the registered Retrofit and caches it;
     * returns null when clz was never registered.
     */
    public <T> T getService(Class<T> clz) {
        Object obj = mCachedApis.get(clz);
        if (obj != null) {
            return (T) obj;
        }
        Retrofit retrofit = SERVICE_RETROFIT_BIND.get(clz);
        if (retrofit != null) {
            T t = retrofit.create(clz);
            mCachedApis.put(clz, t);
            return t;
        }
        return null;
    }
}
