/*
 * Shows the current and next month as one seven-column grid in a bottom dialog and returns the
 * date the user picks. Each cell is a yyyy-MM-dd string or an empty string used as padding. The
 * list goes to DateSelectAdatper together with the data beans passed to the constructor. The
 * adapter reports a tapped date, which is kept in tm and shown in tvDate, and the Select button
 * hands tm to the registered listener and dismisses. The dialog is built once, but init() runs on
 * every show() and creates a new adapter.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.DateSelsctBean;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.adapter.DateSelectAdatper;

public class DateSelectDialog {
    private AlertDialog dialog;
    private View view;
    public Context mContext;

    List<DateSelsctBean> data;
    TextView tvMonth;
    TextView cancel;
    TextView select;
    TextView tvDate;
    RecyclerView recyc;
    private DateSelectAdatper adatper;
    private static final String TAG = "DateSelectDialog";
    /**
     * Last date reported by the adapter; init() does not clear it, so it carries over between
     * shows.
     */
    String tm;

    public DateSelectDialog(Context mContext, List<DateSelsctBean> data) {
        this.mContext = mContext;
        this.data = data;

    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_date_select, null);
            recyc = view.findViewById(R.id.recyc);
            tvDate = view.findViewById(R.id.tv_date);
            select = view.findViewById(R.id.select);
            cancel = view.findViewById(R.id.cancel);
            tvMonth = view.findViewById(R.id.tv_month);
            dialog = new AlertDialog.Builder(mContext)
                    .fullWidth()
                    .setWidthAndHeight(-1, weight() + 100)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setCancelable(true)
                    .formBottom(true)
                    .create();
        }
        init();

        dialog.show();
    }

    /**
     * Needs show() first: adatper is created in init(), so before that it is null and this throws
     * NullPointerException.
     */
    public void setType(int type) {
        adatper.setType(type);
    }

    public int weight() {
        int height = mContext.getResources().getDisplayMetrics().heightPixels / 2;
        return height;
    }

    private void init() {
        // The pattern ends in a space, so substring(5) is the month plus that space, and trim()
        // leaves the two month digits.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM ");
        Date now = new Date(System.currentTimeMillis());
        String aDate = dateFormat.format(now);
        String dateMonth = aDate.substring(5).trim();
        String firstDayOfMonth = aDate.substring(0, 4) + " " + Utils.getMonth(dateMonth, mContext);
        tvMonth.setText(firstDayOfMonth);

        Calendar a = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the index initTest() expects.
        int month = a.get(Calendar.MONTH);
        List<String> test = initTest(month);

        String s = dateToWeek(test.get(0));
        int week1Num = -1;
        // Maps the first day's weekday to a column offset. SUN, or any other result, gives -1 and
        // no padding, so the columns run Sunday to Saturday.
        switch (s) {
            case "MON":
                week1Num = 0;
                break;
            case "TUE":
                week1Num = 1;
                break;
            case "WED":
                week1Num = 2;
                break;
            case "THU":
                week1Num = 3;
                break;
            case "FRI":
                week1Num = 4;
                break;
            case "SAT":
                week1Num = 5;
                break;
            default:
                week1Num = -1;
                break;
        }
        // pad the grid so the first day falls under its weekday column
        switch (week1Num) {
            // Example: a month starting on WED gives week1Num 2 and three blanks, which puts day 1
            // in the fourth column.
            case 0:
                addDays(1, test);
                break;
            case 1:
                addDays(2, test);
                break;
            case 2:
                addDays(3, test);
                break;
            case 3:
                addDays(4, test);
                break;
            case 4:
                addDays(5, test);
                break;
            case 5:
                addDays(6, test);
                break;
        }
        // Looks at the last date of the current month; unless it falls on SAT, seven empty strings
        // are appended after it.
        String s2 = dateToWeek(test.get(test.size() - 1));
        if (!s2.equals("SAT")) {
            for (int j = 0; j < 7; j++) {
                test.add("");
            }
        }
        int new_month1 = a.get(Calendar.MONTH);
        // For December, month + 1 is 12, which initTest() turns into January of the next year.
        List<String> test1 = initTest(month + 1);

        test.addAll(test1);

        recyc.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyc.setNestedScrollingEnabled(false);
        // A new adapter each show replaces the previous one, and the selection listener is
        // attached to this new adapter.
        adatper = new DateSelectAdatper(mContext, test, data, R.layout.item_date);
        recyc.setAdapter(adatper);
        adatper.selectTime(new DateSelectAdatper.SelectTime() {
            @Override
            public void getSelectTime(String temp) {
                tvDate.setText(temp);
                tm = temp;
            }
        });


        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picked date, a toast asks for one and the dialog stays open. With a date
                // but no listener, nothing happens.
                if (tm == null || tm.length() <= 0) {
                    ToastUtils.show(mContext.getString(R.string.qxzsj));
                } else {
                    if (selectTime != null) {
                        selectTime.getSelectTime(tm);
                        dialog.dismiss();
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void addDays(int s, List<String> test) {
        for (int j = 0; j < s; j++) {
            // Inserting at index 0 puts the blanks before day 1.
            test.add(0, "");
        }
    }

    /**
     * month is zero-based, and 12 stands for January of the next year. Returns every day of that
     * month as a zero-padded yyyy-MM-dd string.
     */
    private List<String> initTest(int month) {
        List<String> test1 = new ArrayList<>();
        Calendar a = Calendar.getInstance();
        int year = 0;
        if (month == 12) {
            month = 0;
            year = a.get(Calendar.YEAR) + 1;
        } else {
            year = a.get(Calendar.YEAR);
        }
        int day[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400, gives
        // February 29 days.
        if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) ++day[1];
        int daysForCurrentMonth = day[month];
        for (int index = 1; index <= daysForCurrentMonth; index++) {
            String d = (month + 1) < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
            String i = index < 10 ? "0" + index : index + "";
            String time = year + "-" + d + "-" + i;
            test1.add(time);

        }
        return test1;
    }

    // 使用Calendar获得某天是一周中的哪一天

    public String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历的实例
        try {
            // On a parse failure the stack trace is printed and cal keeps the current time, so
            // today's weekday is returned.
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w indexes weekDays directly.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;

        return weekDays[w];

    }

    /**
     * Receives tm when Select is pressed. It has the adapter's SelectTime type and is set through
     * selectTime().
     */
    public DateSelectAdatper.SelectTime selectTime;

    public interface SelectTime {
        void getSelectTime(String time);
    }

    public void selectTime(DateSelectAdatper.SelectTime selectTime) {
        this.selectTime = selectTime;
    }
}
