/*
 * Pages through a product's evaluations at one GET endpoint and offers two ways to type the same
 * reply. getData and getData2 send identical queries and differ only in whether the body becomes
 * MoreCommentBean or MoreCommentBean2. Both results are composed with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.MoreCommentBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean2;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class MoreCommentRequest extends UseCase<MoreCommentRequest.Api> {

    public Flowable<HttpResult<MoreCommentBean>> getData(String product_id,String page,String size){
        return ApiClient().getCitiesCase(product_id,page,size).compose(normalSchedulers());
    }

    public Flowable<HttpResult<MoreCommentBean2>> getData2(String product_id,String page,String size){
        return ApiClient().getCitiesCase2(product_id,page,size).compose(normalSchedulers());
    }

    interface Api{
        /**
         * Page and size travel under the short query names p and s, so ("5", "2", "10") requests
         * product_id=5&p=2&s=10.
         */
        @GET("v1/evaluate/indexProduct")
        Flowable<HttpResult<MoreCommentBean>> getCitiesCase(@Query("product_id") String product_id ,@Query("p") String page,@Query("s") String size);

        @GET("v1/evaluate/indexProduct")
        Flowable<HttpResult<MoreCommentBean2>> getCitiesCase2(@Query("product_id") String product_id ,@Query("p") String page,@Query("s") String size);
    }

}
