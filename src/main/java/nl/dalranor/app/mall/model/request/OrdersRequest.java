/*
 * Wraps the order endpoints of the mall's HTTP API. The nested Retrofit interface Api declares
 * each request, and each public method gets that interface from the inherited ApiClient(), calls
 * one declaration and composes the Flowable with the inherited normalSchedulers() transformer. No
 * state is kept between calls. For order submission and the time lookup, the form body comes
 * wholly from a map the caller builds.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.model.bean.OrderPreviewBean;
import nl.dalranor.app.mall.model.bean.OrdersBean;
import nl.dalranor.app.mall.model.bean.SnBean;
import nl.dalranor.app.mall.model.beanTwo.OrderInfoBeans;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class OrdersRequest extends UseCase<OrdersRequest.Api> {

    interface Api {

        /**
         * Posts with no parameters and no body annotation, so no form fields are sent.
         */
        @POST("v1/order/get_erp_balance")
        Flowable<HttpResult<String>> getErpBalance();

        @FormUrlEncoded
        @POST("v1/order/orderPayVerify")
        Flowable<HttpResult<String>> orderPayVerify(@Field("order_sn") String order_sn);

        /**
         * The leading slash makes Retrofit resolve this path from the host root and drop any path
         * segment of the base URL, unlike the relative paths around it.
         */
        @GET("/v1/order/detail")
        Flowable<HttpResult<OrderPreviewBean>> detail(@Query("orderId") String orderId);

        /**
         * These three declarations share GET api/client/order with the same four query parameters.
         * They differ only in the type the reply is parsed into: OrdersBean or OrderInfoBeans.
         */
        @GET("api/client/order")
        Flowable<HttpResult<OrdersBean>> getCitiesCase2(@Query("page") String page, @Query("size") String size, @Query("status") String status, @Query("trends") String trends);

        @GET("api/client/order")
        Flowable<HttpResult<OrdersBean>> getCitiesCase(@Query("page") String page, @Query("size") String size, @Query("status") String status, @Query("trends") String trends);

        @GET("api/client/order")
        Flowable<HttpResult<OrderInfoBeans>> getOrderList(@Query("page") String page, @Query("size") String size, @Query("status") String status, @Query("trends") String trends);

        @FormUrlEncoded
        @POST("v1/order/submit")
        Flowable<HttpResult<SnBean>> submit(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/client/order")
        Flowable<HttpResult<SnBean>> submit2(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("/api/client/order/advance_date")
        Flowable<HttpResult<List<String>>> getTime(@FieldMap Map<String, String> map);
    }

    public Flowable<HttpResult<String>>getErpBalance(){
        return ApiClient().getErpBalance().compose(normalSchedulers());
    }

    public Flowable<HttpResult<String>> orderPayVerify(String order_sn) {
        return ApiClient().orderPayVerify(order_sn).compose(normalSchedulers());
    }

    public Flowable<HttpResult<OrderPreviewBean>> detail(String orderId) {
        return ApiClient().detail(orderId).compose(normalSchedulers());
    }

    /**
     * trends is always sent as 1. For example, getCities("2", "10", "0") requests
     * api/client/order?page=2&size=10&status=0&trends=1. A null page, size or status is left out
     * of the query string by Retrofit.
     */
    public Flowable<HttpResult<OrdersBean>> getCities(String page,String size,String status) {
        return ApiClient().getCitiesCase(page,size,status,"1").compose(normalSchedulers());
    }
    /**
     * Sends the same query as getCities, including the fixed trends=1, but parses the body into
     * OrderInfoBeans.
     */
    public Flowable<HttpResult<OrderInfoBeans>> getOrderList(String page,String size,String status) {
        return ApiClient().getOrderList(page,size,status,"1").compose(normalSchedulers());
    }

    /**
     * Posts to api/client/order through submit2, not to v1/order/submit. Each map entry becomes a
     * form field, and Retrofit throws IllegalArgumentException for a null key or value.
     */
    public Flowable<HttpResult<SnBean>> submit(Map<String,String> map) {
        return ApiClient().submit2(map).compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<String>>> getTime(Map<String,String> map) {
        return ApiClient().getTime(map).compose(normalSchedulers());
    }
}
