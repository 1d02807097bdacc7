/*
 * Sends an email address and a URL as a form-encoded POST to the user sendEmail endpoint. The
 * reply comes back as a Flowable of HttpResult4, after the normalSchedulers() transformer from
 * UseCase is applied.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class FindPasswordRequest extends UseCase<FindPasswordRequest.Api> {

    public Flowable<HttpResult4> getData(String email,String url){
        return ApiClient().getCitiesCase(email,url).compose(normalSchedulers());
    }

    interface Api{
        @FormUrlEncoded
        @POST("v1/users/sendEmail")
        Flowable<HttpResult4> getCitiesCase(@Field("email")String email ,@Field("url")String url);

    }

}
