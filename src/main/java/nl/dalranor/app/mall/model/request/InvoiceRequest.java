/*
 * Fetches invoice addresses with a bodiless POST to the order getERPInvoiceAddress endpoint. It
 * returns them as a list of AddressBean.DataBean, the nested type of AddressBean, composed with
 * normalSchedulers() from UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

public class InvoiceRequest extends UseCase<InvoiceRequest.Api> {

    public Flowable<HttpResult<List<AddressBean.DataBean>>> getData(){
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }

    interface Api{
        @POST("v1/order/getERPInvoiceAddress")
        Flowable<HttpResult<List<AddressBean.DataBean>>> getCitiesCase();
    }
}
