/*
 * Adds shop helpers to AppTest. Some create a user with addresses and cart lines through the
 * backend, order that cart and read the user's rows. Others drive lists by laying them out tall
 * and finding rows or views by their shown text, and step through screens started for a result or
 * the add-to-cart dialog. Lookups see only laid-out, visible views, so list lays a list out before
 * its rows are searched.
 */
package nl.dalranor.app.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the cart, checkout, payment and coupon job tests: a shopper with addresses and a filled
 * cart, the user's backend rows, tapping in lists and rows, answering a screen started for a result,
 * and choosing spec and quantity in an add-to-cart sheet.
 */
public abstract class CartTestBase extends AppTest {

    /** The logged-in user's cart lines in the backend. */
    protected static List<JSONObject> cart() {
        // me() runs inside the store lambda and takes the same lock again; Java monitors are
        // re-entrant, so this does not block.
        return store(db -> db.findAll("cart", "u_id", me().get("id")));
    }

    /** Adds a default address of the type (1 receiving, 2 invoice) for the logged-in user. */
    protected static void address(String type, String name, String postcode) {
        JSONObject r = call("POST", "api/client/address", "type", type, "country", "NL", "default", "1",
                "info[name]", name, "info[mobile]", "0612345678", "info[postcode]", postcode,
                "info[door_no]", "1", "info[street]", "Damstraat", "info[city]", "Amsterdam");
        // The whole answer is the failure message whenever ret is not 1.
        assertEquals(r.toJSONString(), 1, r.getIntValue("ret"));
    }

    /** Signs up with both default addresses and puts qty of each sku in the cart (sku, qty, sku, qty...). */
    protected static void shopper(String email, String... skuQty) {
        signUp(email);
        address("1", "Home Person", "1011AB");
        address("2", "Invoice Person", "1011AB");
        // Needs an even count, because an odd count reads past the end for the last qty.
        for (int i = 0; i < skuQty.length; i += 2) {
            call("POST", "api/client/cart", "sku", skuQty[i], "qty", skuQty[i + 1]);
        }
    }

    /** Orders the whole cart for warehouse pickup (freight 2) through the backend: the new unpaid gather. */
    protected static JSONObject orderCart() {
        List<String> form = new ArrayList<>();
        Map<String, Integer> shops = new TreeMap<>();
        for (JSONObject c : cart()) {
            // Each new shop gets the next index, computed before it is inserted. Lines of shops 7,
            // 3 and 7 give order[0] for shop 7 with two carts and order[1] for shop 3.
            int i = shops.computeIfAbsent(c.getString("shop_id"), k -> shops.size());
            // Each cart line is keyed by its own car_id under its shop's order.
            form.addAll(Arrays.asList("order[" + i + "][shop_id]", c.getString("shop_id"),
                    "order[" + i + "][cart][" + c.getString("car_id") + "]", c.getString("car_id"), "order[" + i + "][coupon]", ""));
        }
        form.addAll(Arrays.asList("freight_id", "2", "remark", "", "source", "ANDROID"));
        JSONObject sn = call("POST", "api/client/order", form.toArray(new String[0]));
        assertEquals(sn.toJSONString(), 1, sn.getIntValue("ret"));
        // The gather row is read from the store by the id in the answer.
        return store(db -> db.find("gathers", "gather_id", sn.getJSONObject("data").get("gather_id")));
    }

    /** The RecyclerView with this id under root, laid out tall enough to hold all its rows. */
    protected static RecyclerView list(View root, int id) {
        RecyclerView r = root.findViewById(id);
        // 20000 px tall so most lists lay out every row as a child; only laid-out children are
        // searched.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 20000);
        return r;
    }

    /** Whether a row of the list shows text. */
    protected static boolean listShows(View root, int listId, String text) {
        return texts(list(root, listId)).stream().anyMatch(t -> t.contains(text));
    }

    /** The first row of the list showing text. */
    protected static View row(View root, int listId, String text) {
        RecyclerView r = list(root, listId);
        // Children are checked in layout order, so the first matching row wins. fail throws, so
        // the null below is never returned.
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) return row;
        }
        fail("no row showing " + text + " in " + texts(r));
        return null;
    }

    /** Taps the button of the first row of the list that shows text. */
    protected static void tapInRow(View root, int listId, String text, int buttonId) {
        row(root, listId, text).findViewById(buttonId).performClick();
    }

    /** Taps the nearest clickable view around the first text under root that contains text. */
    protected static void tapText(View root, String text) {
        View v = textView(root, text);
        if (v == null) fail("nothing shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The tapped view is the text itself or its nearest ancestor with a click listener, such
        // as a row whose whole layout is clickable.
        v.performClick();
    }

    /** Taps the view with this id nearest to the first text under root that contains text (e.g. a row's button). */
    protected static void tapNear(View root, String text, int id) {
        View v = textView(root, text);
        if (v == null) fail("nothing shows " + text + " in " + texts(root));
        while (v.findViewById(id) == null) v = (View) v.getParent();
        // The search climbs until an ancestor contains the id, so a row's own button is found
        // before another row's.
        v.findViewById(id).performClick();
    }

    private static View textView(View v, String text) {
        // Depth-first and skipping invisible subtrees, it returns the first TextView whose text
        // contains the string.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the screen that from just started for a result (as the Intent it sent), lets the user act
     * on it, and hands its result back to from. Returns the opened screen.
     */
    protected static <T extends Activity> T pick(Activity from, Class<T> type, Consumer<T> act) {
        Intent[] next = new Intent[1];
        // The Intent is kept in an array so the lambda can set it. The start may follow a backend
        // answer on another thread, hence the wait.
        waitUntil(type.getSimpleName() + " started", () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The picker is opened with the very Intent that was sent, so it sees the caller's extras.
        T picker = open(type, next[0]);
        act.accept(picker);
        waitUntil(type.getSimpleName() + " finished", picker::isFinishing);
        // The picker's result code and data go back as the answer to the request made with that
        // Intent, reaching from's onActivityResult.
        shadowOf(from).receiveResult(next[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** In the add-to-cart sheet now shown: picks the spec at index spec, taps + plus times, then confirms. */
    protected static void addThroughSheet(int spec, int plus) {
        // Uses the latest dialog. spec indexes the laid-out children of its list, not adapter
        // positions.
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.recyc)).getChildAt(spec).performClick();
        for (int i = 0; i < plus; i++) d.findViewById(R.id.bt_add).performClick();
        d.findViewById(R.id.commit).performClick();
    }

    /** Waits until the user's cart holds qty of sku. */
    protected static void waitForLine(String sku, int qty) {
        // Needs a line of that sku with exactly qty; a larger quantity does not count.
        waitUntil(qty + " x " + sku + " in the cart", () -> cart().stream()
                .anyMatch(c -> sku.equals(c.getString("sku")) && c.getIntValue("qty") == qty));
    }
}
