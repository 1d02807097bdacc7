/*
 * Pairs the personal sign-up presenter with its view: getInfo answers through initInfo with an
 * address, and register answers through View.register with a LoginBean.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;

public class PersonRegisterFragmentContract extends BaseContrat {

    public interface Presenter {

        void getInfo(String jingdu, String weidu);

        /**
         * Eleven string fields are passed by position; callers must keep exactly this order, since
         * the compiler cannot tell them apart.
         */
        void register(String loginName, String password, String firstname, String lastname, String company, String street,
                      String postCode, String phone, String city, String country, String pickup_address_id);
    }

    public interface View extends BaseView {

        /**
         * null when no address was found.
         */
        void initInfo(PickupAddressBean pickupAddressBean);

        void register(LoginBean loginBean);
    }
}
