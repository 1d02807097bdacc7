/*
 * Issues one parameterless POST to the search-history delete route and returns its HttpResult4
 * reply through normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

/**
 *清除搜索历史
 */

public class ClearSoRequest extends UseCase<ClearSoRequest.Api> {

    public Flowable<HttpResult4> getNearData(){
        return ApiClient()
                .getCitiesCase()
                .compose(normalSchedulers());
    }


    interface Api {
        @POST("v1/product/deleteSearch")
        Flowable<HttpResult4> getCitiesCase();
    }
}
