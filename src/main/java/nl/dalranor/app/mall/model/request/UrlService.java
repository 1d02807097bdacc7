/*
 * Declares one streaming GET whose whole address is supplied per call, returning a Retrofit Call
 * instead of a Flowable.
 */
package nl.dalranor.app.mall.model.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UrlService {
    //路径动态改变
    @Streaming
    @GET()
    Call<ResponseBody> downloadFile(@Url String url);
}
