/*
 * Fetches a list of LBean items by POSTing the given value as the form field status, and types the
 * reply as HttpResult<List<LBean>>.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.LBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *轮播接口
 */

public class CarouselRequest extends UseCase<CarouselRequest.Api> {

    public Flowable<HttpResult<List<LBean>>> getData(String id) {
        return ApiClient()
                .getCitiesCase(id)
                .compose(normalSchedulers());
    }



    interface Api {

        @POST("v1/indexImg/getList")
        @FormUrlEncoded
        Flowable<HttpResult<List<LBean>>> getCitiesCase(@Field("status") String categoryId);
    }
}
