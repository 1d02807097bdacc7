/*
 * POSTs a single gather_id form field to v1/order/buy and returns the HttpResult4 reply as a
 * Flowable composed with normalSchedulers(). The request goes out only when that Flowable is
 * subscribed.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 后台请求类 再次购买接口
 */
public class AgainBuyRequest extends UseCase<AgainBuyRequest.Api> {


    interface Api {
        @FormUrlEncoded
        @POST("v1/order/buy")
        Flowable<HttpResult4> getCitiesCase(@Field("gather_id") String gather_id);

    }

    public Flowable<HttpResult4> getData(String gather_id) {
        return ApiClient().getCitiesCase(gather_id).compose(normalSchedulers());
    }
}
