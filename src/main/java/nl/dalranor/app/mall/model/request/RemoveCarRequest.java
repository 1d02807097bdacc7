/*
 * Removes one cart entry by posting its car_id to v1/ShopCar/remove, composing the call with the
 * inherited normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult2;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RemoveCarRequest extends UseCase<RemoveCarRequest.Api> {

    interface Api {

        @FormUrlEncoded
        @POST("v1/ShopCar/remove")
        Flowable<HttpResult2> getCitiesCase(@Field("car_id") String car_id);
    }

    /**
     * The reply is parsed into HttpResult2, which is used here without a data type parameter.
     */
    public Flowable<HttpResult2> getData(String car_id) {
        return ApiClient().getCitiesCase(car_id).compose(normalSchedulers());
    }
}
