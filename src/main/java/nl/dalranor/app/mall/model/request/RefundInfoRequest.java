/*
 * Fetches refund details for one order by posting its order_id as a form field. The reply is
 * parsed into RefundInfoBean, and the inherited normalSchedulers() transformer is applied.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.RefundInfoBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RefundInfoRequest extends UseCase<RefundInfoRequest.Api> {

    interface Api {

        @FormUrlEncoded
        @POST("v1/refund/getRefundInfo")
        Flowable<HttpResult<RefundInfoBean>> getCitiesCase(@Field("order_id") String order_id);

    }

    /**
     * A null order_id is left out of the form body rather than sent as an empty value.
     */
    public Flowable<HttpResult<RefundInfoBean>> getData(String order_id) {
        return ApiClient().getCitiesCase(order_id).compose(normalSchedulers());
    }

}
