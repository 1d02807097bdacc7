/*
 * Submits a new account registration as one form POST and parses the reply into LoginBean. The
 * public register method forwards its fourteen arguments unchanged to the nested Retrofit Api and
 * composes the result with the inherited normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 注册
 */

public class RegisterRequest extends UseCase<RegisterRequest.Api> {

    interface Api {
        @FormUrlEncoded
        @POST("v1/users/register")
        Flowable<HttpResult<LoginBean>> getCitiesCase(
                @Field("email") String email,
                @Field("password") String password,
                @Field("last_name") String last_name,
                @Field("insertion") String insertion,
                @Field("first_name") String first_name,
                @Field("postcode") String postcode,
                @Field("door_no") String door_no,
                @Field("phone") String phone,
                @Field("register_type") String register_type,
                @Field("land") String land,
                @Field("KVKNumber") String KVKNumber,
                @Field("reg_key") String reg_key,
                @Field("reg_code") String reg_code,
                @Field("source") String source
        );
    }

    /**
     * All fourteen arguments are Strings passed by position, so register and getCitiesCase must
     * list them in the same order. Swapping two still compiles but sends each value under the
     * other's key.
     */
    public Flowable<HttpResult<LoginBean>> register(
            String email,
            String password,
            String last_name,
            String insertion,
            String first_name,
            String postcode,
            String door_no,
            String phone,
            String register_type,
            String land,
            String KVKNumber,
            String reg_key,
            String reg_code,
            String source
    ) {
        return ApiClient().getCitiesCase(email, password, last_name, insertion, first_name, postcode, door_no
                , phone, register_type, land, KVKNumber, reg_key, reg_code, source).compose(normalSchedulers());
    }
}
