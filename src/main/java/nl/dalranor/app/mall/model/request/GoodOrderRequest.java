/*
 * Confirms an order by posting a gather_id form field, and separately looks up IP details from an
 * outside geo-IP service. Both Flowables are composed with normalSchedulers() from UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.bean.IpBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class GoodOrderRequest extends UseCase<GoodOrderRequest.Api> {

    public Flowable<IpBean> getIp(){
        return ApiClient().getIp().compose(normalSchedulers());
    }
    public Flowable<HttpResult> getData(String gather_id){
        return ApiClient().getCitiesCase(gather_id).compose(normalSchedulers());
    }
    interface Api{
        @FormUrlEncoded
        @POST("v1/order/confirm")
        Flowable<HttpResult> getCitiesCase(@Field("gather_id") String gatherId);

        /**
         * Because this is an absolute URL, Retrofit sends the call to that host whatever base URL
         * the client is configured with.
         */
        @GET("https://ip.seeip.org/geoip")
        Flowable<IpBean> getIp();
    }


}
