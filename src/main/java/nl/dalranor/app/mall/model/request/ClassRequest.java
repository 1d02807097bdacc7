/*
 * Loads a list of ClassBean entries through a single parameterless GET, and routes that call
 * through normalSchedulers() before returning it.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.ClassBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;

public class ClassRequest extends UseCase<ClassRequest.Api> {

    public Flowable<HttpResult<List<ClassBean>>> getData() {
        return ApiClient()
                .getCitiesCase()
                .compose(normalSchedulers());
    }

    interface Api {

        /**
         * No parameters are attached, so every call requests the same URL.
         */
        @GET("v1/category/getIndexRecommendCategory")
        Flowable<HttpResult<List<ClassBean>>> getCitiesCase();
    }
}
