/*
 * Posts a single id as the form field id to the coupon delete route and returns an HttpResult4.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DeleteCouponRequest extends UseCase<DeleteCouponRequest.Api> {

    public Flowable<HttpResult4> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }



    interface Api {
        @FormUrlEncoded
        @POST("v1/coupon/deleteCoupon")
        Flowable<HttpResult4> getCitiesCase(@Field("id") String id
        );
    }
}
