/*
 * Fetches the shop list from GET v1/shop/get with no parameters and returns the HttpResult-wrapped
 * ShopListBean as a Flowable, with normalSchedulers applied before subscribers see it.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.fastBean.ShopListBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;

public class ShopListRequest extends UseCase<ShopListRequest.Api> {

    public Flowable<HttpResult<ShopListBean>> getData() {
        return ApiClient().getCitiesCase()
                .compose(normalSchedulers());
    }

    interface Api {
        @GET("v1/shop/get")
        Flowable<HttpResult<ShopListBean>> getCitiesCase();
    }
}
