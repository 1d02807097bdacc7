/*
 * Reads and writes user info. getData posts with no body to getUsersInfo and yields MeInfoBean.
 * getAddress sends ten form fields with PUT to the client user update endpoint and yields
 * HttpResult4. Both results pass through normalSchedulers() from UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public class MeInfoRequest extends UseCase<MeInfoRequest.Api> {

    public Flowable<HttpResult<MeInfoBean>> getData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    /**
     * Arguments map to fields by position, not by name: housenumber is sent as postcode and door_n
     * as door_no, and the rest go under their own names. Null arguments are left out of the form.
     */
    public Flowable<HttpResult4> getAddress(String name, String phone ,String header_img , String country ,String city,String street,String housenumber,String door_n,String birthday,String area_code){
        return ApiClient().updateAddress(name,phone,header_img,country,city,street,housenumber,door_n,birthday,area_code).compose(normalSchedulers());
    }

    interface Api{

        @FormUrlEncoded
        @PUT("api/client/user/update")
        Flowable<HttpResult4> updateAddress(@Field("name") String name, @Field("phone") String phone, @Field("header_img") String header_img, @Field("country") String country, @Field("city") String city, @Field("street") String street,
                                            @Field("postcode") String postcode, @Field("door_no") String door_no, @Field("birthday") String birthday, @Field("area_code") String area_code);

        @POST("v1/users/getUsersInfo")
        Flowable<HttpResult<MeInfoBean>> getCitiesCase();

    }


}
