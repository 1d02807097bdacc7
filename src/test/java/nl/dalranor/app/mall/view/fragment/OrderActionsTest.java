/*
 * Drives OrderStatActivity's order lists through cancel, buy again and delete, and checks each
 * outcome in the backend's store. Each test places its own order for its own e-mail and opens the
 * activity on a tab chosen by the "PAGE" extra. It waits for the order's gather_sn to show in the
 * list, clicks the row's buttons, then polls until the store or the screen shows the result. A
 * dismissed cancel dialog and an off-sale product are checked to leave the order and the cart
 * unchanged.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.OrderStatActivity;

import static org.junit.Assert.*;

/** Cancel, delete and buy again on the order lists of OrderStatActivity. */
public class OrderActionsTest extends OrderTestBase {

    /**
     * The tests pass 1 to reach waitPayFragment's unpaid list and 0 to reach allOrderFragment's
     * list of all orders.
     */
    private static OrderStatActivity orders(int page) {
        return open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", page));
    }

    /**
     * Searches the goods array of every product for the SKU and returns its num. An unknown SKU
     * fails the test with an AssertionError naming it, so a stock check can never pass on a
     * default value.
     */
    private static int stock(String sku) {
        return store(db -> {
            for (JSONObject p : db.table("products")) {
                for (Object g : p.getJSONArray("goods")) {
                    if (sku.equals(((JSONObject) g).getString("sku"))) return ((JSONObject) g).getIntValue("num");
                }
            }
            throw new AssertionError(sku);
        });
    }

    @Test
    public void unpaidOrderIsCancelledThenBoughtAgainAndDeleted() {
        JSONObject g = placeOrder("act1@example.com", "10105", 2);
        // Read after the order is placed, so the later check of stockBefore + 2 measures only what
        // the cancel gave back. For example, 8 before the cancel must become 10.
        int stockBefore = stock("10105");
        OrderStatActivity toPay = orders(1);
        View list = toPay.waitPayFragment.getView();
        waitUntil("the unpaid order", () -> texts(list).contains(g.getString("gather_sn")));
        list.findViewById(R.id.bt_left).performClick();
        // The cancel goes through only after the dialog's tv_quedin is clicked. The next test
        // clicks tv_quxiao instead and expects the order to be kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quedin).performClick();
        waitUntil("the cancellation", () -> "9".equals(g.getString("status")));
        assertEquals(stockBefore + 2, stock("10105"));
        // The hide view shows once the unpaid tab has no rows, which proves the cancelled order
        // left it.
        waitUntil("the empty list", () -> list.findViewById(R.id.hide).getVisibility() == View.VISIBLE);

        OrderStatActivity all = orders(0);
        View rows = all.allOrderFragment.getView();
        // The "Delete order" text marks the cancelled row. On that row, bt_right buys again and
        // bt_center deletes.
        waitUntil("the cancelled order", () -> texts(rows).contains("Delete order"));
        rows.findViewById(R.id.bt_right).performClick();
        waitUntil("buy again", () -> "Added to the cart".equals(ShadowToast.getTextOfLatestToast()));
        // The user's first cart row must carry the ordered SKU and the ordered quantity of 2.
        JSONObject line = store(db -> db.findAll("cart", "u_id", me().get("id")).get(0));
        assertEquals("10105", line.getString("sku"));
        assertEquals(2, line.getIntValue("qty"));

        rows.findViewById(R.id.bt_center).performClick();
        waitUntil("the deletion", () -> g.getBooleanValue("deleted"));
        waitUntil("the empty list", () -> rows.findViewById(R.id.hide).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelDialogDismissedKeepsTheOrder() {
        JSONObject g = placeOrder("act2@example.com", "10201", 1);
        OrderStatActivity toPay = orders(1);
        View list = toPay.waitPayFragment.getView();
        waitUntil("the unpaid order", () -> texts(list).contains(g.getString("gather_sn")));
        list.findViewById(R.id.bt_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quxiao).performClick();
        // Lets pending work run first, so an unwanted cancel would already show in the status
        // check below.
        settle();
        // The order must keep the status it was placed with and stay listed after tv_quxiao.
        assertEquals("2", g.getString("status"));
        assertTrue(texts(list).contains(g.getString("gather_sn")));
    }

    @Test
    public void buyingAgainWhatIsOffSaleSaysWhy() {
        JSONObject g = pay(placeOrder("act3@example.com", "10401", 1));
        // Product 104's store row is edited in place. The finally block sets is_sale back, so
        // later tests still see the product on sale.
        JSONObject product = store(db -> db.find("products", "product_id", 104));
        product.put("is_sale", 0);
        try {
            OrderStatActivity all = orders(0);
            View rows = all.allOrderFragment.getView();
            waitUntil("the paid order", () -> texts(rows).contains(g.getString("gather_sn")));
            rows.findViewById(R.id.bt_right).performClick();
            // Matches the end of the toast only, since text may come before the reason. The null
            // check covers the time before any toast appears.
            waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().endsWith("This product is no longer on sale"));
            assertTrue(store(db -> db.findAll("cart", "u_id", me().get("id")).isEmpty()));
        } finally {
            product.put("is_sale", 1);
        }
    }
}
