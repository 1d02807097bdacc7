/*
 * Loads images in three ways. getImages and getFirst send the same status and category_id query to
 * one GET endpoint and differ only in how the reply is typed: as a String, or as a list of
 * ImageCuBean. getData posts status as a form field to a v1 endpoint and gets a list of ImageBean.
 * All three are composed with normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.bean.ImageCuBean;
import nl.dalranor.app.mall.model.bean.ImageBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ImageRequest extends UseCase<ImageRequest.Api> {

    /**
     * Returns the payload typed as a String; getFirst requests the same URL with the same query
     * when a typed list is wanted instead.
     */
    public Flowable<HttpResult<String>> getImages(String status,String category_id){
        return ApiClient().getImages(status,category_id).compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<ImageCuBean>>> getFirst(String status, String category_id){
        return ApiClient().getFirst(status,category_id).compose(normalSchedulers());
    }


    public Flowable<HttpResult<List<ImageBean>>> getData(String status){
        return ApiClient().getCitiesCase(status).compose(normalSchedulers());
    }

    interface Api{

        @GET("api/client/images")
        Flowable<HttpResult<String>> getImages(@Query("status") String status,@Query("category_id") String category_id);

        @GET("api/client/images")
        Flowable<HttpResult<List<ImageCuBean>>> getFirst(@Query("status") String status,@Query("category_id")  String category_id);

        @FormUrlEncoded
        @POST("v1/indexImg/getList")
        Flowable<HttpResult<List<ImageBean>>> getCitiesCase(@Field("status") String status);
    }
}
