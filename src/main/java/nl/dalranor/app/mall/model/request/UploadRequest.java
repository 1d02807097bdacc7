/*
 * Groups four network calls: a latest-version lookup, a streamed download from any URL, and two
 * image uploads. Each public method passes its argument to one Api method and composes the
 * Flowable with normalSchedulers(), so no request is made until something subscribes.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.fastBean.VersionBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class UploadRequest extends UseCase<UploadRequest.Api> {

    public Flowable<HttpResult<VersionBean>> checkVersion() {
        return ApiClient()
                .checkVersion("2")
                .compose(normalSchedulers());
    }

    public Flowable<ResponseBody> getData(String url) {
        return ApiClient().downApk(url)
                .compose(normalSchedulers());
    }

    public Flowable<HttpResult4> getData(MultipartBody.Part body) {
        return ApiClient()
                .getCitiesCase(body)
                .compose(normalSchedulers());
    }

    /**
     * Posts to the same upload endpoint as getData(MultipartBody.Part), through a separate Api
     * method with an identical declaration.
     */
    public Flowable<HttpResult4> getData2(MultipartBody.Part body) {
        return ApiClient()
                .getCitiesCase2(body)
                .compose(normalSchedulers());
    }

    interface Api {

        @GET(value = "api/client/version/latest")
        Flowable<HttpResult<VersionBean>> checkVersion(@Query("type_id") String type_id);

        @Streaming
        @GET()
        Flowable<ResponseBody> downApk(@Url String url);

        @Multipart
        @POST(value = "api/client/upload/image")
        Flowable<HttpResult4> getCitiesCase(@Part MultipartBody.Part file);

        @Multipart
        @POST(value = "api/client/upload/image")
        Flowable<HttpResult4> getCitiesCase2(@Part MultipartBody.Part file);
    }
}
