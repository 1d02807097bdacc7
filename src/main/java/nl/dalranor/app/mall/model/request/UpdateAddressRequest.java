/*
 * Changes saved addresses in three ways: a form POST of every address field to
 * v1/PickupAddress/update, a PUT of a caller-built field map to api/client/address/{id}, and a
 * DELETE on that same path. Each public method passes its arguments to the matching Api method and
 * composes the stream with normalSchedulers(). The subscriber then decides what a non-success
 * result means.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.net.HttpResult3;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class UpdateAddressRequest extends UseCase<UpdateAddressRequest.Api> {

    /**
     * The eleven arguments map one-to-one, in order, onto the form fields below, so swapping two
     * String arguments still compiles but sends each value under the wrong name.
     */
    public Flowable<HttpResult3> getData(String typeId, String pickupId, String fullname, String mobile, String country, String postcode, String doorNo, String street, String city, String isDefault, String areaCode) {
        return ApiClient()
                .getCitiesCase(typeId, pickupId, fullname, mobile, country, postcode, doorNo, street, city, isDefault, areaCode)
                .compose(normalSchedulers());
    }
    public Flowable<HttpResult3> updateAddress(String id,Map<String, String> map) {
        return ApiClient()
                .updateAddress(id,map)
                .compose(normalSchedulers());
    }
/**
 * Returns HttpResult4 rather than HttpResult3, matching the DELETE declaration. Retrofit throws on
 * a null id because path values must not be null.
 */
public Flowable<HttpResult4> deleteAddress(String id) {
        return ApiClient()
                .deleteAddress(id)
                .compose(normalSchedulers());
    }

    interface Api {
        @FormUrlEncoded
        @POST(value = "v1/PickupAddress/update")
        Flowable<HttpResult3> getCitiesCase(@Field("type_id") String typeId, @Field("pickup_id") String pickupId, @Field("fullname") String fullname, @Field("mobile") String mobile, @Field("country") String country, @Field("postcode") String postcode, @Field("door_no") String doorNo, @Field("street") String street, @Field("city") String city, @Field("is_default") String isDefault, @Field("area_code") String areaCode);
@FormUrlEncoded
        @PUT(value = "api/client/address/{id}")
        Flowable<HttpResult3> updateAddress(@Path("id") String id,@FieldMap Map<String, String> map);
        @DELETE(value = "api/client/address/{id}")
        Flowable<HttpResult4> deleteAddress(@Path("id") String id);
    }
}
