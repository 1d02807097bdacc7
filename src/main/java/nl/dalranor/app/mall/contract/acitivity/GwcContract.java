/*
 * Declares a Presenter of seven void requests and a View of six callbacks carrying TrolleyBean,
 * ExpressBean, ShopCountBean and TotalPriceBean data. totalPrice and settlement both take a
 * String-to-String map of parameters, and getData takes a clean flag whose effect is left to the
 * implementor.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.ShopCountBean;
import nl.dalranor.app.mall.model.bean.TotalPriceBean;
import nl.dalranor.app.mall.model.bean.TrolleyBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;

public class GwcContract extends BaseContrat {

    public interface Presenter {
        void getData(boolean clean);

        void getExpress();

        void getInit();

        void getCount();

        void totalPrice(Map<String, String> map);

        void settlement(Map<String, String> map);

        void removeCar(String id);
    }

    public interface View extends BaseView {
        void addListData(TrolleyBean list);

        void setExpress(ExpressBean express);

        void initCount(ShopCountBean list);

        /**
         * Two price strings arrive next to the whole TotalPriceBean; this signature fixes no
         * format for them.
         */
        void totalPrice(String realyPrice,String showPrice,TotalPriceBean totalPriceBean);

        void setSettlement(String code);

        void removeCar(boolean isOk);
    }

}
