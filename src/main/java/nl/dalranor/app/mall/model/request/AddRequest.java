/*
 * Cart calls against api/client/cart, each returning Flowable<HttpResult> composed with
 * normalSchedulers(). Adding an item POSTs sku, qty and a fixed version value. Changing the cart
 * PUTs form fields taken from a caller-supplied map.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 后台请求类
 */
public class AddRequest extends UseCase<AddRequest.Api> {


    interface Api {

        /**
         * 添加购物车
         */
        @FormUrlEncoded
        @POST("api/client/cart")
        Flowable<HttpResult> getCitiesCase(@Field("sku") String sku, @Field("qty") String qty,
                                           @Field("version") String version);


        @FormUrlEncoded
        @PUT("api/client/cart")
        Flowable<HttpResult> modificationCart(@FieldMap Map<String, String> params);

    }

    /**
     * 添加购物车
     */
    public Flowable<HttpResult> getData(String sku, String qty) {
        // The version form field is always "1.2.02" here. This is separate from the "1.1.01"
        // version header that HeaderHandler adds.
        return ApiClient().getCitiesCase(sku, qty, "1.2.02").compose(normalSchedulers());
    }


    public Flowable<HttpResult> modificationCart(Map<String, String> params) {
        return ApiClient().modificationCart(params).compose(normalSchedulers());
    }
}
