/*
 * Fetches the full category list from GET v1/category/all and returns the server's HttpResult
 * wrapper as a Flowable with normalSchedulers applied. The Api interface declares the endpoint
 * used through ApiClient.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.AllClassBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;

public class AllClassRequest extends UseCase<AllClassRequest.Api> {

    public Flowable<HttpResult<List<AllClassBean>>> getData() {
        return ApiClient().getCitiesCase()
                .compose(normalSchedulers());
    }

    interface Api {
        @GET("v1/category/all")
        Flowable<HttpResult<List<AllClassBean>>> getCitiesCase();
    }
}
