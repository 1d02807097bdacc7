/*
 * Settings contract that a client builder reads: timeouts, HTTPS setup applied directly to an
 * OkHttpClient.Builder, request and response hooks, and optional cookie and interceptor additions.
 */
package nl.dalranor.app.mall.model.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetProvider {

    /**
     * 获取 Retrofit debug 模式
     */
    boolean configLogEnable();

    long configReadTimeoutSecs();
    
    long configWriteTimeoutSecs();

    long configConnectTimeoutSecs();

    RequestHandler configHandler();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    Interceptor[] configInterceptors();
}
