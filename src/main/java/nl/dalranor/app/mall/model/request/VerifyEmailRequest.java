/*
 * Submits an email address for verification as a form POST to v1/users/verifyEmail, tagged with
 * source "android". The request starts when the returned stream, composed with normalSchedulers(),
 * is subscribed.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class VerifyEmailRequest extends UseCase<VerifyEmailRequest.Api> {

    public Flowable<HttpResult4> getData(String email) {
        return ApiClient()
                .getCitiesCase(email,"android")
                .compose(normalSchedulers());
    }

    interface Api {

        @FormUrlEncoded
        @POST(value = "v1/users/verifyEmail")
        Flowable<HttpResult4> getCitiesCase(@Field("email") String email, @Field("source") String source);
    }
}
