/*
 * Asks the server for a cart total: getData posts the caller's map as form fields to
 * v1/ShopCar/totalPrice and returns the resulting stream, composed with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.bean.TotalPriceBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class TotalPriceRequest extends UseCase<TotalPriceRequest.Api> {

    public Flowable<HttpResult<TotalPriceBean>> getData(Map<String, String> map) {
        return ApiClient()
                .getCitiesCase(map)
                .compose(normalSchedulers());
    }

    interface Api {

        /**
         * Each map entry becomes one form field, and Retrofit rejects a null map, a null key or a
         * null value.
         */
        @FormUrlEncoded
        @POST(value = "v1/ShopCar/totalPrice")
        Flowable<HttpResult<TotalPriceBean>> getCitiesCase(@FieldMap Map<String, String> map);
    }
}
