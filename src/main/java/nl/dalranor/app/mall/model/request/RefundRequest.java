/*
 * Lists refunds from two endpoints. getData posts a single value p to v1/refund/getList and parses
 * RefundBean, while getData2 pages through api/client/refund with page and size. Both compose the
 * call with the inherited normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.AddressChinaBean.OrdersBean;
import nl.dalranor.app.mall.model.bean.RefundBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class RefundRequest extends UseCase<RefundRequest.Api> {

    interface Api {

        @FormUrlEncoded
        @POST("v1/refund/getList")
        Flowable<HttpResult<RefundBean>> getCitiesCase(@Field("p") String p);

        /**
         * The OrdersBean here is the one imported from model.AddressChinaBean, not the model.bean
         * class of the same name.
         */
        @GET("api/client/refund")
        Flowable<HttpResult<OrdersBean>> getCitiesCase2(@Query("page") String page, @Query("size") String size);
    }

    public Flowable<HttpResult<RefundBean>> getData(String p) {
        return ApiClient().getCitiesCase(p).compose(normalSchedulers());
    }

    /**
     * For example, getData2("1", "10") requests api/client/refund?page=1&size=10.
     */
    public Flowable<HttpResult<OrdersBean>> getData2(String page, String size) {
        return ApiClient().getCitiesCase2(page, size).compose(normalSchedulers());
    }

}
