/*
 * Declares the presenter and view pair for the address edit screen. The presenter issues the
 * address, street-lookup and invoice requests, and its results come back only through the View
 * callbacks.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;

public class AddressApdateActivitvyContract extends BaseContrat {

    public interface Presenter {

        void deleteAddress(String id, String type);

        void getStreet(String cityid, String keyword);

        void addInvoice(Map<String, String> map);

        /**
         * Every invoice field is a separate string in this fixed order, so callers pass them by
         * position, and swapping two adjacent arguments still compiles.
         */
        void updateInvoice(String typeId, String pickupId, String fullname, String mobile, String country, String postcode, String doorNo, String street,
                           String city, String isDefault, String statusId, String firmName, String firmKvkCode, String firmVatCode);

        void addPandinfo(Map<String, String> map);

        void apdateAdderssTwo(String id, Map<String, String> map);

        void addAddress(Map<String, String> map);
    }

    public interface View extends BaseView {

        /**
         * Receives whether the delete request succeeded.
         */
        void deleteState(Boolean is);

        /**
         * index is null when no street was found; tips then holds the server message.
         */
        void showStreed(PickupAddressBean index, boolean is, String tips);

        void showApdateAddress(boolean is);

        void addPandinfoSuccess();
    }
}
