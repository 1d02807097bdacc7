/*
 * Posts an evaluation as a free-form set of form fields and returns an HttpResult4.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class EvaluateRequest extends UseCase<EvaluateRequest.Api> {

    /**
     * Every entry of content becomes one form field, so the caller's map defines the whole body.
     * Retrofit rejects a null map, and also any null key or null value.
     */
    public Flowable<HttpResult4> getData(Map<String, String> content) {
        return ApiClient()
                .getCitiesCase(content)
                .compose(normalSchedulers());
    }


    interface Api {
        @FormUrlEncoded
        @POST("v1/evaluate/add")
        Flowable<HttpResult4> getCitiesCase(@FieldMap Map<String, String> content
        );
    }
}
