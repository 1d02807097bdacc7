/*
 * Wraps the payment endpoints: an iDEAL bank list, an iDEAL status check and payment requests.
 * Each is declared on the nested Retrofit Api and exposed through a method that composes the call
 * with the inherited normalSchedulers() transformer.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.Map;

import nl.dalranor.app.mall.model.bean.BankBean;
import nl.dalranor.app.mall.model.bean.PayBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class PaymentRequest extends UseCase<PaymentRequest.Api> {


    interface Api {
        /**
         * The reply data is a map of String to maps of String to BankBean. No parameters are sent.
         */
        @GET("v1/payment/getIdealBankList")
        Flowable<HttpResult<Map<String, Map<String, BankBean>>>> getIdealBankList();

        @FormUrlEncoded
        @POST("v1/payment/checkIdealStatus")
        Flowable<HttpResult<String>> checkIdealStatus(@Field("transactionId") String transactionId, @Field("ec") String ec);

        /**
         * makePay, makePay2 and wxPay all post to api/client/payment. makePay names three fixed
         * fields. The other two send whatever map the caller builds and differ only in parsing the
         * data as a String or as a PayBean.
         */
        @FormUrlEncoded
        @POST("api/client/payment")
        Flowable<HttpResult<String>> makePay(@Field("gather_sn") String gather_sn, @Field("pay_id") String pay_id, @Field("params") String params);

        @FormUrlEncoded
        @POST("api/client/payment")
        Flowable<HttpResult<String>> makePay2(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("api/client/payment")
        Flowable<HttpResult<PayBean>> wxPay(@FieldMap Map<String, String> map);
    }

    /**
     * transactionId and ec go out as form fields, and a null one is omitted from the body.
     */
    public Flowable<HttpResult<String>> checkIdealStatus(String transactionId, String ec) {
        return ApiClient().checkIdealStatus(transactionId, ec).compose(normalSchedulers());
    }

    public Flowable<HttpResult<String>> makePay2(Map<String, String> map) {
        return ApiClient().makePay2(map).compose(normalSchedulers());
    }

    public Flowable<HttpResult<PayBean>> wxPay(Map<String, String> map) {
        return ApiClient().wxPay(map).compose(normalSchedulers());
    }

    public Flowable<HttpResult<Map<String, Map<String, BankBean>>>> getIdealBankList() {
        return ApiClient().getIdealBankList().compose(normalSchedulers());
    }
}
