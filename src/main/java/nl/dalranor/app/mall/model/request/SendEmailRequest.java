/*
 * Sends time, info and code as query parameters of a GET to sendEmail, and returns the reply with
 * String data.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase4;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Extends UseCase4 rather than UseCase, so ApiClient() and normalSchedulers() come from that class
 * and the relative sendEmail path resolves against its client.
 */
public class SendEmailRequest extends UseCase4<SendEmailRequest.Api> {

    interface Api {

        @GET("sendEmail")
        Flowable<HttpResult<String>> getCitiesCase(@Query("time") String time, @Query("info") String info, @Query("code") String code);

    }

    public Flowable<HttpResult<String>> getData(String time, String info, String code) {
        return ApiClient().getCitiesCase(time, info, code).compose(normalSchedulers());
    }
}
