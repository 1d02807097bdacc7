/*
 * Exercises the cart both as the main screen's tab and as ShopActivity, against a cart filled
 * through the API. It covers selecting by line, shop and all; the counter and the quantity dialog;
 * deleting in manage mode; and checkout, including the agreement dialog and the stock refusal.
 * Rows are found by their shown text: around() climbs from a text view to the row or shop header
 * that also holds the wanted control, and tapItem and tapShop tap inside it. qty and carId read
 * the stored cart, so effects on the saved data are asserted and not only what the screen shows.
 */
package nl.dalranor.app.mall.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrderListBean;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.SettleAccountActivity;
import nl.dalranor.app.mall.view.activity.ShopActivity;

import static org.junit.Assert.*;

public class NewTrolleyFragmentTest extends CartTestBase {

    /** Signs up and fills the cart: shop 1 rice 1 kg x2 (3.95) and noodles x1 (2.49), shop 2 soy sauce x3 (2.50 for the first 2, then 3.20). */
    private static void fillCart(String email) {
        signUp(email);
        call("POST", "api/client/cart", "sku", "10101", "qty", "2");
        call("POST", "api/client/cart", "sku", "10201", "qty", "1");
        // Soy sauce costs 2.50 a unit for the first 2 and 3.20 for the next, so 3 units cost 2 x
        // 2.50 + 3.20 = 8.20. That saves 3 x 3.20 - 8.20 = 1.40.
        call("POST", "api/client/cart", "sku", "10301", "qty", "3");
    }

