/*
 * Posts an order id as the form field order_id to the order delete route and returns an
 * HttpResult4.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class DeleteOrderRequest extends UseCase<DeleteOrderRequest.Api> {

    public Flowable<HttpResult4> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }



    interface Api {
        /**
         * The form name is order_id, unlike the orderId field that CancelOrderRequest sends.
         */
        @FormUrlEncoded
        @POST("v1/order/delete")
        Flowable<HttpResult4> getCitiesCase(@Field("order_id") String id
        );
    }
}
