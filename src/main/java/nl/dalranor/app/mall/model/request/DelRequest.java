/*
 * Sends one id as a query parameter to the v1 favorite delete route through a GET, and returns an
 * HttpResult4.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class DelRequest extends UseCase<DelRequest.Api> {

    public Flowable<HttpResult4> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }





    interface Api {

        /**
         * The call uses GET, so id appears in the URL as ?id=value rather than in a body.
         */
        @GET("v1/favorite/del")
        Flowable<HttpResult4> getCitiesCase(@Query("id") String id);

    }
}
