/*
 * Fetches reviews for one product with a GET to v1/evaluate/getEvaluateThree, passing product_id
 * as a query parameter. The HttpResult holding a List of AppraiseBean is returned as a Flowable
 * composed with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.AppraiseBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 后台请求类 获取评论
 */
public class AppraiseRequest extends UseCase<AppraiseRequest.Api> {


    interface Api {

        /**
         *获取评论
         */
        @GET("v1/evaluate/getEvaluateThree")
        Flowable<HttpResult<List<AppraiseBean>>> getCitiesCase(@Query("product_id") String product_id);

    }

    /**
     * 获取评论     v1/evaluate/getEvaluateThree
     */
    public Flowable<HttpResult<List<AppraiseBean>>> getData(String product_id) {
        return ApiClient().getCitiesCase(product_id).compose(normalSchedulers());
    }
}
