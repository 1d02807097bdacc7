/*
 * Two ways to post an invoice address to the same v1/PickupAddress/addInvoice endpoint, each
 * returning a Flowable of HttpResult4 composed with normalSchedulers(). Both send the nine address
 * fields plus status_id. The first also sends firm_name, firm_kvk_code and firm_vat_code, while
 * the second sends area_code in their place. The server receives only the fields of the variant
 * that was called.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 后台请求类
 */
public class AddInvoiceRequest extends UseCase<AddInvoiceRequest.Api> {


    interface Api {
        /**
         * 编辑商家发票地址
         */
        @FormUrlEncoded
        @POST("v1/PickupAddress/addInvoice")
        Flowable<HttpResult4> getCitiesCase(
                @Field("type_id") String type_id, @Field("fullname") String fullname,
                @Field("mobile") String mobile, @Field("country") String country,
                @Field("postcode") String postcode, @Field("door_no") String door_no,
                @Field("street") String street, @Field("city") String city,
                @Field("is_default") String is_default, @Field("status_id") String status_id,
                @Field("firm_name") String firm_name, @Field("firm_kvk_code") String firm_kvk_code,
                @Field("firm_vat_code") String firm_vat_code);

        /**
         * Same path as getCitiesCase, but the three firm fields are omitted and area_code is sent,
         * taken from the areaCode parameter.
         */
        @FormUrlEncoded
        @POST("v1/PickupAddress/addInvoice")
        Flowable<HttpResult4> getCitiesCase2(
                @Field("type_id") String type_id, @Field("fullname") String fullname,
                @Field("mobile") String mobile, @Field("country") String country,
                @Field("postcode") String postcode, @Field("door_no") String door_no,
                @Field("street") String street, @Field("city") String city,
                @Field("is_default") String is_default, @Field("status_id") String status_id,
                @Field("area_code") String areaCode);

    }

    /**
     * 编辑商家发票地址
     */
    public Flowable<HttpResult4> getData(String type_id, String fullname, String mobile,
                                         String country, String postcode, String door_no,
                                         String street, String city, String is_default,
                                         String status_id, String firm_name, String firm_kvk_code,
                                         String firm_vat_code) {
        // The thirteen arguments map by position onto the thirteen @Field parameters, so this
        // order must match the interface exactly. Swapping two String arguments still compiles but
        // sends values under the wrong field names.
        return ApiClient().getCitiesCase(type_id, fullname, mobile, country, postcode, door_no,
                street, city, is_default, status_id, firm_name, firm_kvk_code, firm_vat_code)
                .compose(normalSchedulers());
    }

    /**
     * 编辑商家发票地址
     * @param country  国家
     */
    public Flowable<HttpResult4> getData2( String type_id, String fullname, String mobile,
                                           String country,String postcode, String door_no,
                                           String street, String city, String is_default,
                                           String status_id, String areaCode) {
        // The eleven arguments follow getCitiesCase2's order, and the last one, areaCode, becomes
        // the area_code field.
        return ApiClient().getCitiesCase2(type_id, fullname, mobile, country, postcode, door_no,
                street, city, is_default, status_id, areaCode)
                .compose(normalSchedulers());
    }
}
