/*
 * Issues a parameterless GET to api/client/user/areaCode and reads an HttpResult wrapping a map
 * from string keys to PhoneBean lists. That result is returned as a Flowable composed with
 * normalSchedulers().
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.bean.PhoneBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;

public class AddressPhoneRequest extends UseCase<AddressPhoneRequest.Api> {

    interface Api {
        /**
         * 获得国家对应电话分类
         */
        @GET("api/client/user/areaCode")
        Flowable<HttpResult<Map<String,List<PhoneBean>>>> getAreaCode();
    }

    public Flowable<HttpResult<Map<String,List<PhoneBean>>>> getAreaCode() {
        return ApiClient().getAreaCode().compose(normalSchedulers());
    }


}
