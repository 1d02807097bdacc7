/*
 * Pairs three void Presenter requests with four View callbacks; getGoodsData takes a brand id,
 * page, size and a sort_type string. The View has both showGoods and showGoodsUpdate taking a
 * ProductBean, and addGwcSucceed carries no data.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.ProductBean;

public class ClassProductActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getInfoList();
        void addPackage(String productId,String packageId);
        void getGoodsData(String brandId,int page,int size,String sort_type);
    }

    public interface View extends BaseView {
        void showList(String msg);
        void showGoodsUpdate(ProductBean productBean);
        void showGoods(ProductBean productBean);
        void addGwcSucceed();
    }

}
