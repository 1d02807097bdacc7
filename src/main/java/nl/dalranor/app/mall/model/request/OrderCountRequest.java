/*
 * Reads order statistics as OrderCountBean with a GET and records a visit with a bodiless POST.
 * Each Flowable is composed with normalSchedulers() from UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.OrderCountBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.POST;

public class OrderCountRequest extends UseCase<OrderCountRequest.Api> {

    public Flowable<HttpResult<OrderCountBean>> getOrderData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    public Flowable<HttpResult<String>> setCount(){
        return ApiClient().setCount().compose(normalSchedulers());
    }


    interface Api{
        @GET("v1/order/statistics")
        Flowable<HttpResult<OrderCountBean>> getCitiesCase();

        /**
         * The leading slash makes Retrofit resolve the path from the host root, dropping any path
         * in the base URL. The query origin=4 is sent unchanged on every call.
         */
        @POST("/api/client/user_visit?origin=4")
        Flowable<HttpResult<String>> setCount();
    }

}
