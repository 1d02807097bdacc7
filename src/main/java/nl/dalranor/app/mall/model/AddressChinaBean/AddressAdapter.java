/*
 * RecyclerView adapter that shows each address entry's value and reports taps through an optional
 * listener.
 */
package nl.dalranor.app.mall.model.AddressChinaBean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;

public class AddressAdapter extends CommonRecyclerAdapter<BaseAddressBean> {
    /**
     * Overwritten on every bind, so it only ever refers to the title of the most recently bound
     * row.
     */
    private TextView tv;
     public AddressText addressText;
    public AddressAdapter(Context context, List<BaseAddressBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The position is captured when the row is bound. A click passes the value, that position and
     * the item's children text to the listener.
     */
    @Override
    public void convert(ViewHolder holder, final BaseAddressBean item, final int position) {
        tv=holder.getView(R.id.itemTvTitle);
        tv.setText(item.getValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // No listener exists until getAddressText is called, so taps before that do
                // nothing.
                if (addressText!=null)
                {
                    addressText.getTextAddress(item.getValue(),position,item.getChildren());
                }

            }
        });
    }

    public void  getAddressText(AddressText addressText)
    {
        this.addressText=addressText;
    }
    public interface AddressText
    {
        void getTextAddress(String value, int positon, String thince);
    }
}
