/*
 * Provides two calls: a streamed download from an arbitrary URL that returns a raw ResponseBody,
 * and an update check that returns an AppUpdateBean.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.AppUpdateBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadRequest extends UseCase<DownloadRequest.Api> {

    /**
     * keyword is the full download address rather than a search term. The raw body is returned
     * without any HttpResult wrapper.
     */
    public Flowable<ResponseBody> getData(String keyword) {
        return ApiClient()
                .getCitiesCase(keyword)
                .compose(normalSchedulers());
    }

    public Flowable<HttpResult<AppUpdateBean>> getAppUpdate() {
        return ApiClient()
                .getUpdate()
                .compose(normalSchedulers());
    }

    interface Api {

        @Streaming
        @GET()
        Flowable<ResponseBody> getCitiesCase(@Url String keyword);

        /**
         * A POST with no parameters. The reply is parsed as HttpResult<AppUpdateBean>.
         */
        @POST("v1/versions/mesTerminal")

        Flowable<HttpResult<AppUpdateBean>> getUpdate();
    }
}
