/*
 * Reads shop and catalogue data: single shops, order details, products, product searches and
 * listings, all shops, shop categories, the web index and goods categories. Each public method
 * forwards to one declaration in the nested Retrofit Api and composes the Flowable with the
 * inherited normalSchedulers() transformer, so no state is held between calls. Three declarations
 * share GET api/client/product and differ only in which query parameters they fill.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.bean.GoodClassBean;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.OrderDetailsBean;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.bean.ShopBean;
import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.model.fastBean.AllShopListBean;
import nl.dalranor.app.mall.model.fastBean.ShopGoodBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ShopRequest extends UseCase<ShopRequest.Api> {

    interface Api {
        /**
         * Retrofit URL-encodes each path value into the braces of the URL and throws
         * IllegalArgumentException if the value is null.
         */
        @GET("api/client/shop/{shop_id}")
        Flowable<HttpResult<ShopBean>> getShop(@Path("shop_id") String shop_id);

        @GET("api/client/order/{gather_id}")
        Flowable<HttpResult<OrderDetailsBean>> getOrderInfo(@Path("gather_id") String gather_id);

        /**
         * getProduct is overloaded: this one takes a product id in the path, and the other takes
         * five query parameters. The public wrappers keep the two apart by argument count.
         */
        @GET("api/client/product/{id}")
        Flowable<HttpResult<GoodDataBean>> getProduct(@Path("id") String id);

        /**
         * soProduct searches by keyword, while getShopProduct lists by shop_id. Both page with
         * page and size.
         */
        @GET("api/client/product")
        Flowable<HttpResult<ProductBean>> soProduct(@Query("keyword") String keyword,@Query("page") String page,@Query("size") String size);

        @GET("api/client/product")
        Flowable<HttpResult<ProductBean>> getShopProduct(@Query("shop_id") String shop_id,@Query("page") String page,@Query("size") String size);

        @GET("api/client/product")
        Flowable<HttpResult<ProductBean>> getProduct(@Query("keyword") String keyword,@Query("category_id") String category_id,@Query("orderBy") String orderBy,@Query("page") String page,@Query("size") String size);

        @GET("api/client/shop")
        Flowable<HttpResult<List<ShopItemBean>>> getAllShop();

        @GET("v1/shop/category")
        Flowable<HttpResult<ShopGoodBean>> getCitiesCase(@Query("type") String type, @Query("page") String page, @Query("category_id") String category_id, @Query("shop_id") String shop_id, @Query("size") String size);

        @GET("v1/shop/webIndex")
        Flowable<HttpResult<List<AllShopListBean>>> getData();

        @GET("api/client/category")
        Flowable<HttpResult<List<GoodClassBean>>> getGoodClass();

    }

    public Flowable<HttpResult<ShopBean>> getShop(String shop_id) {
        return ApiClient().getShop(shop_id).compose(normalSchedulers());
    }

    public Flowable<HttpResult<OrderDetailsBean>> getOrderInfo(String gather_id) {
        return ApiClient().getOrderInfo(gather_id).compose(normalSchedulers());
    }

    public Flowable<HttpResult<GoodDataBean>> getProduct(String id) {
        return ApiClient().getProduct(id).compose(normalSchedulers());
    }

    public Flowable<HttpResult<ProductBean>> soProduct(String keyword,String page,String size) {
        return ApiClient().soProduct(keyword,page,size).compose(normalSchedulers());
    }

    public Flowable<HttpResult<ProductBean>> getShopProduct(String shop_id,String page,String size) {
        return ApiClient().getShopProduct(shop_id,page,size).compose(normalSchedulers());
    }

    /**
     * keyword is always sent as an empty string and size as 20. For example, getProduct("7",
     * "price", "2") requests
     * api/client/product?keyword=&category_id=7&orderBy=price&page=2&size=20. The empty keyword
     * still appears in the query, whereas a null one would be dropped.
     */
    public Flowable<HttpResult<ProductBean>> getProduct(String category_id,String orderBy,String page) {
        return ApiClient().getProduct("",category_id,orderBy,page,"20").compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<ShopItemBean>>> getAllShop() {
        return ApiClient().getAllShop().compose(normalSchedulers());
    }

    /**
     * The arguments pass in the order type, page, category_id, shop_id, size, matching the query
     * annotations of getCitiesCase.
     */
    public Flowable<HttpResult<ShopGoodBean>> getData(String type, String page, String category_id, String shop_id, String size) {
        return ApiClient().getCitiesCase(type, page, category_id, shop_id, size).compose(normalSchedulers());
    }

    /**
     * This no-argument overload reads v1/shop/webIndex, while the five-argument getData reads
     * v1/shop/category.
     */
    public Flowable<HttpResult<List<AllShopListBean>>> getData() {
        return ApiClient().getData().compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<GoodClassBean>>> getGoodClass() {
        return ApiClient().getGoodClass().compose(normalSchedulers());
    }
}
