/*
 * Provides two calls: one fetches available dates for an address as a bare ExpressTimeBean without
 * an HttpResult wrapper, and one submits a gather id, an address id and a planned send time,
 * returning HttpResult5. The class holds no state between them, so any time passed to getCommit is
 * supplied by the caller.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.ExpressTimeBean;
import nl.dalranor.app.mall.model.net.HttpResult5;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ExpressTimeRequest extends UseCase<ExpressTimeRequest.Api> {

    /**
     * Arguments map by position: id becomes postcode, dd door_no, ff country, gg tel and ss
     * gather_id. The Api parameter names below do not match these fields either.
     */
    public Flowable<ExpressTimeBean> getData(String id, String dd, String ff, String gg, String ss) {
        return ApiClient()
                .getCitiesCase(id,dd,ff,gg,ss)
                .compose(normalSchedulers());
    }

    /**
     * Each value goes into the GET query string: id as gather_id, ad as address_id and time as
     * plan_send_time.
     */
    public Flowable<HttpResult5> getCommit(String id, String ad, String time) {
        return ApiClient()
                .commit(id,ad,time)
                .compose(normalSchedulers());
    }


    interface Api {

        @GET("v1/order/re")
        Flowable<HttpResult5> commit(@Query("gather_id") String id,@Query("address_id") String ad
        ,@Query("plan_send_time") String time);

        /**
         * Unlike the other methods in this file, the reply is parsed straight into
         * ExpressTimeBean, so callers read its fields directly instead of unwrapping an
         * HttpResult.
         */
        @POST("v1/order/get_all_available_date")
        @FormUrlEncoded
        Flowable<ExpressTimeBean> getCitiesCase(@Field("postcode") String tel,
                                                @Field("door_no") String type,
                                                @Field("country") String code,
                                                @Field("tel") String used,
                                                @Field("gather_id") String familyId
        );
    }
}
