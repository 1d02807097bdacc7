/*
 * Starts a helper service and passes the package name and delay in extras; one method also passes
 * an error text and the other kills the current process.
 */
package nl.dalranor.app.mall.exceptionCollect;

import android.content.Context;
import android.content.Intent;

public class RestartAPPTool {

    /**
     * The extra keys must match the ones KillSelfService reads; socond becomes its stopSelf delay
     * in milliseconds.
     */
    public static   void restartAPP(Context context , long socond ,String exception)
    {
        Intent intent = new Intent(context, KillSelfService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", socond);

        intent.putExtra("exception", exception);
        context.startService(intent);
    }
    /**
     * Kills the current process right after asking AppService to start, so nothing after this call
     * runs.
     */
    public static   void  APP(Context context, long socond)
    {
        Intent intent = new Intent(context, AppService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", socond);

        context.startService(intent);

        //退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
