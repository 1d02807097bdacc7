/*
 * Queries a paged product listing filtered by category, keyword, type and ordering, and returns a
 * ClassShopBean wrapped in HttpResult.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.ClassShopBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class ClassShopRequest extends UseCase<ClassShopRequest.Api> {

    /**
     * Arguments are passed by position: keyword goes out as s, brandId as type and sort as
     * orderBy, so the Java names do not match the wire names.
     */
    public Flowable<HttpResult<ClassShopBean>> getData(String categoryId, String page,String keyword,String brandId, String sort) {
        return ApiClient()
                .getCitiesCase(categoryId,page,keyword,brandId,sort)
                .compose(normalSchedulers());
    }



    interface Api {

        /**
         * Retrofit omits a query parameter whose value is null, so
         * getData("3","1",null,null,"price") requests
         * productClassify?category_id=3&page=1&orderBy=price.
         */
        @GET("v1/product/productClassify")
        Flowable<HttpResult<ClassShopBean>> getCitiesCase(@Query("category_id") String categoryId,
                                                              @Query("page") String page,
                                                              @Query("s") String keyword,
                                                              @Query("type") String type,
                                                              @Query("orderBy") String order
        );
    }
}
