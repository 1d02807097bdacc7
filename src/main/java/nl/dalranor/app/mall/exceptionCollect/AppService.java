/*
 * Schedules one delayed relaunch per start command; each call posts its own Runnable, so several
 * starts produce several launches.
 */
package nl.dalranor.app.mall.exceptionCollect;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Started by RestartAPPTool.APP: after the "Delayed" milliseconds it opens the launcher screen of
 * "PackageName" again and stops itself.
 */
public class AppService extends Service {
    /**
     * Created together with the service, so the Handler posts to the thread that built the
     * service, normally the main thread.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is offered.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Falls back to 2000 ms when the Delayed extra is absent.
        long delayed = intent.getLongExtra("Delayed", 2000);
        final String packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity; then nothing starts, but the service still stops.
                if (launch != null) {
                    // Required because startActivity is called from a Service context, which has
                    // no task of its own.
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launch);
                }
                stopSelf();
            }
        }, delayed);
        return super.onStartCommand(intent, flags, startId);
    }
}
