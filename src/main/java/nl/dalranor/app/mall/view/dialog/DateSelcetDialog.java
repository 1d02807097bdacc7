/*
 * Wraps an AddressPickerView in a full-width bottom AlertDialog and forwards its confirmation.
 * show() inflates the layout and builds the dialog only on the first call, then reuses it and
 * registers this object as the picker's listener each time. onSureClick() dismisses the dialog and
 * passes only the province code to the Address set by setAddress(), if one is set.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.view.AddressPickerView;

public class DateSelcetDialog implements AddressPickerView.OnAddressPickerSureListener {

    private AlertDialog dialog;
    private View view;
    public Context mContext;

    private AddressPickerView pickerView;

    public Address addressBean;

    public DateSelcetDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void setAddress(Address addressBean) {
        this.addressBean = addressBean;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.data_selcet, null);
            pickerView = view.findViewById(R.id.apvAddress);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();

        }

        dialog.show();
        pickerView.setOnAddressPickerSure(this);

    }

    public int weight() {
        // Screen width in pixels minus 200.
        int width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        return width;
    }

    public interface Address {
        void getAddress(String address);
    }

    @Override
    public void onSureClick(String provinceCode, String cityCode, String districtCode, String villageCode) {

        dialog.dismiss();
        if (addressBean != null) {
            addressBean.getAddress(provinceCode);
        }
    }
}
