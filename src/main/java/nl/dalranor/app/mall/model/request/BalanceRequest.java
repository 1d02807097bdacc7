/*
 * Sends a POST with no form or query parameters to v1/order/get_erp_balance. The HttpResult
 * wrapping a BalanceBean is returned as a Flowable composed with normalSchedulers(), through
 * getNearData, the only public method.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.bean.BalanceBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

/**
 *  ERP提现的信息
 */
public class BalanceRequest extends UseCase<BalanceRequest.Api> {
    interface Api {

        /**
         * ERP提现的信息
         */
        @POST("v1/order/get_erp_balance")
        Flowable<HttpResult<BalanceBean>> getCitiesCase();

    }

    /**
     * 获取ERP提现的信息
     */
    public Flowable<HttpResult<BalanceBean>> getNearData() {
        return ApiClient().getCitiesCase().compose(normalSchedulers());
    }
}
