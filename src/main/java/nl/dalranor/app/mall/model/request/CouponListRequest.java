/*
 * Offers two reads: the user's coupon list, fetched with a form POST, and a cash list, fetched
 * with a parameterless GET.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.CouponListBean;
import nl.dalranor.app.mall.model.fastBean.CashBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class CouponListRequest extends UseCase<CouponListRequest.Api> {

    /**
     * Callers cannot choose exist_goods, because getData always sends the form field
     * exist_goods=1.
     */
    public Flowable<HttpResult<CouponListBean>> getData() {
        return ApiClient()
                .getCitiesCase("1")
                .compose(normalSchedulers());
    }

    /*钱包*/
    public Flowable<HttpResult<List<CashBean>>> getCash() {
        // Takes no arguments and returns the list as HttpResult<List<CashBean>>.
        return ApiClient()
                .getCash()
                .compose(normalSchedulers());
    }

    interface Api {
        @GET("api/client/cash")
        Flowable<HttpResult<List<CashBean>>> getCash();


        @FormUrlEncoded
        @POST("v1/coupon/getUserCouponList")
        Flowable<HttpResult<CouponListBean>> getCitiesCase(@Field("exist_goods") String id
        );
    }
}
