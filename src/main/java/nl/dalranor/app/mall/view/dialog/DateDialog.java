/*
 * Shows a month calendar in a bottom dialog and reports the tapped day as a year-month-day string.
 * setDate() stores the selected date with its year and month. onCreate() finds the views, wires
 * the arrows and marks the dialog as created, and initDate() redraws the grid from mYear and
 * mMonth. Both setDate() and init() call initDate(), so setDate() may come before or after
 * showing; the grid appears only once both have run. The arrow handlers change the shared mYear
 * and mMonth and redraw, and a tapped day goes to the CallBack together with this dialog.
 */
package nl.dalranor.app.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.Utils;

/**
 *
 * @des 日期对话框
 */
public class DateDialog extends BaseBottomDialog {

    private TextView mTvYear;
    private ImageView mIvYearLeft;
    private ImageView mIvYearRight;
    private TextView mTvMonth;
    private ImageView mIvMonthLeft;
    private ImageView mIvMonthRight;
    private LinearLayout mVDate;

    private CallBack mCallBack;

    /**
     * Handled as 1 to 12: the month arrows wrap at those bounds, and the strings built from it use
     * the value unpadded.
     */
    private int mYear;
    private int mMonth;
    /**
     * Selected date set by setDate(); while it is null, initDate() draws nothing. It is compared
     * as a string with the unpadded year-month-day values built in initDate().
     */
    private String mDate;
    /**
     * Set at the end of init(). Until then the view fields are still null and initDate() returns
     * early, so a setDate() before showing only stores values.
     */
    private boolean mIsCreate=false;

    public DateDialog(Context context) {
        super(context);
    }

