/*
 * Fetches one product's details from GET v1/product/getProductInfo, passing the id as the
 * product_id query parameter; for example, id "42" gives getProductInfo?product_id=42. Retrofit
 * drops the parameter when id is null.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.fastBean.ProductBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class ProductRequest extends UseCase<ProductRequest.Api> {

    public Flowable<HttpResult<ProductBean>> getData(String id) {
        return ApiClient().getCitiesCase(id)
                .compose(normalSchedulers());
    }

    interface Api {
        @GET("v1/product/getProductInfo")
        Flowable<HttpResult<ProductBean>> getCitiesCase(@Query("product_id") String product_id);

    }
}
