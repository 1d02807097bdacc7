/*
 * Retrofit endpoint definitions for creating addresses, each exposed as a Flowable composed with
 * normalSchedulers() from UseCase. One call posts nine named form fields to a pickup-address path
 * and yields HttpResult3. The other posts a caller-built field map to api/client/address and
 * yields HttpResult4.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.net.HttpResult3;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 后台请求类
 */
public class AddAddressRequest extends UseCase<AddAddressRequest.Api> {


    interface Api {

        /**
         * 添加自提地址
         */
        @FormUrlEncoded
        @POST("v1/PickupAddress/add")
        Flowable<HttpResult3> getCitiesCase(
                @Field("type_id") String type_id, @Field("fullname") String fullname,
                @Field("mobile") String mobile, @Field("country") String country,
                @Field("postcode") String postcode, @Field("door_no") String door_no,
                @Field("street") String street, @Field("city") String city,
                @Field("is_default") String is_default);


        @FormUrlEncoded
        @POST("api/client/address")
        Flowable<HttpResult4> addChinaAddress(
                @FieldMap Map<String, String> params
        );


    }

    /**
     * 添加自提地址
     */
    public Flowable<HttpResult3> getData(String type_id, String fullname, String mobile,
                                        String country, String postcode, String door_no,
                                        String street, String city, String is_default) {
        // Arguments pass straight through in the same order. No HTTP call is made until the
        // returned Flowable is subscribed.
        return ApiClient().getCitiesCase(type_id, fullname, mobile, country, postcode, door_no, street, city, is_default).compose(normalSchedulers());
    }


    public Flowable<HttpResult4> commit(Map<String, String> params) {
        return ApiClient().addChinaAddress(params).compose(normalSchedulers());
    }
}
