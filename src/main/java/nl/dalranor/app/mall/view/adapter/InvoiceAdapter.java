/*
 * Binds address records to rows showing a name, a contact line, address text and a default marker.
 * The row has three actions: the edit icon calls apdate, a row tap calls itemClick, and the delete
 * text reports its row position to the listener set through setOnDeleteClickListener. That
 * position travels through the view's tag, which is written on every bind and read at tap time.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;

//  地址适配器
public abstract class InvoiceAdapter extends CommonRecyclerAdapter<NewAddressBean> {

    private TextView name;
    private TextView address;
    private ImageView apdate;
    private TextView moren;
    private TextView phone;
    private TextView tvDelete;
    private OnDeleteClickLister mDeleteClickListener;

    public InvoiceAdapter(Context context, List<NewAddressBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final NewAddressBean item, int position) {
        name = (TextView) holder.getView(R.id.tv_name);
        address = (TextView) holder.getView(R.id.tv_address);
        apdate = (ImageView) holder.getView(R.id.tv_apdate);
        moren = (TextView) holder.getView(R.id.tv_moren);
        phone = (TextView) holder.getView(R.id.phone);
        tvDelete = (TextView) holder.getView(R.id.tv_delete);

        // The tag is written before the null check below, so the delete control reports the
        // current position even when the bind returns early.
        tvDelete.setTag(position);

        // A record without info shows a toast and returns. The row's text, marker and click
        // handlers stay as the view last held them.
        if (item.getInfo() == null) {
            Toast.makeText(mContext, "Get address error", Toast.LENGTH_SHORT).show();
            return;
        }

        name.setText(item.getInfo().getName());
        // A non-empty city puts the mobile and postcode on one line and the city, street and door
        // number on the next, and clears the phone field.
        if (item.getInfo().getCity() != null && item.getInfo().getCity().length() > 0) {
            phone.setText("");
            address.setText(item.getInfo().getMobile() + " " + item.getInfo().getPostcode() + "\n"
                    + item.getInfo().getCity() + " " + item.getInfo().getStreet() + " " + item.getInfo().getDoor_no());
        } else {
            // substring(2) drops the first two characters, so "ab12345" shows "12345". A mobile
            // shorter than two characters throws.
            phone.setText(item.getInfo().getMobile().substring(2));
            address.setText(item.getInfo().getProvinces() + "\n" + item.getInfo().getAddress());
        }

        apdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apdate(item);
            }
        });

        // Only a defaultX of 1 shows the moren view. Both branches are needed because rows are
        // reused.
        if (item.getDefaultX() == 1) {
            moren.setVisibility(View.VISIBLE);
        } else {
            moren.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick(item);
            }
        });

        // the listener is attached once; the current position is read from the tag
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so it can be set after rows are bound.
                    // With none set, a tap does nothing.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                    }
                }
            });
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    protected abstract void apdate(NewAddressBean item);

    protected abstract void itemClick(NewAddressBean item);

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }
}
