/*
 * Asks the order downloadPDF endpoint for an order's PDF entries, returned as a list of DownBean
 * with normalSchedulers() applied.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.DownBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.GET;
import retrofit2.http.Path;

public class InvoiceDownRequest extends UseCase<InvoiceDownRequest.Api> {

    public Flowable<HttpResult<List<DownBean>>> getData(String gather){
        return ApiClient().getCitiesCase(gather).compose(normalSchedulers());
    }

    interface Api{
        /**
         * The gather argument replaces {gather} in the path, so "7" yields downloadPDF/7. Retrofit
         * URL-encodes the value and rejects null.
         */
        @GET("api/client/order/downloadPDF/{gather}")
        Flowable<HttpResult<List<DownBean>>> getCitiesCase(@Path("gather") String gather);

    }


}
