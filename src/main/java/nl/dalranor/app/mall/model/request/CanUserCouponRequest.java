/*
 * Posts carIds and total_price as form fields to v1/indexImg/getList, and returns the HttpResult
 * wrapping a CanUserCoupon as a Flowable composed with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.CanUserCoupon;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *  获取可用券
 */
public class CanUserCouponRequest extends UseCase<CanUserCouponRequest.Api> {
    interface Api {

        @FormUrlEncoded
        @POST("v1/indexImg/getList")
        Flowable<HttpResult<CanUserCoupon>> getCitiesCase(@Field("carIds") String carIds,@Field("total_price") String price);

    }

    /**
     * 获取可用券
     */
    public Flowable<HttpResult<CanUserCoupon>> getData(String carIds,String price) {
        // The price argument is sent under the field name total_price, so callers must pass it
        // already formatted as a string.
        return ApiClient().getCitiesCase(carIds,price).compose(normalSchedulers());
    }
}
