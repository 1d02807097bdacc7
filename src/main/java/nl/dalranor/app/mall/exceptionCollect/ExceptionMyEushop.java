/*
 * Retrofit endpoint declarations: getCitiesCase sends time, info and code as query parameters, and
 * getCitiesCase2 fetches the image path with no parameters.
 */
package nl.dalranor.app.mall.exceptionCollect;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExceptionMyEushop {
    @GET("api/sendEmail")
    Call<ResponseBody> getCitiesCase(@Query("time") String keyword, @Query("info") String info, @Query("code") String token);

    @GET("image")
    Call<ResponseBody> getCitiesCase2();
}
