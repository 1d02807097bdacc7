/*
 * Wraps five order and pickup endpoints, each exposed as a public method that calls one annotated
 * method on the object returned by ApiClient(). The resulting Flowable is passed through
 * normalSchedulers() before being returned. Three of the calls return HttpResult4 and two return
 * HttpResult<String>. The class keeps no fields, so the methods can be called in any order and any
 * number of times.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The type argument is the nested Api interface, and every method below calls an Api method on the
 * object returned by ApiClient().
 */
public class CancelOrderRequest extends UseCase<CancelOrderRequest.Api> {

    public Flowable<HttpResult4> getData(String id) {
        // Sends id as the form field orderId in a POST body, while getData2 below puts the same
        // kind of value into the URL path of a DELETE.
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }
    public Flowable<HttpResult4> getData2(String id) {
        return ApiClient()
                .getCitiesCase2(id)
                .compose(normalSchedulers());
    }

    /**
     * Uses the second DELETE route, so id "42" produces v1/order/cancel/42 rather than the
     * v1/order/42 that getData2 produces.
     */
    public Flowable<HttpResult4> quxiaoData(String id) {
        return ApiClient()
                .quxiaoCase(id)
                .compose(normalSchedulers());
    }
    public Flowable<HttpResult<String>> quxiaoQuJian(String gatherId) {
        return ApiClient()
                .quxiaoQuJian(gatherId)
                .compose(normalSchedulers());
    }

    /**
     * Each entry in type becomes an extra form field beside the gatherId path segment, so a map
     * holding one entry k=v posts k=v to package_appointment/{gatherId}.
     */
    public Flowable<HttpResult<String>> yuYueQuJian(String gatherId, Map<String,String> type) {
        return ApiClient()
                .yuyueQuJian(gatherId,type)
                .compose(normalSchedulers());
    }


    interface Api {

        @POST("v1/order/cancel")
        @FormUrlEncoded
        Flowable<HttpResult4> getCitiesCase(@Field("orderId") String id);


        @DELETE("v1/order/{id}")
        Flowable<HttpResult4> getCitiesCase2(@Path("id") String categoryId);
        @DELETE("v1/order/cancel/{id}")
        Flowable<HttpResult4> quxiaoCase(@Path("id") String categoryId);

        @POST("api/client/order/package_cancel_pickup/{gather}")
        Flowable<HttpResult<String>> quxiaoQuJian(@Path("gather") String categoryId);

        @POST("api/client/order/package_appointment/{gather}")
        @FormUrlEncoded
        Flowable<HttpResult<String>> yuyueQuJian(@Path("gather") String categoryId,@FieldMap Map<String,String> params);

    }
}
