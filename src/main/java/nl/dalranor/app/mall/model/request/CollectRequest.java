/*
 * Adds and removes favorites through two families of routes: v1/favorite with GET query
 * parameters, and api/client/favorite with form POSTs and a query-map DELETE. Each public method
 * is a thin wrapper that forwards its arguments to one Api method and applies normalSchedulers().
 * The class stores no state between calls.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class CollectRequest extends UseCase<CollectRequest.Api> {
    /**
     * Every entry of favType becomes a query parameter on the DELETE, so a map holding k=v yields
     * api/client/favorite?k=v. Retrofit rejects a null map.
     */
    public Flowable<HttpResult<String>> favoriteDelect(Map<String,String> favType){
        return ApiClient().deleteFavorite(favType).compose(normalSchedulers());
    }
    /**
     * favorite and favoriteC post the same two form fields to the same route. They differ only in
     * how the reply is typed, HttpResult<String> or HttpResult4, so choose the one whose response
     * type the caller reads.
     */
    public Flowable<HttpResult<String>> favorite(String favType,String favContent){
        return ApiClient().favorite(favType,favContent).compose(normalSchedulers());
    }
    public Flowable<HttpResult4> favoriteC(String favType, String favContent){
        return ApiClient().favoriteC(favType,favContent).compose(normalSchedulers());
    }


    /**
     * Adds a favorite through the v1 GET route, sending id as content and status as type in the
     * query string.
     */
    public Flowable<HttpResult4> getData(String id, String status) {
        return ApiClient()
                .getCitiesCase(id,status)
                .compose(normalSchedulers());
    }



    interface Api {

        @GET("v1/favorite/add")
        Flowable<HttpResult4> getCitiesCase(@Query("content") String id,@Query("type") String status);


        @GET("api/client/favorite")
        Flowable<HttpResult4> favoriteList(@Query("type") String type);

        @FormUrlEncoded
        @POST("api/client/favorite")
        Flowable<HttpResult4> favoriteC(@Field("fav_type") String type, @Field("fav_content") String fav_content);

        @DELETE("api/client/favorite")
        Flowable<HttpResult<String>> deleteFavorite(@QueryMap Map<String,String> favType);
        @FormUrlEncoded
        @POST("api/client/favorite")
        Flowable<HttpResult<String>> favorite(@Field("fav_type") String type,@Field("fav_content") String fav_content);

    }
}
