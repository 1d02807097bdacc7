/*
 * Pages through discount data. getData asks api/client/discount and getExpiration asks
 * api/client/discount/expiration. Both parse the reply into PromotionBean and pass it through the
 * inherited normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.PromotionBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class PromotionRequest extends UseCase<PromotionRequest.Api> {

    interface Api {

        @GET("api/client/discount/expiration")
        Flowable<HttpResult<PromotionBean>> getExpiration(@Query("page") String page, @Query("size") String size);

        @GET("api/client/discount")
        Flowable<HttpResult<PromotionBean>> getCitiesCase(@Query("page") String page, @Query("size") String size);

    }

    /**
     * page and size are sent as given. For example, getExpiration("1", "20") requests
     * api/client/discount/expiration?page=1&size=20.
     */
    public Flowable<HttpResult<PromotionBean>> getExpiration(String page, String size) {
        return ApiClient().getExpiration(page, size).compose(normalSchedulers());
    }

    public Flowable<HttpResult<PromotionBean>> getData(String page, String size) {
        return ApiClient().getCitiesCase(page, size).compose(normalSchedulers());
    }

}
