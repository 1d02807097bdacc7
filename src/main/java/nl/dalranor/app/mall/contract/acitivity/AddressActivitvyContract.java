/*
 * Pairs two void Presenter requests, getAddress taking a user id and token and getErpInvoice
 * taking none, with View callbacks receiving lists of NewAddressBean and AddressBean.DataBean.
 * Since the requests return nothing, results can reach the screen only through those callbacks.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.AddressBean;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;

public class AddressActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getAddress(String userId, String token);
        void getErpInvoice();
    }

    public interface View extends BaseView {
        void showAddress(List<NewAddressBean> list);
        void showErpInvoice(List<AddressBean.DataBean> list);
    }

}
