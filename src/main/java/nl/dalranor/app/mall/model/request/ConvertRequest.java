/*
 * Posts a coupon value as the form field coupon to the v1 coupon route and returns the HttpResult4
 * reply.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 领取优惠卷
 */

public class ConvertRequest extends UseCase<ConvertRequest.Api> {

    public Flowable<HttpResult4> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }



    interface Api {
        @FormUrlEncoded
        @POST("v1/coupon/cancellationCouponUser")
        Flowable<HttpResult4> getCitiesCase(@Field("coupon") String coupon
        );
    }
}
