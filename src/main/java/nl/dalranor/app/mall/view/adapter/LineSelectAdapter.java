/*
 * Lists shipping line options with a name and two euro costs, each rounded to two decimals by
 * getPriceLength, and hands a tapped line to the subclass through olick.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.LineBean;

public abstract class LineSelectAdapter extends CommonRecyclerAdapter<LineBean> {

    private static final String TAG = "LineSelectAdapter";

    private TextView name;
    private TextView suifei;
    private TextView yunfei;


    public LineSelectAdapter(Context context, List<LineBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final LineBean item, int position) {
        name = (TextView) holder.getView(R.id.name);
        suifei = (TextView) holder.getView(R.id.line_suifei);
        yunfei = (TextView) holder.getView(R.id.line_yunfei);


        name.setText(item.getName());


        // The view held in yunfei shows the line_suifei label with the tax cost, and the view held
        // in suifei shows the line_yunfei label with the express cost.
        yunfei.setText(mContext.getResources().getString(R.string.line_suifei)+"€"+getPriceLength(""+item.getTaxCost()));

        suifei.setText(mContext.getResources().getString(R.string.line_yunfei)+"€"+getPriceLength(""+item.getExpressCost()));

        Log.i(TAG, "convert: "+getPriceLength(""+item.getExpressCost()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                olick(item);
            }
        });

    }

    /**
     * Pads the text with zeros so it always parses as a decimal, then rounds half up to two
     * places. For example, "5" becomes "5.000" and gives "5.00", and "3.455" becomes "3.455000"
     * and gives "3.46". Text that isn't a number, including "null", throws NumberFormatException.
     */
    public String getPriceLength(String price) {
        String format = price;
        if (price.contains(".")) {
            format = price + "000";
        } else {
            format = price + ".000";
        }
        Log.i("haha", "getPriceLength: "+format);

        BigDecimal bigDecimal = new BigDecimal(format);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return "" + bigDecimal;

    }

    protected abstract void olick(LineBean item);
}
