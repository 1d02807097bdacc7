/*
 * Fetches the message list through a POST with no parameters and returns it as a list of
 * InfoListBean. The Flowable is composed with normalSchedulers() from UseCase before it reaches
 * the caller.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.InfoListBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

public class InfoListRequest extends UseCase<InfoListRequest.Api> {


    public Flowable<HttpResult<List<InfoListBean>>> getData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    interface Api{
        @POST("v1/message/getList")
        Flowable<HttpResult< List<InfoListBean>>> getCitiesCase();

    }

}
