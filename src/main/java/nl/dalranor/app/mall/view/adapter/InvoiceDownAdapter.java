/*
 * Binds invoice records to rows showing the gather number, invoice number, pay time and euro
 * amount. Taps forward the record's gather id as text to a Dwon callback: the down text calls dwon
 * and the detail area calls detial. The callback is registered with getDown, and while none is
 * set, taps do nothing.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DataBean;

//  发票列表 -下载
public class InvoiceDownAdapter extends CommonRecyclerAdapter<DataBean> {

    private TextView orderNumber;
    private TextView fph;
    private TextView time;
    private TextView count;
    private TextView tvDown;
    private RelativeLayout detial;
    private Dwon dwon;

    public InvoiceDownAdapter(Context context, List<DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public interface Dwon {
        void dwon(String s);
        void detial(String s);
    }

    /**
     * Only stores the callback. Both row listeners read it when tapped, so registering it after
     * binding still takes effect.
     */
    public void getDown(Dwon dwon) {
        this.dwon = dwon;
    }

    @Override
    public void convert(ViewHolder holder, final DataBean item, final int position) {
        orderNumber = (TextView) holder.getView(R.id.order_number);
        fph = (TextView) holder.getView(R.id.tv_fph);
        time = (TextView) holder.getView(R.id.tv_xdsj);
        count = (TextView) holder.getView(R.id.tv_kpje);
        tvDown = (TextView) holder.getView(R.id.down);
        detial = (RelativeLayout) holder.getView(R.id.detial);


        orderNumber.setText(item.getGatherSn());
        fph.setText(item.getInvoiceNumber());
        time.setText(item.getPayTime());
        count.setText("€" + item.getPaymentFee());
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dwon != null) {
                    // Concatenating with an empty string passes the id on in its text form.
                    dwon.dwon(item.getGatherId() + "");
                }
            }
        });
        detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dwon != null) {
                    dwon.detial(item.getGatherId() + "");
                }
            }
        });
    }

}
