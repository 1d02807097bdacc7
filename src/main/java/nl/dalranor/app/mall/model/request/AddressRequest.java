/*
 * Two paged address queries, each returning a Flowable composed with normalSchedulers(). getData
 * GETs v1/PickupAddress/index/10 with type_id and page and yields AddressBean. newAddress GETs
 * api/client/address with type, page and size and yields AddressTwoBean.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.fastBean.AddressTwoBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 后台请求类
 */
public class AddressRequest extends UseCase<AddressRequest.Api> {


    interface Api {

        /**
         *获取地址列表
         */
        @GET("v1/PickupAddress/index/10")
        Flowable<HttpResult<AddressBean>> getCitiesCase(@Query("type_id") String type_id, @Query("page") String page);
        /**
         *获取地址列表
         */
        @GET("api/client/address")
        Flowable<HttpResult<AddressTwoBean>> newAddress(@Query("type") String type,@Query("page") String page, @Query("size") String size);

    }

    /**
     * 获取地址列表
     */
    public Flowable<HttpResult<AddressBean>> getData(String type_id,String page) {
        // Page values are strings sent unchanged as query parameters. For example, getData("1",
        // "2") requests v1/PickupAddress/index/10?type_id=1&page=2.
        return ApiClient().getCitiesCase(type_id,page).compose(normalSchedulers());
    }
    /**
     * 获取地址列表
     */
    public Flowable<HttpResult<AddressTwoBean>> newAddress(String type,String page,String size) {
        return ApiClient().newAddress(type,page,size).compose(normalSchedulers());
    }
}
