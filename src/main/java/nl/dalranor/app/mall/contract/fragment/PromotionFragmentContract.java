/*
 * Declares five void Presenter requests with String page, size and user arguments, and four View
 * methods taking a PromotionBean, an ImageCuBean or nothing.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.ImageCuBean;
import nl.dalranor.app.mall.model.bean.PromotionBean;

public class PromotionFragmentContract extends BaseContrat {
    public interface Presenter {
        void getData(boolean refresh, String page, String size);
        void getBanner(String user_id);
        void getExpiration(String size, String page);
        void getImage(String user_id, String size);
        void addCar(String goodsId, String specId);
    }

    public interface View extends BaseView {
        void setAdapter(PromotionBean body);
        void setBanner(ImageCuBean body);

        /**
         * setBack takes the same ImageCuBean type as setBanner.
         */
        void setBack(ImageCuBean body);

        void addCarSucceed();
    }
}
