/*
 * Looks up tracking information by express number and returns it as an ExpressInfoBean.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.ExpressInfoBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class ExpressRequest extends UseCase<ExpressRequest.Api> {

    public Flowable<HttpResult<ExpressInfoBean>> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }




    interface Api {

        /**
         * id is sent as the express_num query parameter. A null id drops that parameter from the
         * URL.
         */
        @GET("v1/order/tracking")
        Flowable<HttpResult<ExpressInfoBean>> getCitiesCase(@Query("express_num") String categoryId);
    }
}
