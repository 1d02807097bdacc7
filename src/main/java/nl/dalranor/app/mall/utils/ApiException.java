/*
 * Carries only a message, with no cause or status code, so handlers have just that text to show.
 */
package nl.dalranor.app.mall.utils;

import java.io.IOException;

/**
 * Thrown from the OkHttp interceptor for HTTP error codes; an IOException, so the request's
 * subscriber gets it in onError with the message to show.
 */
public class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
