/*
 * Fetches the list of pickup addresses for a pickup_id and type_id with one GET on the nested
 * Retrofit Api, composed with the inherited normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class PickupRequest extends UseCase<PickupRequest.Api> {

    interface Api {

        @GET("v1/PickupAddress/getOne")
        Flowable<HttpResult<List<PickupAddressBean>>> getCitiesCase(@Query("pickup_id") String pickup_id,@Query("type_id")String type_id);

    }

    /**
     * Both values travel as query parameters, and a null one is dropped from the URL.
     */
    public Flowable<HttpResult<List<PickupAddressBean>>> getData(String pickup_id,String type_id) {
        return ApiClient().getCitiesCase(pickup_id,type_id).compose(normalSchedulers());
    }
}
