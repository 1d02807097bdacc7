/*
 * Hook pair around an OkHttp interceptor chain. onBeforeRequest returns the request to send, and
 * onAfterRequest returns the response to use or throws IOException.
 */
package nl.dalranor.app.mall.model.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestHandler {
    Request onBeforeRequest(Request request, Interceptor.Chain chain);
    Response onAfterRequest(Response response, Interceptor.Chain chain) throws IOException;
}
