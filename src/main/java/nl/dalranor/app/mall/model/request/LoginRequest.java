/*
 * Posts login credentials as a form and returns the reply as HttpResult<LoginBean>, composed with
 * normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginRequest extends UseCase<LoginRequest.Api> {


    /**
     * The arguments go out in order as the form fields email, password and source; Retrofit leaves
     * out any field whose value is null.
     */
    public Flowable<HttpResult<LoginBean>> getCities(String e, String p,String s){
        return ApiClient().getCitiesCase(e,p,s).compose(normalSchedulers());
    }



    interface Api{
        @FormUrlEncoded
        @POST("v1/users/login")
        Flowable<HttpResult<LoginBean>> getCitiesCase(@Field("email") String email, @Field("password") String password,@Field("source") String s);
    }

}
