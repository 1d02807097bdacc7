/*
 * Shows a calendar of date strings shaped yyyy-MM-dd as day cells and lets the user pick one.
 * getState sets each cell's state by comparing its date with today from getTime and looking it up
 * in dateSelsctBeans. The state decides the cell's colour, its label and whether a tap selects it.
 * The picked date is kept in selectDate and its TextView in selectView, so the highlight survives
 * view recycling. A tap on a state 0 cell moves the highlight and reports the date to the listener
 * set through selectTime.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DateSelsctBean;
import nl.dalranor.app.mall.utils.Utils;

public class DateSelectAdatper extends CommonRecyclerAdapter<String> {
    private static final String TAG = "DateSelectAdatper";

    public SelectTime selectTime;
    List <DateSelsctBean> dateSelsctBeans;
    TextView tvMonth;
    TextView yue;
    TextView selectView;
    private String selectDate;
    List<TextView> list = new ArrayList<>();
    /**
     * Zero by default; any other value makes getState treat every listed date as selectable, even
     * a past one.
     */
    private int  type=0;

    public DateSelectAdatper(Context context, List<String> data, List<DateSelsctBean> dateSelsctBeans, int layoutResId) {
        super(context, data, layoutResId);
        this.dateSelsctBeans = dateSelsctBeans;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, final String item, int position) {

        final TextView tvDate = holder.getView(R.id.tv_date);
         tvMonth = holder.getView(R.id.tv_month);
         yue = holder.getView(R.id.yue);
        RelativeLayout all = holder.getView(R.id.item);
        // Cells of 8 characters or fewer get no day number, colour or label. substring(8) is the
        // day part, and a leading zero is dropped, so "05" shows as "5".
        if (item.length()>8){
            String substring = item.substring(8);
            if (substring.startsWith("0")) {
                tvDate.setText(substring.substring(1));
            } else {
                tvDate.setText(substring);

            }
            // States 1 and 2 grey the day number with gray5, while 0 and 3 use gray4; state 3 is
            // switched to gray5 in the last branch below.
            if (getState(item) == 2 || getState(item)==1) {
                tvDate.setTextColor(mContext.getResources().getColor(R.color.gray5));
            } else {

                tvDate.setTextColor(mContext.getResources().getColor(R.color.gray4));
            }
            Log.i(TAG, "convert" + getState(item) + "===" + item);
            if (getState(item) == 2) {
                yue.setVisibility(View.GONE);
            }else if (getState(item)==0){
                yue.setVisibility(View.VISIBLE);
                yue.setText(mContext.getString(R.string.kyy));
                yue.setTextColor(mContext.getResources().getColor(R.color.jjj));
            }else if (getState(item)==1){
                yue.setVisibility(View.VISIBLE);
                yue.setText(mContext.getString(R.string.yym));
                yue.setTextColor(mContext.getResources().getColor(R.color.cuxiao));
            }else {
                yue.setVisibility(View.VISIBLE);
                yue.setText("");
                tvDate.setTextColor(mContext.getResources().getColor(R.color.gray5));

            }
        }

        // Matched by date string, not position, so the highlight follows the date across
        // recycling; the white text overrides the state colour set above.
        if (item.equals(selectDate)) {
            tvDate.setBackgroundResource(R.drawable.shape_date_c);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            selectView = tvDate;
        } else {
            tvDate.setBackgroundResource(R.color.white);
            // This recycled TextView held the highlight but now shows another date, so it stops
            // being selectView and a later tap won't repaint it.
            if (selectView == tvDate) {
                selectView = null;
            }
        }

        list.add(tvDate);
        // Only day "01" shows the month name: substring(5, lastIndexOf("-")) yields the month
        // digits for Utils.getMonth.
        if (item.length() > 7 && item.substring(8).equals("01")) {
            tvMonth.setVisibility(View.VISIBLE);
            String substring1 = item.substring(5, item.lastIndexOf("-"));
            String month = Utils.getMonth(substring1,mContext);
            tvMonth.setText(month);
        } else {
            tvMonth.setVisibility(View.GONE);
        }

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only state 0 selects: the old cell is reset to white and gray4 first, so one
                // cell is marked at a time. State 1 shows a toast, and states 2 and 3 ignore the
                // tap.
                if (getState(item) == 0) {

                    if (selectView != null) {
                        selectView.setBackgroundResource(R.color.white);
                        selectView.setTextColor(mContext.getResources().getColor(R.color.gray4));
                    }
                    tvDate.setBackgroundResource(R.drawable.shape_date_c);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.white));

                    selectView = tvDate;
                    selectDate = item;


                    if (selectTime != null) {
                        selectTime.getSelectTime(item);
                    }
                }
                if (getState(item)==1){
                    ToastUtils.show(mContext.getString(R.string.dqym));
                }

            }
        });
    }
    /**
     * Order matters: with type non-zero a listed date is 0; otherwise a date before today is 2;
     * then a matching bean gives 0 for excess 0 and 1 for excess 1; any other excess, or no match,
     * gives 3.
     */
    private int getState(String date) {
        Log.i(TAG, "getState: " + date + "==" + isC(date));
        if (type!=0) {
            if (isC(date)) {
                return 0;
            }
        }
        // Removing dashes gives a yyyyMMdd number, so integer order equals calendar order; the
        // rest must be digits or Integer.valueOf throws NumberFormatException.
        if (Integer.valueOf(date.replace("-", ""))<getTime()){
            return 2;
        }
        for (DateSelsctBean dateSelsctBean : dateSelsctBeans) {

            if (dateSelsctBean.getDate().equals(date)) {
                if (dateSelsctBean.getExcess() == 0) {
                    return 0;
                } else if (dateSelsctBean.getExcess()==1) {
                    return 1;
                }
                break;
            }
        }
        return 3;
    }
    public boolean isC( String date){
        for (DateSelsctBean dateSelsctBean : dateSelsctBeans) {

            if (dateSelsctBean.getDate().equals(date)) {

                return  true;
            }
        }
        return false;
    }

    /**
     * Today as a yyyyMMdd int in the default time zone, rebuilt on each call.
     */
    public    int  getTime(){
        SimpleDateFormat formatter =  new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        String  dateStr = formatter.format(curDate);
        int stepTime =Integer.valueOf(dateStr);
        return stepTime;
    }


    public interface SelectTime {
        void getSelectTime(String time);
    }

    public void selectTime(SelectTime selectTime) {
        this.selectTime = selectTime;
    }


}
