/*
 * Process-wide holder of one OkHttpClient and one Retrofit, both built lazily and cached.
 * registerProvider must run before the first getClient or getRetrofit, because building reads the
 * provider's timeouts, HTTPS setup, cookie jar, interceptors and request handler. getRetrofit
 * reuses the cached client, so a change of base URL rebuilds only Retrofit. All three public
 * methods are synchronized on the instance, so the cache fields are read and replaced under one
 * lock.
 */
package nl.dalranor.app.mall.model.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.utils.PreferencesUtils;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the OkHttp client from the registered NetProvider and the Retrofit the request classes
 * use: fastjson converter, RxJava2 call adapter.
 */
public class NetMgr {

    private static NetMgr instance;

    private NetProvider provider;
    private OkHttpClient client;
    private Retrofit retrofit;
    private String baseUrl;

    public static synchronized NetMgr getInstance() {
        if (instance == null) {
            instance = new NetMgr();
        }
        return instance;
    }

    /**
     * A new provider drops the client and Retrofit built from the old one.
     */
    public synchronized void registerProvider(NetProvider provider) {
        // Clearing both makes the next getRetrofit or getClient rebuild from the new provider; Api
        // proxies created earlier keep the old client.
        this.provider = provider;
        client = null;
        retrofit = null;
    }

    /**
     * The Retrofit is rebuilt when the base URL differs from the last one asked for.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        // Example: calls with host A, then B, then A rebuild three times, because only the last
        // base URL is remembered; a null baseUrl throws here.
        if (retrofit == null || !baseUrl.equals(this.baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            this.baseUrl = baseUrl;
        }
        return retrofit;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(provider.configConnectTimeoutSecs(), TimeUnit.SECONDS)
                    .readTimeout(provider.configReadTimeoutSecs(), TimeUnit.SECONDS)
                    .writeTimeout(provider.configWriteTimeoutSecs(), TimeUnit.SECONDS);
            provider.configHttps(builder);
            CookieJar cookieJar = provider.configCookie();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            // The handler is called on every request, so configHandler must not return null.
            final RequestHandler handler = provider.configHandler();
            // Added after the provider's interceptors, so those see the request before
            // onBeforeRequest and the geoip rewrite, and see the response after onAfterRequest.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = handler.onBeforeRequest(chain.request(), chain);
                    // The IP-country lookup has an absolute URL of its own; a stored "ipUrl" sends
                    // it to that address instead.
                    String ipUrl = PreferencesUtils.getString(MyApplication.getInstance(), "ipUrl", "");
                    // The preference is read on every request, so setting or clearing ipUrl takes
                    // effect without rebuilding the client; only the exact path "/geoip" matches.
                    if (ipUrl.length() > 0 && request.url().encodedPath().equals("/geoip")) {
                        request = request.newBuilder().url(ipUrl).build();
                    }
                    return handler.onAfterRequest(chain.proceed(request), chain);
                }
            });
            client = builder.build();
        }
        return client;
    }
}
