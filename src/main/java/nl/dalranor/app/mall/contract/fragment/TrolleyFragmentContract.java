/*
 * Declares ten void Presenter requests and eleven View methods for cart contents, counts, totals,
 * express data, settlement and removal. Cart contents arrive in two forms: a TrolleyBean through
 * initCar and addListData, and a List of ShopCartBean through initShopCarList.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.bean.TotalPriceBean;
import nl.dalranor.app.mall.model.bean.TrolleyBean;
import nl.dalranor.app.mall.model.beanTwo.ShopCartBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;

public class TrolleyFragmentContract extends BaseContrat {
    public interface Presenter {
        void getData(boolean b);
        void loginState();
        void getCount();
        void getCar();
        void getInit();
        void getExpress();
        void totalPrice(Map<String, String> state, boolean b);
        void settlement(Map<String, String> car);
        void removeCar(String cart_id);

        void addCar(String goodsId, String specId);
    }

    public interface View extends BaseView {

        void initCar(TrolleyBean body);
        void isLogin(boolean b,boolean show);
        void initCount(ShopCountBean body);
        void showCount(String body);
        void initShopCarList(List<ShopCartBean> list);
        /**
         * The View's totalPrice takes two price Strings, a TotalPriceBean and a String map; the
         * map type matches the one passed to the Presenter's totalPrice.
         */
        void totalPrice(String queryAllPrice, String freightPrice, TotalPriceBean body, Map<String, String> list);
        void setSettlement(String body);
        void setExpress(ExpressBean body);
        void addListData(TrolleyBean body);
        void removeCar(boolean b);

        void addCarSucceed();
    }
}
