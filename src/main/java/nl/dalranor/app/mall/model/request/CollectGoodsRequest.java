/*
 * Reads paged favorite lists from two different routes, and each route has its own response type.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.bean.FavoriteBean;
import nl.dalranor.app.mall.model.fastBean.ShopBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class CollectGoodsRequest extends UseCase<CollectGoodsRequest.Api> {
    /**
     * status is sent as fav_type and type as size, so getshopFa("1","2","20") requests page 1 with
     * fav_type 2 and size 20.
     */
    public Flowable<HttpResult<FavoriteBean>> getshopFa(String page, String status,String type) {
        return ApiClient()
                .getShopFa(page,status,type)
                .compose(normalSchedulers());
    }

    /**
     * Uses the v1 list route, where status is sent as type and type as size, and the reply is
     * parsed as ShopBean instead of FavoriteBean.
     */
    public Flowable<HttpResult<ShopBean>> getData2(String page, String status,String type) {
        return ApiClient()
                .getCitiesCase2(page,status,type)
                .compose(normalSchedulers());
    }



    interface Api {

        @GET("v1/favorite/getList")
        Flowable<HttpResult<ShopBean>> getCitiesCase2(@Query("page") String page, @Query("type") String status, @Query("size") String type);


        @GET("api/client/favorite")
        Flowable<HttpResult<FavoriteBean>> getShopFa(@Query("page") String page, @Query("fav_type") String status, @Query("size") String type);
    }
}
