/*
 * Pairs the company sign-up presenter with its view: getImg fetches an ImgBean delivered to
 * View.getImg, and register sends the form, with the result arriving in View.register as a
 * LoginBean.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.ImgBean;
import nl.dalranor.app.mall.model.bean.LoginBean;

public class CompanyRegisterFragmentContract extends BaseContrat {

    public interface Presenter {

        void getImg();

        /**
         * All thirteen fields are plain strings passed by position, so argument order must match
         * this list.
         */
        void register(String email, String password, String password2, String company, String vat_no, String vat, String yzm,
                      String mobile, String store, String postcode, String firstname, String lastname, String referral_code);
    }

    public interface View extends BaseView {

        void getImg(ImgBean bean);

        void register(LoginBean bean);
    }
}
