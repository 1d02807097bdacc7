/*
 * Posts a coupon value to the verify route and returns the reply typed as CouponBean.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.CouponBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CouponRequest extends UseCase<CouponRequest.Api> {

    public Flowable<HttpResult<CouponBean>> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }


    interface Api {
        /**
         * The keyword parameter is sent under the form name coupon. A null value is omitted from
         * the body.
         */
        @FormUrlEncoded
        @POST("v1/coupon/verifyCoupon")
        Flowable<HttpResult<CouponBean>> getCitiesCase(@Field("coupon") String keyword
        );
    }
}
