/*
 * Asks the server to send a registration email by posting email, source and register_url as form
 * fields. The reply is parsed into HttpResult4 and passed through the inherited normalSchedulers()
 * transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SendRegisterEmailRequest extends UseCase<SendRegisterEmailRequest.Api> {

    interface Api {

        @FormUrlEncoded
        @POST("v1/users/sendRegisterEmail")
        Flowable<HttpResult4> getCitiesCase(@Field("email") String email,
                                            @Field("source") String source,
                                            @Field("register_url") String register_url);

    }

    /**
     * The arguments must follow the field order of getCitiesCase: email, source, register_url.
     */
    public Flowable<HttpResult4> getData(String email, String source, String register_url) {
        return ApiClient().getCitiesCase(email, source, register_url).compose(normalSchedulers());
    }
}
