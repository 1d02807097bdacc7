/*
 * Fetches the shopping cart as a list with a GET to api/client/cart, sending the fixed string
 * "1.2.02" as the version query parameter.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.beanTwo.ShopCartBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class TrolleyRequest extends UseCase<TrolleyRequest.Api> {

    /**
     * Takes no arguments because the version value is hard-coded in this call, so changing it
     * means editing this line.
     */
    public Flowable<HttpResult<List<ShopCartBean>>> getData() {
        return ApiClient()
                .getCitiesCase("1.2.02")
                .compose(normalSchedulers());
    }

    interface Api {
        @GET(value = "api/client/cart")
        Flowable<HttpResult<List<ShopCartBean>>> getCitiesCase(@Query("version") String version);
    }
}
