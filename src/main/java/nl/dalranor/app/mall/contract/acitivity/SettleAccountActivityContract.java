/*
 * Declares the requests of a settlement flow and the View methods that accept its model beans.
 * Every Presenter request returns void, so coupon, address, freight, invoice, date and submission
 * data can only reach the caller through the View. Several requests come in numbered variants,
 * such as getSreight and getOrdersData, with different parameter shapes.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.bean.AdvanceTimeBean;
import nl.dalranor.app.mall.model.bean.CouponBean;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;
import nl.dalranor.app.mall.model.bean.SnBean;
import nl.dalranor.app.mall.model.fastBean.DateSelsctBean;

public class SettleAccountActivityContract extends BaseContrat {
    public interface Presenter {
        void getDefault(String type);
        void getCoupon(String type);
        void getInvoice(String type);
        void getSreight3(Map<String, String> params);
        void getOrdersData3(Map<String, String> params);
        void getSreight(String bigAreaId, String secondAreaId, String thirdAreaId, String goodsIds);
        void getSreight2();
        void getOrdersData(Map<String, String> params);
        void getOrdersData2(Map<String, String> params);
        /**
         * getAdvanceTime and getDate require a HashMap, while the other parameter-map requests
         * accept any Map, so callers of these two must pass that concrete type.
         */
        void getAdvanceTime(HashMap<String, String> params);
        void getAgree();
        void getDate(HashMap<String, String> params);
        void submit(Map<String,String> params);
    }

    public interface View extends BaseView {
        void initCoupon(CouponBean bean);
        void initDefault(AddressBean.DataBean address);
        void initSreight(List<FreightBean> body, String i);
        void initOrders(GoodInvoiceBean bean);
        void setAgree(AdvanceTimeBean bean);
        void setSelectDate(List<DateSelsctBean> list);
        /**
         * setDateFail takes no arguments, unlike setSelectDate, so it carries no detail with it.
         */
        void setDateFail();
        void toastDate(List<String> list);
        void onSubmitSuccess(SnBean bean);
        void finishOrder();
    }
}
