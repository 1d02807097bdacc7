/*
 * Fetches freight entries as lists of FreightBean through the Freight interface, which ApiClient()
 * from UseCase returns. getList posts four form fields to one endpoint. getList2 and getList3 hit
 * a second GET endpoint, either bare or with query parameters the caller chooses. Every result is
 * composed with normalSchedulers() before it reaches the caller.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class FreightRequest extends UseCase<FreightRequest.Freight> {

    public Flowable<HttpResult< List<FreightBean>>> getList(String pickup_id,
                                                            String shop_id ,String price,String category_id){
        return ApiClient().getList(pickup_id,shop_id,price,category_id)
                .compose(normalSchedulers());
    }


    public Flowable<HttpResult< List<FreightBean>>> getList2(){
        return ApiClient().getCitiesCase()
                .compose(normalSchedulers());
    }

    /**
     * Each map entry becomes one query parameter, so a map of k to v yields ?k=v. Retrofit rejects
     * a null map, or a null key or value, with an IllegalArgumentException.
     */
    public Flowable<HttpResult< List<FreightBean>>> getList3(Map<String ,String > map){
        return ApiClient().getCitiesCase2(map)
                .compose(normalSchedulers());
    }

    interface Freight{

        @FormUrlEncoded
        @POST("v1/freight/getList")
        Flowable<HttpResult< List<FreightBean>>> getList(@Field("pickup_id") String pickup_id,
                                                         @Field("shop_id") String shop_id ,@Field("price") String price, @Field("category_id") String category_id);


        @GET("api/client/freight")
        Flowable<HttpResult< List<FreightBean>>> getCitiesCase();

        @GET("api/client/freight")
        Flowable<HttpResult< List<FreightBean>>> getCitiesCase2(@QueryMap Map<String ,String > map);

    }
}
