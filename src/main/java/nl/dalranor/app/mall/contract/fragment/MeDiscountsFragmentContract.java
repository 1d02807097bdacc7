/*
 * Declares three void requests, a paged user list with every argument as a String, an
 * argument-free list and a delete by number, with View methods taking CanUserCoupon, a boolean or
 * CouponListBean.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.CanUserCoupon;
import nl.dalranor.app.mall.model.bean.CouponListBean;

public class MeDiscountsFragmentContract extends BaseContrat {
    public interface Presenter {

        void getUserList(String user_id, String page, String size, String keyword);
        void getList();
        void delete(String number);
    }
    public interface View extends BaseView {

        void showList(CanUserCoupon body);
        void initDelete(boolean state);
        void show(CouponListBean body);
    }
}
