/*
 * Checks that a paid order's detail screen is reached from the order list or opened directly, and
 * that it shows the backend's data. Each test builds its order through the OrderTestBase helpers
 * and opens DetailActivity, either by clicking the first order row or with an explicit "ORDERID"
 * extra. It then waits for the order's gather_sn to appear before asserting on the state text,
 * address, items and subtotal. Finally it checks the actions wired to tracking, the map, the
 * clipboard and the parcel label. The gather_sn read from the paid order's JSON is the value every
 * wait and assertion is keyed on.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class DetailActivityTest extends OrderTestBase {

    @Test
    public void orderRowOpensItsDetailWithTrackingAndCopy() {
        JSONObject g = pay(placeOrder("detail1@example.com", "10101", 2));
        OrderStatActivity orders = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 0));
        // The list loads asynchronously, so the row is clicked only once its gather_sn is among
        // the fragment's texts.
        waitUntil("the order row", () -> texts(orders.allOrderFragment.getView()).contains(g.getString("gather_sn")));
        orders.allOrderFragment.getView().findViewById(R.id.r1).performClick();
        // The Intent the click recorded is checked first to prove the row leads to DetailActivity.
        // That same Intent is then used to open the screen, so any extras the list added reach it.
        Intent next = nextStarted();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());

        DetailActivity detail = open(DetailActivity.class, next);
        waitUntil("the detail", () -> shows(detail, g.getString("gather_sn")));
        assertEquals("Paid, awaiting shipment", ((TextView) detail.findViewById(R.id.state)).getText().toString());
        assertTrue(shows(detail, "Damstraat"));
        assertTrue(shows(detail, "Long-grain rice"));
        assertEquals("€7.90", ((TextView) detail.findViewById(R.id.tv_subtotal)).getText().toString());

        // Clicking ll_express shows a dialog rather than starting an activity. The check therefore
        // reads the newest ShadowDialog's decor view for the payment step's text.
        detail.findViewById(R.id.ll_express).performClick();
        waitUntil("the tracking dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Paid; the shop is preparing your parcel"));

        // A long click on the order code copies it, and the clipboard's first item must equal
        // gather_sn.
        detail.findViewById(R.id.tv_order_code).performLongClick();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(g.getString("gather_sn"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void demoOrderOutForDeliveryOpensWithItsMap() {
        // Uses the demo account, whose order 202401201 is expected to be out for delivery, so no
        // order is placed in this test.
        logInAsDemo();
        OrderStatActivity orders = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 0));
        waitUntil("the order row", () -> texts(orders.allOrderFragment.getView()).contains("202401201"));
        orders.allOrderFragment.getView().findViewById(R.id.r1).performClick();
        // Here the started Intent is fetched by its class instead of being checked by hand as in
        // the first test.
        DetailActivity detail = open(DetailActivity.class, started(DetailActivity.class));
        waitUntil("the detail", () -> shows(detail, "202401201"));
        assertEquals("Out for delivery", ((TextView) detail.findViewById(R.id.state)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.re_map).getVisibility());
        // The map block is visible and yuji shows the estimate only for this delivering state.
        assertEquals("15 min", ((TextView) detail.findViewById(R.id.yuji)).getText().toString());
    }

    @Test
    public void lineOrderDetailOpensItsParcelLabel() {
        // placeOrder with a fresh address runs first. Only the paid lineOrder result is used
        // afterwards, for gather_id and gather_sn.
        placeOrder("detail2@example.com", "10201", 1);
        JSONObject g = pay(lineOrder("10601", 1));
        // Opening with ORDERID skips the order list, so this covers the direct-entry path.
        DetailActivity detail = open(DetailActivity.class, new Intent(app(), DetailActivity.class)
                .putExtra("ORDERID", g.getString("gather_id")));
        waitUntil("the detail", () -> shows(detail, g.getString("gather_sn")));
        assertTrue(shows(detail, "Li Lei"));
        assertTrue(shows(detail, "Oudegracht"));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_xzmd).getVisibility());
        detail.findViewById(R.id.tv_xzmd).performClick();
        // The label click may start its activity only after an answer arrives. The wait therefore
        // peeks without consuming the Intent, and nextStarted then takes it.
        waitUntil("the label", () -> org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent label = nextStarted();
        assertEquals(Intent.ACTION_VIEW, label.getAction());
        // The ACTION_VIEW data must be the label PDF under host(), named after gather_sn.
        assertEquals(host() + "documents/label-" + g.getString("gather_sn") + ".pdf", label.getData().toString());
    }
}
