/*
 * Refund calls, each returning a Flowable composed with normalSchedulers(). Three of them POST
 * caller-built form maps: one to v1/refund/applyRefund, and two to api/client/refund paths where
 * the gather argument fills the {gather} segment. The fourth GETs bank data as BlankCardBean.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.bean.BlankCardBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *  申请售后
 */
public class ApplyRefundRequest extends UseCase<ApplyRefundRequest.Api> {
    interface Api {

        //申请售后
        @FormUrlEncoded
        @POST("v1/refund/applyRefund")
        Flowable<HttpResult4> getCitiesCase(@FieldMap Map<String, String> map);

        //选择退换货
        @FormUrlEncoded
        @POST("api/client/refund/{gather}")
        Flowable<HttpResult4> getCitiesCase2(@FieldMap Map<String, String> map,@Path("gather") String gather);

        /**
         * Takes the same form map and gather value as getCitiesCase2, but the path has an extra
         * item segment. For example, gather "A7" posts to api/client/refund/item/A7 rather than
         * api/client/refund/A7.
         */
        @FormUrlEncoded
        @POST("api/client/refund/item/{gather}")
        Flowable<HttpResult4> getCitiesCase3(@FieldMap Map<String, String> map,@Path("gather") String gather);

        @GET("api/client/refund/bank")
        Flowable<HttpResult<BlankCardBean>> getCard();

    }


    /**
     * 申请售后
     */
    public Flowable<HttpResult4> getData(Map<String, String> map) {
        return ApiClient().getCitiesCase(map).compose(normalSchedulers());
    }
    /**
     * Takes no arguments and returns the bank data from getCard.
     */
    public Flowable<HttpResult<BlankCardBean>> getCar() {
        return ApiClient().getCard().compose(normalSchedulers());
    }

    /**
     * map becomes the form body and gather the path segment. Passing an empty map still sends the
     * POST, just with no form fields.
     */
    public Flowable<HttpResult4> getData2(Map<String, String> map, String gather) {
        return ApiClient().getCitiesCase2(map,gather).compose(normalSchedulers());
    }
    public Flowable<HttpResult4> getData3(Map<String, String> map, String gather) {
        return ApiClient().getCitiesCase3(map,gather).compose(normalSchedulers());
    }

}
