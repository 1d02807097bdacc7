/*
 * Binds one coupon record per row: name, euro amount and a validity line, then picks the row
 * background from the numeric status; each bind also logs the status.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.CashBean;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

public class CashAdapter extends CommonRecyclerAdapter<CashBean> {
    private static final String TAG = "CashAdapter";
    TextView tvName, tvHudu, tvPrice, tvTime, tvClass;
    RelativeLayout all;

    public CashAdapter(Context context, List<CashBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CashBean item, int position) {
        tvName = holder.getView(R.id.tv_name);
        tvHudu = holder.getView(R.id.tv_hudu);
        tvPrice = holder.getView(R.id.tv_price);
        tvTime = holder.getView(R.id.tv_time);
        tvClass = holder.getView(R.id.tv_class);
        all = holder.getView(R.id.ll_all);
        Log.i(TAG, "convert: " + item.getStatus());
        // getCoupon() is used without a check, so every CashBean must carry a coupon.
        tvName.setText(item.getCoupon().getName());
        tvHudu.setText("€" + item.getCoupon().getMoney());
        // With an end date, the line shows the yxq text, then in parentheses the start, a newline,
        // the zhi text and the end. A null end date shows the gqky text instead, and the start
        // date is not shown.
        if(item.getCoupon().getEndAt()!=null) {
            tvTime.setText(mContext.getString(R.string.yxq) + "(" + item.getCoupon().getStartAt() + "\n" + mContext.getString(R.string.zhi) + " " + item.getCoupon().getEndAt() + ")");
        }else {
            tvTime.setText(mContext.getString(R.string.gqky));
        }
        // Statuses 1, 3 and 4 share the guoqi background, and 2 uses cash and clears tvClass. Any
        // other value leaves the background and class text unchanged, so a reused row keeps those
        // of an earlier coupon.
        int i=item.getStatus();
        switch (i){
            case 4:
                all.setBackground(mContext.getResources().getDrawable(R.drawable.guoqi));
                break;
            case 1:
                all.setBackground(mContext.getResources().getDrawable(R.drawable.guoqi));
                break;
            case 3:
                all.setBackground(mContext.getResources().getDrawable(R.drawable.guoqi));
                break;
            case 2:
                tvClass.setText("");
                all.setBackground(mContext.getResources().getDrawable(R.drawable.cash));
                break;
        }


    }
}
