/*
 * Posts an invoice or pickup record to the same v1/PickupAddress/update endpoint that
 * UpdateAddressRequest.getData uses, but it sends a status and company fields where that call
 * sends an area code. getData passes fourteen strings in order and returns the HttpResult4 stream
 * composed with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UpdateInvoiceRequest extends UseCase<UpdateInvoiceRequest.Api> {

    /**
     * Arguments are matched by position only: each one lands in the field at the same place in the
     * Api method, so the order must match exactly.
     */
    public Flowable<HttpResult4> getData(String typeId, String pickupId, String fullname, String mobile, String country, String postcode, String doorNo, String street, String city, String isDefault, String status,String firmName,String firmKvkCode,String firmVatCode) {
        return ApiClient()
                .getCitiesCase(typeId, pickupId, fullname, mobile, country, postcode, doorNo, street, city, isDefault, status,firmName,firmKvkCode,firmVatCode)
                .compose(normalSchedulers());
    }

    interface Api {
        /**
         * The status parameter is sent as status_id, and the company values go out as firm_name,
         * firm_kvk_code and firm_vat_code.
         */
        @FormUrlEncoded
        @POST(value = "v1/PickupAddress/update")
        Flowable<HttpResult4> getCitiesCase(@Field("type_id") String typeId, @Field("pickup_id") String pickupId,
                                             @Field("fullname") String fullname, @Field("mobile") String mobile,
                                             @Field("country") String country, @Field("postcode") String postcode,
                                             @Field("door_no") String doorNo, @Field("street") String street,
                                             @Field("city") String city, @Field("is_default") String isDefault,
                                             @Field("status_id") String status, @Field("firm_name") String firmName,
                                             @Field("firm_kvk_code") String firmKvkCode, @Field("firm_vat_code") String firmVatCode);
    }
}
