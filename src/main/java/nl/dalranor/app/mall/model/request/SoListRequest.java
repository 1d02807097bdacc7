/*
 * Searches the product list: getData sends page, keyword and sale flag as form fields of a POST to
 * v1/product/searchProductList and returns the response stream after applying the
 * normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.SoListBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SoListRequest extends UseCase<SoListRequest.Api> {

    /**
     * Arguments are passed on unchanged, and isSale goes out under the field name is_sale.
     */
    public Flowable<HttpResult<SoListBean>> getData(String page, String keyword,String isSale) {
        return ApiClient()
                .getCitiesCase(page,keyword,isSale)
                .compose(normalSchedulers());
    }

    interface Api {

        @FormUrlEncoded
        @POST(value = "v1/product/searchProductList")
        Flowable<HttpResult<SoListBean>> getCitiesCase(@Field("page") String page,@Field("keyword") String keyword,@Field("is_sale") String isSale);
    }

}
