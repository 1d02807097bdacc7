/*
 * Requests the user's coupon list filtered by cart, price, shop and freight, and returns it as
 * CanUserCoupon.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.CanUserCoupon;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;
import retrofit2.http.Query;

public class CouponListRequest2 extends UseCase<CouponListRequest2.Api> {

    /**
     * Arguments map by position: xc becomes carIds, zf becomes normal_price, am becomes shop_id
     * and fr becomes freight_id. exist_goods is always "1".
     */
    public Flowable<HttpResult<CanUserCoupon>> getData(String xc, String zf, String am, String fr) {
        return ApiClient()
                .getCitiesCase(xc,zf,am,"1",fr)
                .compose(normalSchedulers());
    }



    interface Api {

        /**
         * This route is the same path that CouponListRequest posts to, but here the values travel
         * as query parameters on a POST with no form body. A null argument drops only its own
         * parameter.
         */
        @POST("v1/coupon/getUserCouponList")
        Flowable<HttpResult<CanUserCoupon>> getCitiesCase(@Query("carIds") String carIds,
                                                          @Query("normal_price") String zf,
                                                          @Query("shop_id") String am,
                                                          @Query("exist_goods") String id,
                                                          @Query("freight_id") String fr
        );
    }
}
