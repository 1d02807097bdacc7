/*
 * POSTs sku and qty to the same api/client/cart path as AddRequest, but without a version field.
 * It reads the reply as HttpResult4 instead of HttpResult and returns it as a Flowable composed
 * with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 后台请求类  添加购物车
 */
public class AddRequest2 extends UseCase<AddRequest2.Api> {


    interface Api {

        /**
         * 添加购物车
         */
        @FormUrlEncoded
        @POST("api/client/cart")
        Flowable<HttpResult4> getCitiesCase(@Field("sku") String sku, @Field("qty") String qty);

    }

    /**
     * 添加购物车
     */
    public Flowable<HttpResult4> getData(String sku, String qty) {
        return ApiClient().getCitiesCase(sku, qty).compose(normalSchedulers());
    }
}
