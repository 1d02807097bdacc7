/*
 * Gathers home page data feeds from a set of GET endpoints. Each public method calls the matching
 * Api method on ApiClient() and composes the result with normalSchedulers(). No method here
 * depends on another's result or shares state with it, so callers can subscribe to them
 * independently. The paged calls take page and size either as ints or as strings, depending on the
 * method.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.model.fastBean.HomeGoodesBean;
import nl.dalranor.app.mall.model.fastBean.ImageBean;
import nl.dalranor.app.mall.model.fastBean.IndexBean;
import nl.dalranor.app.mall.model.fastBean.MoreHotBean;
import nl.dalranor.app.mall.model.fastBean.ProductBeanX;
import nl.dalranor.app.mall.model.fastBean.RecommendBean;
import nl.dalranor.app.mall.model.fastBean.SeckillAllBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class HomeGoodsResquest extends UseCase<HomeGoodsResquest.Api> {

    public Flowable<HttpResult<List<GoodDataBean>>> getNewGoods(){
        return ApiClient().getNewGoods().compose(normalSchedulers());
    }

    public Flowable<HttpResult<SeckillAllBean>> getSeckill(){
        return ApiClient().getseckill().compose(normalSchedulers());
    }

    /**
     * Pages through the v1 index list with page and size as query parameters, so getData(2, 10)
     * requests page=2&size=10.
     */
    public Flowable<HttpResult<HomeGoodesBean>> getData(int page,int size){
        return ApiClient().getGoodsCase(page,size).compose(normalSchedulers());
    }

    /**
     * Takes the same page and size as getData but calls the client product endpoint with is_new
     * fixed at 1, so getNewData(1, 20) asks for page=1&size=20&is_new=1.
     */
    public Flowable<HttpResult<ProductBean>> getNewData(int page,int size){
        return ApiClient().getNewGoodsCase(page,size,1).compose(normalSchedulers());
    }

    public Flowable<HttpResult<IndexBean>> getIndex(){
        return ApiClient().getIndex().compose(normalSchedulers());
    }

    public Flowable<HttpResult<ImageBean>> getIndexImage(){
        return ApiClient().getIndexImage().compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<RecommendBean>>> getIndexRecommend(){
        return ApiClient().getIndexRecommend().compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<ProductBeanX>>> getIndexDiscount(){
        return ApiClient().getIndexDiscount().compose(normalSchedulers());
    }

    /**
     * Page and size are strings here and are sent exactly as given; Retrofit drops a null query
     * value rather than sending it.
     */
    public Flowable<HttpResult<MoreHotBean>> getHot(String page, String size){
        return  ApiClient().getHotMore(page,size).compose(normalSchedulers());
    }


    interface Api{

        @GET("api/client/product/index_new_product")
        Flowable<HttpResult<List<GoodDataBean>>> getNewGoods();

        @GET("v1/product/getIndexList")
        Flowable<HttpResult<HomeGoodesBean>> getGoodsCase(@Query("page") int page, @Query("size") int size);


        @GET("api/client/seckill")
        Flowable<HttpResult<SeckillAllBean>> getseckill();

        /**
         * The third parameter is sent as is_new; getNewData is the only caller here, and it always
         * passes 1.
         */
        @GET("api/client/product")
        Flowable<HttpResult<ProductBean>> getNewGoodsCase(@Query("page") int page, @Query("size") int size, @Query("is_new") int isNew);


        @GET("api/client/android/index")
        Flowable<HttpResult<IndexBean>> getIndex();


        @GET("api/client/android/home_image")
        Flowable<HttpResult<ImageBean>> getIndexImage();


        @GET("api/client/index_recommend")
        Flowable<HttpResult<List<RecommendBean>>> getIndexRecommend();


        @GET("api/client/index_discount")
        Flowable<HttpResult<List<ProductBeanX>>> getIndexDiscount();

        @GET("api/client/hot")
        Flowable<HttpResult<MoreHotBean>> getHotMore(@Query("page") String page, @Query("size") String size);

    }

}
