/*
 * Stateless static helpers for the keyboard, images, dates, prices, package info and APK install;
 * the helpers that take no context read the application instance from MyApplication.
 */
package nl.dalranor.app.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import nl.dalranor.app.mall.MyApplication;

/**
 * Static helpers. Dates are "yyyy-MM-dd" strings; parsing also takes unpadded ones like "2024-3-5".
 */
public class Utils {

    /**
     * Each date method builds a new SimpleDateFormat, so no formatter is shared between threads.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Decodes a bare base64 image (no "data:" prefix).
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        // DEFAULT decoding accepts line breaks. Bad base64 throws IllegalArgumentException, and
        // bytes that are not an image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static int dip2px(float dp) {
        float density = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Today.
     */
    public static String getDate() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    /**
     * Tomorrow.
     */
    public static String getDateNextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(DATE_FORMAT).format(calendar.getTime());
    }

    public static Date str2Date(String date) {
        try {
            // The default lenient parsing accepts "2024-3-5" and rolls "2024-02-30" over to 1
            // March; unparsable text becomes an IllegalArgumentException that carries the input.
            return new SimpleDateFormat(DATE_FORMAT).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    public static int getYear(String date) {
        return Integer.parseInt(date.split("-")[0].trim());
    }

    public static int getMonth(String date) {
        // Splits on "-" without parsing a date: "2024-3-5" gives 3, and a string with no second
        // part throws ArrayIndexOutOfBoundsException.
        return Integer.parseInt(date.split("-")[1].trim());
    }

    /**
     * Name of the month "1".."12" (or "01".."12") in the language the context's resources use.
     */
    public static String getMonth(String month, Context context) {
        String[] months = new DateFormatSymbols(context.getResources().getConfiguration().locale).getMonths();
        // "3" gives months[2], March in an English locale; "0" or text that is not a number
        // throws.
        return months[Integer.parseInt(month.trim()) - 1];
    }

    public static int getMonthDay(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so only the given year and month count. month - 1
        // converts to Calendar's 0-based months, so month 2 and year 2024 give 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 0 for Sunday up to 6 for Saturday.
     */
    public static int getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * A price with two decimals, rounded half up: "12.5" gives "12.50".
     */
    public static String getPriceLength(String price) {
        // BigDecimal built from the text keeps exact decimals: "2.005" rounds to "2.01", "1E+3"
        // prints as "1000.00", and non-numeric text throws NumberFormatException.
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static int getVersionCode() {
        return packageInfo(MyApplication.getInstance()).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // The app's own package is installed, so NameNotFoundException is rethrown unchecked
            // instead of being declared.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isPkgInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer on the APK. From Android N on the file is shared through the
     * FileProvider with authority "<package>.fileprovider".
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
