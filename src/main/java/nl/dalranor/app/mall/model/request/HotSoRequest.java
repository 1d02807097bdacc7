/*
 * Fetches hot searches with a bodiless POST and returns them parsed as NearSoBean, the same type
 * NearSoRequest uses for its search list. The Flowable passes through normalSchedulers() from
 * UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.NearSoBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

public class HotSoRequest extends UseCase<HotSoRequest.Api> {

    public Flowable<HttpResult<NearSoBean>> getNearData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    interface Api{
        @POST("v1/product/getHotSearch")
        Flowable<HttpResult<NearSoBean>> getCitiesCase();
    }
}