    /** The cart as a user reaches it: the cart tab of the main screen. */
    private static View openCartTab() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.cart).performClick();
        // Only the tab's own view is searched, so only the cart's rows are seen.
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewTrolleyFragment).findFirst().get().getView();
        waitUntil("cart rows", () -> texts(root).stream().anyMatch(t -> t.contains("Dark soy sauce")));
        return root;
    }

    /** The cart opened from a product page (ShopActivity). */
    private static View openCartScreen() {
        // ShopActivity hosts the same cart on a screen of its own and is opened here with state 1.
        // The agreement test opens it without that extra.
        ShopActivity a = open(ShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("state", 1));
        View root = a.getWindow().getDecorView();
        waitUntil("cart rows", () -> texts(root).stream().anyMatch(t -> t.contains("Dark soy sauce")));
        return root;
    }

    /** The nearest ancestor of the first text view with this id showing text that holds a view with childId. */
    private static View around(View root, int textId, String text, int childId) {
        for (View v : find(root, textId)) {
            if (!((TextView) v).getText().toString().contains(text)) continue;
            // Walks up parent by parent. The first ancestor that contains childId is the row or
            // shop header, so the tap lands on that row's own control. A text that is never found
            // fails the test, which makes the return after fail unreachable.
            for (View p = v; p != null; p = (View) p.getParent()) {
                if (p.findViewById(childId) != null) return p;
            }
        }
        fail("nothing shows " + text);
        return null;
    }

    private static List<View> find(View v, int id) {
        List<View> out = new ArrayList<>();
        // A depth-first collection that includes the view itself. Every match is kept, because a
        // list repeats the same id on each row.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    private static void tapItem(View root, String name, int id) {
        around(root, R.id.tv_shop_name, name, R.id.check).findViewById(id).performClick();
    }

    private static void tapShop(View root, String shop) {
        around(root, R.id.shopName, shop, R.id.shop_check).findViewById(R.id.shop_check).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int qty(String sku) {
        // get() throws when the cart has no line for the sku.
        return cart().stream().filter(c -> sku.equals(c.getString("sku"))).findFirst().get().getIntValue("qty");
    }

    private static String carId(String sku) {
        return cart().stream().filter(c -> sku.equals(c.getString("sku"))).findFirst().get().getString("car_id");
    }

    @Test
    public void selectingItemsShopsAndAllRecomputesTotals() {
        fillCart("trolley-select@example.nl");
        View root = openCartTab();
        // All lines start selected. 7.90 + 2.49 + 8.20 = 18.59, the 1.40 saved comes from the soy
        // sauce price, and Checkout counts units: 2 + 1 + 3 = 6.
        assertEquals("Total: €18.59", text(root, R.id.tv_price));
        assertEquals("Excl. shipping, saved €1.40", text(root, R.id.discounts));
        assertEquals("Checkout(6)", text(root, R.id.bt_jiesuan));

        tapItem(root, "Hand-made noodles", R.id.check);
        // Unselecting the noodles takes 2.49 off, leaving 16.10.
        assertEquals("Total: €16.10", text(root, R.id.tv_price));
        tapShop(root, "Harbour Pantry");
        // Tapping the Harbour Pantry header unselects its soy sauce and leaves only rice: 7.90,
        // nothing saved, 2 units.
        assertEquals("Total: €7.90", text(root, R.id.tv_price));
        assertEquals("Excl. shipping, saved €0.00", text(root, R.id.discounts));
        assertEquals("Checkout(2)", text(root, R.id.bt_jiesuan));

        root.findViewById(R.id.rb_foot_select).performClick();
        // The foot checkbox selects everything again, and a second tap clears everything.
        assertEquals("Total: €18.59", text(root, R.id.tv_price));
        root.findViewById(R.id.rb_foot_select).performClick();
        assertEquals("Total: €0.00", text(root, R.id.tv_price));
    }

    @Test
    public void emptyCartInvitesToGoShopping() {
        signUp("trolley-empty@example.nl");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.cart).performClick();
        View panel = main.findViewById(R.id.rl_login);
        waitUntil("the empty cart", () -> panel.getVisibility() == View.VISIBLE);
        // The empty panel shows exactly these two texts, and its button switches the main pager
        // back to page 0.
        assertEquals(Arrays.asList("Your shopping cart is empty", "Start shopping"), texts(panel));
        panel.findViewById(R.id.bu_login).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.page)).getCurrentItem());
    }

    @Test
    public void counterAndQuantityDialogChangeTheLine() {
        fillCart("trolley-qty@example.nl");
        View root = openCartScreen();
        tapItem(root, "Long-grain rice", R.id.bt_add);
        // The stored quantity is awaited before the total. Rice at 3 x 3.95 = 11.85, plus 2.49 and
        // 8.20, gives 22.54.
        waitUntil("rice x3", () -> qty("10101") == 3);
        waitUntil("new total", () -> text(root, R.id.tv_price).equals("Total: €22.54"));

        // Tapping the quantity field opens a dialog instead of editing in place.
        tapItem(root, "Hand-made noodles", R.id.et);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et)).setText("4");
        d.findViewById(R.id.tv_ok).performClick();
        waitUntil("noodles x4", () -> qty("10201") == 4);
        // Noodles at 4 x 2.49 = 9.96, plus 11.85 and 8.20, gives 30.01.
        waitUntil("new total", () -> text(root, R.id.tv_price).equals("Total: €30.01"));
    }

    @Test
    public void quantityDialogRefusesZero() {
        fillCart("trolley-zero@example.nl");
        View root = openCartScreen();
        tapItem(root, "Hand-made noodles", R.id.et);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et)).setText("0");
        d.findViewById(R.id.tv_ok).performClick();
        // Zero is refused with the zsgm toast and the dialog stays open. settle then shows that
        // the stored quantity is still 1.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zsgm), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        settle();
        assertEquals(1, qty("10201"));
    }

    @Test
    public void deletesTheSelectedLines() {
        fillCart("trolley-delete@example.nl");
        View root = openCartScreen();
        // tv_all switches the foot button to deleting. After the Mall Own Shop header is tapped,
        // the count of 3 matches the three soy sauce units, and that line is the one removed.
        root.findViewById(R.id.tv_all).performClick();
        tapShop(root, "Mall Own Shop");
        assertEquals("Delete(3)", text(root, R.id.bt_jiesuan));
        root.findViewById(R.id.bt_jiesuan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitUntil("soy sauce removed", () -> cart().size() == 2);
        assertTrue(cart().stream().noneMatch(c -> "10301".equals(c.getString("sku"))));
        waitUntil("row gone", () -> texts(root).stream().noneMatch(t -> t.contains("Dark soy sauce")));
        // Once the delete is done, tv_all reads Manage again.
        assertEquals("Manage", text(root, R.id.tv_all));
    }

    @Test
    public void settleOpensCheckoutWithTheChosenLinesPerShop() {
        fillCart("trolley-settle@example.nl");
        View root = openCartScreen();
        tapItem(root, "Hand-made noodles", R.id.check);
        root.findViewById(R.id.bt_jiesuan).performClick();
        // A one-slot array lets the lambda keep the intent it takes, since nextStarted consumes
        // it.
        Intent[] next = new Intent[1];
        waitUntil("checkout started", () -> (next[0] = nextStarted()) != null);
        assertEquals(SettleAccountActivity.class.getName(), next[0].getComponent().getClassName());
        OrderListBean chosen = next[0].getParcelableExtra("params_carid");
        // With the noodles unselected, each shop keeps one line. The map goes from shop id to
        // car_id: shop 1 gets the rice line and shop 2 the soy sauce line.
        assertEquals(2, chosen.getMmp().size());
        assertEquals(carId("10101"), chosen.getMmp().get("1"));
        assertEquals(carId("10301"), chosen.getMmp().get("2"));
    }

    @Test
    public void ageRestrictedGoodsAskForTheAgreementFirst() {
        signUp("trolley-agree@example.nl");
        call("POST", "api/client/cart", "sku", "11101", "qty", "1");
        ShopActivity a = open(ShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class));
        View root = a.getWindow().getDecorView();
        waitUntil("cart row", () -> texts(root).stream().anyMatch(t -> t.contains("Shaoxing rice wine")));
        root.findViewById(R.id.bt_jiesuan).performClick();
        // Checkout first shows the agreement dialog and starts nothing. Committing the dialog
        // starts checkout straight away.
        waitUntil("agreement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        assertNull(nextStarted());
        assertEquals("Tobacco and alcohol terms", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.more_xieyi)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        Intent next = nextStarted();
        assertEquals(SettleAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settleIsRefusedWhenStockRanOut() {
        fillCart("trolley-stock@example.nl");
        View root = openCartScreen();
        // The stored line is raised to 500 without the screen knowing, so the refusal can only
        // come from the check made on checkout.
        cart().stream().filter(c -> "10201".equals(c.getString("sku"))).findFirst().get().put("qty", 500);
        root.findViewById(R.id.bt_jiesuan).performClick();
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("Not enough stock"));
        assertNull(nextStarted());
    }
}
