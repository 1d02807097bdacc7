/*
 * Receives the push library's results for tag, tag-check, alias and mobile-number operations. The
 * first three log the result's error code, and every method then hands the message to the
 * superclass implementation.
 */
package nl.dalranor.app.mall.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Same tag string as the broadcast receiver, so both receivers' logs show under one filter.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onTagOperatorResult: "+jPushMessage.getErrorCode());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onTagOperatorResult: "+jPushMessage.getErrorCode());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "onTagOperatorResult: "+jPushMessage.getErrorCode());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Adds no logging; it only forwards to the library's default handling.
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


}
