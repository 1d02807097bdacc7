/*
 * Fetches the search list with a bodiless POST and returns it as NearSoBean, the same type
 * HotSoRequest uses for hot searches, after normalSchedulers() is applied.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.NearSoBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

public class NearSoRequest extends UseCase<NearSoRequest.Api> {

    public Flowable<HttpResult<NearSoBean>> getNearData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    interface Api{
        @POST("v1/product/getSearchList")
        Flowable<HttpResult<NearSoBean>> getCitiesCase();
    }
}
