/*
 * Logs the user out with a bodiless POST and returns the server reply as an HttpResult4 Flowable,
 * after normalSchedulers() from UseCase is applied.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

public class LogOutRequest extends UseCase<LogOutRequest.Api> {

    public Flowable<HttpResult4> getData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    interface Api{
        @POST("v1/users/logoutUsers")
        Flowable<HttpResult4> getCitiesCase();
    }

}
