/*
 * A process-wide singleton whose init must run before any crash, because mContext stays null until
 * then and uncaughtException passes it on to the preference store and the restart tool.
 */
package nl.dalranor.app.mall.exceptionCollect;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import nl.dalranor.app.mall.utils.PreferencesUtils;

/**
 * Uncaught-exception handler of the app. The stack trace is kept in the "bug" preference and
 * handed to RestartAPPTool, whose KillSelfService reports it and then ends the process.
 */
public class ExceptionCrashHandler implements Thread.UncaughtExceptionHandler {

    private static ExceptionCrashHandler instance;
    private Context mContext;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ExceptionCrashHandler getInstance() {
        if (instance == null) {
            instance = new ExceptionCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so the long-lived singleton does not hold an Activity.
        mContext = context.getApplicationContext();
        // Replaces any default handler installed earlier, without chaining to it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // printStackTrace into a StringWriter yields the whole trace, causes included, as one
        // string.
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String info = writer.toString();
        PreferencesUtils.putString(mContext, "bug", info);
        // Passes on the same trace text that was just stored.
        RestartAPPTool.restartAPP(mContext, 2000, info);
    }
}
