/*
 * Looks up pickup addresses by door number and postcode, and fetches a default address for a type
 * id. Each request goes through the nested Retrofit Api and is composed with the inherited
 * normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class PickupAddressRequest extends UseCase<PickupAddressRequest.Api> {

    interface Api {

        @POST("v1/PickupAddress/nl_address")
        Flowable<HttpResult<PickupAddressBean>> getCitiesCase(@Query("door_no") String doorNo, @Query("postcode") String postcode);

        @FormUrlEncoded
        @POST("v1/PickupAddress/getDefault")
        Flowable<HttpResult<AddressBean.DataBean>> getDefault(@Field("type_id") String type_id);
    }

    /**
     * Exposes the getCitiesCase lookup; the arguments go in the order door_no, postcode.
     */
    public Flowable<HttpResult<PickupAddressBean>> getNearData(String doorNo, String postcode) {
        return ApiClient().getCitiesCase(doorNo, postcode).compose(normalSchedulers());
    }

    public Flowable<HttpResult<AddressBean.DataBean>> getDefault(String type_id) {
        return ApiClient().getDefault(type_id).compose(normalSchedulers());
    }
}
