/*
 * Sends an error text to a remote endpoint, then stops itself and ends the app's process.
 * onStartCommand takes the delay, package name and error text from the start intent, enqueues the
 * report with the current formatted time, and schedules stopSelf after the delay, after which
 * onDestroy kills the process. The timer does not wait for the request, so the callbacks only log
 * if a response arrives before the delay ends.
 */
package nl.dalranor.app.mall.exceptionCollect;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class KillSelfService extends Service {
    private static final String TAG = "KillSelfService";
    private Handler handler = new Handler();
    /**
     * Static, so every start overwrites the one shared value; it is 2000 ms when the intent
     * carries no Delayed extra.
     */
    private static long stopDelayed = 2000;

    private String PackageName;
    private String expection;

    public KillSelfService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopDelayed = intent.getLongExtra("Delayed", 2000);
        PackageName = intent.getStringExtra("PackageName");
        expection = intent.getStringExtra("exception");


        // Catches failures while the client or call is being built, so the delayed stop below is
        // still scheduled in that case.
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example/")
                    .client(new OkHttpClient())
                    .build();

            ExceptionMyEushop service = retrofit.create(ExceptionMyEushop.class);

            // report the exception, then stop this service after the delay
            service.getCitiesCase(getTime(), expection, "YOUR_API_CODE").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.i(TAG, "onResponse: onsuccess");

                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.i(TAG, "onFailure: onFail");
                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Formats the current time as a four-digit year, two-digit month and day separated by Chinese
     * date characters, followed by 24-hour time.
     */
    private static String getTime() {
        long mms = System.currentTimeMillis();
        String currentTime;
        Date d1 = new Date(mms);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        currentTime = sdf.format(d1);
        return currentTime;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Ends the whole process, not only this service, so any request still in flight stops with
        // it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
