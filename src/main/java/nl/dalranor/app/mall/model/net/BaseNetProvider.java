/*
 * Supplies the OkHttp client settings behind the NetProvider interface: fixed timeouts, HTTPS
 * setup from the platform's default trust store, no cookie jar, no extra interceptors, and a
 * RequestHandler that adds headers to requests and screens responses. HeaderHandler reads the auth
 * token from the application object, and the language and country preferences, each time it builds
 * a request. A change to any of them therefore applies to the next request without rebuilding the
 * client. A 401 reply also clears the stored token before throwing, so later requests go out
 * without an Authorization header.
 */
package nl.dalranor.app.mall.model.net;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.utils.ApiException;
import nl.dalranor.app.mall.utils.PreferencesUtils;

import okhttp3.CacheControl;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseNetProvider implements NetProvider {

    /**
     * These values are returned unchanged by the config...TimeoutSecs accessors below: reads get
     * 180, while connect and write get 30.
     */
    private static final long CONNECT_TIME_OUT = 30L;
    private static final long READ_TIME_OUT = 180L;
    private static final long WRITE_TIME_OUT = 30L;

    /**
     * Lazily created shared instance: getInstance creates it on the first call and returns that
     * same object on every later call.
     */
    private static BaseNetProvider provider;

    public static BaseNetProvider getInstance() {
        if (provider == null) {
            provider = new BaseNetProvider();
        }
        return provider;
    }

    @Override
    public boolean configLogEnable() {
        return false;
    }

    @Override
    public void configHttps(OkHttpClient.Builder builder) {
        // The trust manager goes with the factory: OkHttp cannot take it out of the factory on a
        // JDK 9+ host (Robolectric) and would throw there.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates,
            // and element 0 of the result is then cast to X509TrustManager.
            factory.init((KeyStore) null);
            // The socket factory comes from getSSLContext, while certificate checks use the
            // default trust manager obtained just above.
            builder.sslSocketFactory(getSSLContext().getSocketFactory(), (X509TrustManager) factory.getTrustManagers()[0]);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // When either exception is caught, the builder is left without an explicit socket
            // factory, so OkHttp keeps its own default.
            e.printStackTrace();
        }
    }

    @Override
    public long configReadTimeoutSecs() {
        return READ_TIME_OUT;
    }

    @Override
    public long configWriteTimeoutSecs() {
        return WRITE_TIME_OUT;
    }

    @Override
    public long configConnectTimeoutSecs() {
        return CONNECT_TIME_OUT;
    }

    /**
     * Returns null because this provider supplies no cookie jar of its own.
     */
    @Override
    public CookieJar configCookie() {
        return null;
    }

    /**
     * Returns null because this provider adds no interceptors beyond the handler below.
     */
    @Override
    public Interceptor[] configInterceptors() {
        return null;
    }


    @Override
    public RequestHandler configHandler() {
        // Returns a new HeaderHandler on each call. The handler keeps no fields, so every instance
        // behaves the same.
        return new HeaderHandler();
    }

    public SSLContext getSSLContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // If getInstance throws, the result is null. If init throws, the context was already
        // assigned, so it is returned uninitialised.
        return sslContext;
    }

    /**
     * Inner RequestHandler that adds auth, client and locale headers before a call, and turns some
     * HTTP error statuses into ApiException after it.
     */
    private class HeaderHandler implements RequestHandler {

        @Override
        public Request onBeforeRequest(Request request, Interceptor.Chain chain) {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.build();
            String token = MyApplication.getInstance().getToken();
            // The builder starts from chain.request(), not from the request parameter, so the
            // headers go onto the request the chain currently carries.
            Request.Builder builder = chain.request().newBuilder();
            // Authorization is sent only for a non-null, non-empty token. The empty token stored
            // after a 401 therefore leaves the header out.
            if (token != null && token.length() > 0) {
                // addHeader appends rather than replaces, so a header of the same name already on
                // the request is kept alongside this one.
                builder.addHeader("Authorization", token);
            }

            builder.addHeader("source", "ANDROID");
            builder.addHeader("version", "1.1.01");
            builder.addHeader("x-requested-with", "XMLHttpRequest");
            // The Language preference defaults to 3 when unset. Only the value 1 selects "cn", so
            // the default and every other value send "en".
            if (PreferencesUtils.getInt(MyApplication.getInstance(), "Language", 3) == 1){
                builder.addHeader("language", "cn");
            }else {
                builder.addHeader("language", "en");
            }
            // countryLocation defaults to "0031". The chain below maps six known values to cid "1"
            // to "6", and any other value falls back to "1". For example, "0049" sends cid "2" and
            // "0086" sends cid "1".
            String countryLocation = PreferencesUtils.getString(MyApplication.getInstance(), "countryLocation", "0031");
            if (countryLocation.equals("0031")) {
                builder.addHeader("cid", "1");
            }else if (countryLocation.equals("0032")){
                builder.addHeader("cid", "3");
            }else if (countryLocation.equals("0049")){
                builder.addHeader("cid", "2");
            }else if (countryLocation.equals("0033")){
                builder.addHeader("cid", "4");
            } else if (countryLocation.equals("0044")){
                builder.addHeader("cid", "5");
            }else  if (countryLocation.equals("00352")){
                builder.addHeader("cid", "6");
            }else {
                builder.addHeader("cid", "1");
            }


            return builder.build();
        }

        @Override
        public Response onAfterRequest(Response response, Interceptor.Chain chain) throws IOException {
            // Only 401, 402, 403, 404, 500 and 503 throw ApiException. Every other status,
            // including other 4xx and 5xx codes, returns the response unchanged.
            if (401 == response.code()) {
                // Clearing the token to an empty string makes onBeforeRequest stop sending
                // Authorization on later requests.
                MyApplication.getInstance().setToken("");
                throw new ApiException("登录已过期,请重新登录!");
            } else if (403 == response.code()) {
                throw new ApiException("禁止访问!");
            } else if (404 == response.code()) {
                throw new ApiException("链接错误");
            } else if (503 == response.code()) {
                throw new ApiException("服务器升级中!");
            } else if (500 == response.code()) {
                throw new ApiException("服务器内部错误!");
            } else if (402 == response.code()) {
                throw new ApiException("");
            }
            return response;
        }
    }

}
