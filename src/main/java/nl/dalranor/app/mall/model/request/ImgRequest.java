/*
 * Requests a verification code with a bodiless GET and returns the reply parsed as ImgBean, passed
 * through the normalSchedulers() transformer from UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.ImgBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;

public class ImgRequest extends UseCase<ImgRequest.Api> {

    public Flowable<HttpResult<ImgBean>> getData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    interface Api{
        @GET("v1/users/getVerifyCode")
        Flowable<HttpResult<ImgBean>> getCitiesCase();
    }

}
