/*
 * Posts a pickup id and a type id as query parameters to the pickup-address delete route and
 * returns an HttpResult4.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 删除常用地址
 */

public class DeleteAddressRequest extends UseCase<DeleteAddressRequest.Api> {

    public Flowable<HttpResult4> getNearData(String id, String ss) {
        return ApiClient()
                .getCitiesCase(id,ss)
                .compose(normalSchedulers());
    }


    interface Api {
        /**
         * id is sent as pickup_id and ss as type_id, both in the query string of a POST that
         * carries no form body.
         */
        @POST("v1/PickupAddress/delete")
        Flowable<HttpResult4> getCitiesCase(@Query("pickup_id") String id
                , @Query("type_id") String ss
        );
    }
}
