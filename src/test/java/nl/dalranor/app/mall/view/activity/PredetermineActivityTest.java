/*
 * Opens PredetermineActivity from the me centre and checks what happens when a row is tapped. The
 * list holds the paid order but not the unpaid one. With the external order app registered in
 * Robolectric's package manager, a tap starts an intent into that package. Without the app, a tap
 * shows the qxaz toast and starts nothing.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pre-orders: the orders to receive, each handing over to the external order app. */
public class PredetermineActivityTest extends OrderTestBase {

    /**
     * Package of the external order app. It is registered only in the test that expects the
     * hand-over.
     */
    private static final String ERP = "nl.dalranor.app.erp.order";

    /**
     * The settle calls let the me tab and its views be created before the next click reaches them.
     */
    private static PredetermineActivity fromMeCenter() {
        MainActivity main = open(MainActivity.class);
        settle();
        main.findViewById(R.id.me).performClick();
        settle();
        main.findViewById(R.id.ll_order).performClick();
        Intent next = nextStarted();
        assertEquals(PredetermineActivity.class.getName(), next.getComponent().getClassName());
        return open(PredetermineActivity.class, next);
    }

    @Test
    public void orderHandsOverToTheOrderApp() {
        JSONObject g = pay(placeOrder("pre1@example.com", "10101", 1));
        JSONObject unpaid = order("10201", 1);
        // Registers the package, an activity and a MAIN/LAUNCHER filter for that activity, so the
        // package manager can resolve a launchable activity in ERP. The second test registers none
        // of these and so takes the install path.
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName launcher = new ComponentName(ERP, ERP + ".MainActivity");
        PackageInfo info = new PackageInfo();
        info.packageName = ERP;
        pm.installPackage(info);
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        PredetermineActivity orders = fromMeCenter();
        RecyclerView list = orders.findViewById(R.id.recye);
        waitUntil("the order", () -> rowWith(list, g.getString("gather_sn")) != null);
        // Only paid orders are listed, so the unpaid order has no row.
        assertNull(rowWith(list, unpaid.getString("gather_sn")));
        assertTrue(texts(rowWith(list, g.getString("gather_sn"))).contains("Long-grain rice"));
        rowWith(list, g.getString("gather_sn")).performClick();
        Intent next = nextStarted();
        // Only the target package is checked, not the activity inside it.
        assertEquals(ERP, next.getComponent().getPackageName());
    }

    @Test
    public void withoutTheOrderAppItAsksToInstallIt() {
        JSONObject g = pay(placeOrder("pre2@example.com", "10201", 1));
        PredetermineActivity orders = fromMeCenter();
        RecyclerView list = orders.findViewById(R.id.recye);
        waitUntil("the order", () -> rowWith(list, g.getString("gather_sn")) != null);
        rowWith(list, g.getString("gather_sn")).performClick();
        // The toast is read straight after the click, with no wait.
        assertEquals(orders.getString(R.string.qxaz), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
