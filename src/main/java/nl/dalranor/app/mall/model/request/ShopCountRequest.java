/*
 * Groups the cart and checkout requests: cart count, the agree lookup, order previews, cart
 * validation, express fee, pickup dates and delivery lines. Each public method gets the Api from
 * the inherited ApiClient(), calls one declared endpoint and composes it with normalSchedulers().
 * Response shapes vary: some replies are bare beans, one is HttpResult5 and the rest are wrapped
 * in HttpResult, so callers must read each through its own type.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.model.bean.AdvanceTimeBean;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;
import nl.dalranor.app.mall.model.bean.LineBean;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.fastBean.DateSelsctBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult5;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ShopCountRequest extends UseCase<ShopCountRequest.Api> {

    interface Api {

        /**
         * Returns ShopCountBean directly, without the HttpResult wrapper that most endpoints here
         * use.
         */
        @GET("v1/ShopCar/carQty")
        Flowable<ShopCountBean> getCitiesCase();

        @GET("/api/client/agree")
        Flowable<HttpResult<AdvanceTimeBean>> getAgree(@Query("type") String type);

        /**
         * Two previews exist. orderPreview posts to v1/ShopCar/preview and yields a bare
         * GoodInvoiceBean, while orderPreview3 posts to api/client/order/preview and yields the
         * bean wrapped in HttpResult.
         */
        @FormUrlEncoded
        @POST("v1/ShopCar/preview")
        Flowable<GoodInvoiceBean> orderPreview(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/client/cart/validation")
        Flowable<HttpResult5<String>> settlement(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/client/order/preview")
        Flowable<HttpResult<GoodInvoiceBean>> orderPreview3(@FieldMap Map<String, String> map);

        @GET("v1/express_fee")
        Flowable<HttpResult<ExpressBean>> getExpress();

        @GET("/api/client/order/pickup_postcode_date")
        Flowable<HttpResult<List<DateSelsctBean>>> getDate(@QueryMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/client/order/showlines")
        Flowable<HttpResult<List<LineBean>>> getLine(@FieldMap Map<String, String> map);

    }

    public Flowable<ShopCountBean> initShopCartCount() {
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }
    /**
     * The argument named code is sent as the type query parameter.
     */
    public Flowable<HttpResult<AdvanceTimeBean>> getAgree(String code) {
        return ApiClient().getAgree(code).compose(normalSchedulers());
    }
    public Flowable<GoodInvoiceBean> orderPreview(Map<String, String> map) {
        return ApiClient().orderPreview(map).compose(normalSchedulers());
    }

    /**
     * Each map entry becomes a form field of the validation POST, and the reply is read as
     * HttpResult5 with String data.
     */
    public Flowable<HttpResult5<String>> settlement(Map<String, String> map) {
        return ApiClient().settlement(map).compose(normalSchedulers());
    }
    public Flowable<HttpResult<GoodInvoiceBean>> orderPreview3(Map<String, String> map) {
        return ApiClient().orderPreview3(map).compose(normalSchedulers());
    }

    public Flowable<HttpResult<ExpressBean>> getExpress() {
        return ApiClient().getExpress().compose(normalSchedulers());
    }

    /**
     * Exposes the getDate declaration under the name getSelectDate.
     */
    public Flowable<HttpResult<List<DateSelsctBean>>> getSelectDate(Map<String, String> map) {
        return ApiClient().getDate(map).compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<LineBean>>> getLine(Map<String, String> map) {
        return ApiClient().getLine(map).compose(normalSchedulers());
    }
}
