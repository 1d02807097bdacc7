/*
 * Groups the read-only calls used for order details: the order itself through a v1 query route or
 * an api/client path route, tracking and driver position, a package label, payment types and an
 * article. Each public method forwards to exactly one Api method and applies normalSchedulers().
 * The class keeps no state, so no call depends on another having run first. Most routes take the
 * id as a path segment, so a null id fails when Retrofit builds the request instead of being
 * dropped from the URL.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.DetailBean;
import nl.dalranor.app.mall.model.bean.FindBean;
import nl.dalranor.app.mall.model.fastBean.DataBean;
import nl.dalranor.app.mall.model.fastBean.MdBean;
import nl.dalranor.app.mall.model.fastBean.PayTypeBean;
import nl.dalranor.app.mall.model.fastBean.WuLiuBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DetailRequest extends UseCase<DetailRequest.Api> {
    /**
     * A fixed version string is always sent as the version query parameter, so callers cannot
     * select a different payment-list version.
     */
    public Flowable<HttpResult<List<PayTypeBean>>> getPayType(String gatherId) {
        return ApiClient()
                .getPayType(gatherId,"1.2.02")
                .compose(normalSchedulers());
    }

    /**
     * getData passes the id as the orderId query parameter, while getData2 below puts it into the
     * path, so "7" yields v1/order/detail?orderId=7 versus api/client/order/7.
     */
    public Flowable<HttpResult<DetailBean>> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }

    public Flowable<HttpResult<DataBean>> getData2(String id) {
        return ApiClient()
                .getCitiesCase2(id)
                .compose(normalSchedulers());
    }
    public Flowable<HttpResult<FindBean>> getData3() {
        return ApiClient()
                .getCitiesCase3()
                .compose(normalSchedulers());
    }

    /**
     * Returns the driver-position reply typed as a plain String, with gatherId filling the
     * gather_id path segment.
     */
    public Flowable<HttpResult<String>> getWei(String gatherId) {
        return ApiClient()
                .getWei(gatherId)
                .compose(normalSchedulers());
    }

    /**
     * Delegates to dwonMd, which fetches the package label for gatherId as an MdBean.
     */
    public Flowable<HttpResult<MdBean>> xzMd(String gatherId) {
        return ApiClient()
                .dwonMd(gatherId)
                .compose(normalSchedulers());
    }

    /**
     * Fetches tracking by gather id through the path route, which is separate from
     * ExpressRequest's lookup by express number.
     */
    public Flowable<HttpResult<WuLiuBean>> checkExpress(String gatherId) {
        return ApiClient()
                .checkExpress(gatherId)
                .compose(normalSchedulers());
    }

    interface Api {
        @GET("v1/order/detail")
        Flowable<HttpResult<DetailBean>> getCitiesCase(@Query("orderId") String categoryId
        );

        @GET("api/client/order/express/{gather}")
        Flowable<HttpResult<WuLiuBean>> checkExpress(@Path("gather") String categoryId
        );

        @GET("api/client/order/get-driver-position/{gather_id}")
        Flowable<HttpResult<String>> getWei(@Path("gather_id") String categoryId
        );

        @GET("api/client/order/{id}")
        Flowable<HttpResult<DataBean>> getCitiesCase2(@Path("id") String categoryId
        );
        @GET("api/client/order/package_label/{gather}")
        Flowable<HttpResult<MdBean>> dwonMd(@Path("gather") String categoryId
        );
        /**
         * Takes no parameters, so getData3 always requests the same URL.
         */
        @GET("api/client/find-article")
        Flowable<HttpResult<FindBean>> getCitiesCase3();


        /**
         * The gather path segment and the version query are combined, e.g.
         * payment/list/5?version=<fixed string>.
         */
        @GET("api/client/payment/list/{gather}")
        Flowable<HttpResult<List<PayTypeBean>>> getPayType(@Path("gather") String gatherId, @Query("version") String version
        );
    }
}
