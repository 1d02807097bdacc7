/*
 * Pairs three void Presenter requests, all with String arguments, with three View methods taking a
 * boolean, a ProductBean or nothing.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.ProductBean;

public class ShopIndexContract extends BaseContrat {
    public interface Presenter {

        void getShopAdd(String shopId, String userId);
        void addCar(String goodsId, String specId);
        /**
         * Page and both size arguments are Strings, so numeric values must be converted by the
         * caller.
         */
        void getShopData(String page, String keyword, String size, String userId, String size1);
    }

    public interface View extends BaseView {
        void addCarSucceed();
        void setShopAdd(boolean add);
        void setShopData(ProductBean bean);
    }
}
