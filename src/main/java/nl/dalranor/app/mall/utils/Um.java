/*
 * Sends Firebase Analytics events. CarCount logs the event name "CarCount" with the product name
 * under the standard item-name parameter, in a fresh Bundle per call.
 */
package nl.dalranor.app.mall.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events.
 */
public class Um {
    /**
     * Add-to-cart dialog opened for the product name.
     */
    public static void CarCount(Context context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        FirebaseAnalytics.getInstance(context).logEvent("CarCount", bundle);
    }
}