    public DateDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_date);
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * <p>方法介绍：    初始化View</p>
     * <p>功能描述：</p>
     */
    private void init(){

        mIvYearLeft=findViewById(R.id.iv_year_left);
        mTvYear=findViewById(R.id.tv_year);
        mIvYearRight=findViewById(R.id.iv_year_right);
        mIvMonthLeft=findViewById(R.id.iv_month_left);
        mTvMonth=findViewById(R.id.tv_month);
        mIvMonthRight=findViewById(R.id.iv_month_right);
        mVDate=findViewById(R.id.ll_date);
        // Without a date from setDate(), the dialog opens on the current year and month.
        if(mDate==null){
            mYear=Utils.getYear(Utils.getDate());
            mMonth=Utils.getMonth(Utils.getDate());
        }
        mTvYear.setText(String.valueOf(mYear));
        mTvMonth.setText(String.valueOf(mMonth));
        mIsCreate=true;

        mIvMonthLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                mMonth--;
                // Example: month 1 goes to 0, which wraps to 12 of the previous year.
                if(mMonth<=0){
                    mMonth=12;
                    mYear--;
                }
                mTvYear.setText(String.valueOf(mYear));
                mTvMonth.setText(String.valueOf(mMonth));
                initDate();
                v.setEnabled(true);
            }
        });
        mIvMonthRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                mMonth++;
                // Example: month 12 goes to 13, which wraps to 1 of the next year.
                if(mMonth>12){
                    mMonth=1;
                    mYear++;
                }
                mTvYear.setText(String.valueOf(mYear));
                mTvMonth.setText(String.valueOf(mMonth));
                initDate();
                v.setEnabled(true);
            }
        });

        mIvYearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                mYear--;
                // mYear is held at 2000 or above; at that floor the handler returns before
                // touching the labels or the grid.
                if(mYear<=2000){
                    mYear=2000;
                    return;
                }
                mTvYear.setText(String.valueOf(mYear));
                mTvMonth.setText(String.valueOf(mMonth));
                initDate();
                v.setEnabled(true);
            }
        });

        mIvYearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                mYear++;
                mTvYear.setText(String.valueOf(mYear));
                mTvMonth.setText(String.valueOf(mMonth));
                initDate();
                v.setEnabled(true);
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Draws the grid right away if setDate() already supplied a date.
        initDate();

    }

    /**
     * <p>方法介绍：    填充日期</p>
     * <p>功能描述：</p>
     */
    private void initDate(){

        // Both guards are needed: without mDate there is no selection to draw, and before init()
        // the views are still null.
        if(mDate==null) return;
        if(!mIsCreate) return;

        mTvMonth.setText(String.valueOf(mMonth));
        mTvYear.setText(String.valueOf(mYear));
        // Old rows are removed so each call rebuilds the whole grid from scratch.
        mVDate.removeAllViews();
        // params makes each row 40dp tall; params1 gives each cell weight 1, so seven cells share
        // the row width evenly.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(40));
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.weight=1;

        // week is the number of blank cells placed before day 1 in the first row.
        int week = Utils.getWeekOfDate(Utils.str2Date(mYear+"-"+mMonth+"-1"));
        // One past the month's day count, so the test day < monthDay covers days 1 to the last; a
        // 30-day month gives 31.
        int monthDay = Utils.getMonthDay(mMonth,mYear) + 1;
        //定义行
        int index = 1;
        int day = 1;
        LinearLayout layout=new LinearLayout(getContext());
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mVDate.addView(layout);
        for (int i = 0; i < week; i++) {
            View view=new View(getContext());
            view.setLayoutParams(params1);
            layout.addView(view);
        }
        // the first row continues after the leading blank cells
        int s1 = week;
        // With week 7 the first row is already full of blanks, so a second row starts and is
        // counted as row 2.
        if(index==1&&week==7){
            s1=0;
            index=2;
            layout=new LinearLayout(getContext());
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            mVDate.addView(layout);
        }
        // s1 is the column. At a row end it is reset to -1 so the increment brings it back to 0.
        // The loop exits only through the break on the sixth row, so the grid always has six rows,
        // with blank views after the month's last day.
        for (; s1 < 7; s1++) {
            if(day>=monthDay){
                View view=new View(getContext());
                view.setLayoutParams(params1);
                layout.addView(view);
            }else {
                // Date of this cell, compared further down with the parsed Utils.getDate().
                Date d=Utils.str2Date(mYear+"-"+mMonth+"-"+day);
                TextView textView=new TextView(getContext());
                textView.setText(String.valueOf(day));
                textView.setTextColor(getContext().getResources().getColor(R.color.meCenterText));
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params1);
                // The anonymous listener needs an effectively final local, and day keeps changing
                // in the loop.
                int finalDay = day;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mCallBack!=null){
                            // Reports year-month-day without zero padding, using the field values
                            // at tap time.
                            mCallBack.invoke(mYear+"-"+mMonth+"-"+finalDay,DateDialog.this);
                        }
                    }
                });
                // Only the cell whose unpadded string equals mDate gets the highlight background.
                if((mYear+"-"+mMonth+"-"+(day)).equals(mDate)){
                    textView.setBackgroundResource(R.color.orderLogistics);
                    textView.setEnabled(false);
                }else {
                    textView.setBackgroundResource(R.color.transparent);
                    textView.setEnabled(true);
                }
                // This check runs last and sets the final enabled state: cells whose time is after
                // the parsed Utils.getDate() stay clickable, and the rest are greyed and disabled,
                // overriding the value set just above.
                if(d.getTime()> Utils.str2Date(Utils.getDate()).getTime()){
                    textView.setTextColor(getContext().getResources().getColor(R.color.meCenterText));
                    textView.setEnabled(true);
                }else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.orderRemove));
                    textView.setEnabled(false);
                }
                layout.addView(textView);
            }
            if(s1>=6){
                // The sixth row ends the grid; no further days are drawn.
                if(index==6) break;
                layout=new LinearLayout(getContext());
                layout.setLayoutParams(params);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                mVDate.addView(layout);
                index++;
                s1=-1;
            }
            day++;
        }

    }

    /**
     * <p>方法介绍：    设置日期</p>
     * <p>功能描述：</p>
     */
    public void setDate(String date){
        // Year and month come from the same string, so the grid opens on that date's month.
        mDate=date;
        mMonth=Utils.getMonth(date);
        mYear=Utils.getYear(date);
        initDate();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface CallBack{
        /**
         * Receives the unpadded year-month-day of the tapped day and this dialog, which the
         * callback can dismiss.
         */
        void invoke(String date,Dialog dialog);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
