/*
 * Opens activities that no other screen starts and checks each one against the store: the extras
 * it reads, what it shows, and what it starts or writes. Two helpers read the first product's
 * first SKU and a user's cart rows. findWebView walks a view tree depth-first for a WebView.
 * Several tests first sign up or add cart lines through call, because the screen reads that state
 * when it opens.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrderListBean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing starts (scope.md, UNREACHED): each opened with the extras its code reads, doing what its
 * code sets out against the backend.
 */
public class UnreachedScreensTest extends AppTest {

    /**
     * The first goods entry of the first product is used, so the first product's English name is
     * what the cart shows.
     */
    private static String sku() {
        return store(db -> db.table("products").get(0).getJSONArray("goods").getJSONObject(0).getString("sku"));
    }

    /**
     * Looks up the user by email and returns the cart rows whose u_id matches. An empty list means
     * the cart was emptied.
     */
    private static List<JSONObject> cart(String email) {
        return store(db -> db.findAll("cart", "u_id", db.find("users", "email", email).get("id")));
    }

    @Test
    public void allClassActivityOpensTheTappedSubCategory() {
        AllClassActivity all = open(AllClassActivity.class);
        RecyclerView recyc = all.findViewById(R.id.recyc);
        waitUntil("the categories", () -> recyc.getAdapter() != null);
        // Laying out the list creates its rows, and the nested grids inside them, before they are
        // searched.
        layout(recyc);
        // The first category with parent 0 and its first child come from the store. The child is
        // what the first grid cell must open.
        JSONObject top = store(db -> db.table("categories").stream().filter(c -> c.getIntValue("parent") == 0).findFirst().get());
        JSONObject child = store(db -> db.table("categories").stream()
                .filter(c -> c.getString("parent").equals(top.getString("category_id"))).findFirst().get());
        assertTrue(texts(recyc).toString(), texts(recyc).contains(top.getString("en_name")));
        RecyclerView grid = null;
        // Each row holds its own R.id.item_cyc list of sub-categories, and the row naming the top
        // category holds the grid to tap. If no row matches, grid stays null and the click below
        // throws.
        for (int i = 0; i < recyc.getChildCount() && grid == null; i++) {
            if (texts(recyc.getChildAt(i)).contains(top.getString("en_name"))) grid = recyc.getChildAt(i).findViewById(R.id.item_cyc);
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(ClassProductActivity.class.getName(), next.getComponent().getClassName());
        // ClassProductActivity receives the child's category_id as "type" and its English name as
        // "name".
        assertEquals(child.getString("category_id"), next.getStringExtra("type"));
        assertEquals(child.getString("en_name"), next.getStringExtra("name"));
    }

    @Test
    public void cashPackageListsTheUsersCashVouchers() {
        signUp("unreached-cash@example.nl");
        // A cash redeem code is put straight into the store and then redeemed through the coupon
        // endpoint. This gives the user the voucher the screen must list.
        JSONObject code = new JSONObject();
        code.put("code", "CASHUNREACHED");
        code.put("kind", "cash");
        code.put("cash_config_id", 1);
        code.put("used", 0);
        store(db -> db.table("redeem_codes").add(code));
        call("POST", "v1/coupon/cancellationCouponUser", "coupon", "CASHUNREACHED");
        CashPackageActivity cash = open(CashPackageActivity.class);
        String name = store(db -> db.table("cash_templates").get(0).getString("name"));
        waitUntil("the voucher", () -> shows(cash, name));
        // Once a voucher is listed, R.id.rl is hidden.
        assertEquals(View.GONE, cash.findViewById(R.id.rl).getVisibility());
    }

    @Test
    public void depathHostsTheOldCartThatSettlesAndDeletes() {
        String email = "unreached-cart@example.nl";
        signUp(email);
        // Two units of the first SKU go into the cart through the API, so DepathActivity has a
        // line to show.
        call("POST", "api/client/cart", "sku", sku(), "qty", "2");
        DepathActivity depath = open(DepathActivity.class);
        String name = store(db -> db.table("products").get(0).getString("en_name"));
        waitUntil("the cart line", () -> shows(depath, name));

        depath.findViewById(R.id.bt_jiesuan).performClick();
        Intent settle = null;
        // Checkout starts SettleAccountActivity only after an answer arrives, so settle() and
        // nextStarted() are polled together for up to 15 seconds of wall time. If nothing starts,
        // settle stays null and the next line throws.
        for (long end = System.currentTimeMillis() + 15000; settle == null && System.currentTimeMillis() < end; ) {
            settle();
            settle = nextStarted();
        }
        assertEquals(SettleAccountActivity.class.getName(), settle.getComponent().getClassName());
        OrderListBean order = settle.getParcelableExtra("params_carid");
        // The first value of the parcelled OrderListBean's map must be the cart line's car_id.
        assertEquals(cart(email).get(0).getString("car_id"), order.getMmp().values().iterator().next());

        // After R.id.tv_all, the same R.id.bt_jiesuan button empties the cart instead of starting
        // checkout. The R.string.ycgwc toast follows, and the screen stays open.
        depath.findViewById(R.id.tv_all).performClick();
        depath.findViewById(R.id.bt_jiesuan).performClick();
        waitUntil("the cart to be emptied", () -> cart(email).isEmpty());
        settle();
        assertEquals(depath.getString(R.string.ycgwc), ShadowToast.getTextOfLatestToast());
        assertFalse(depath.isFinishing());
    }

    @Test
    public void reXiaoHostsThePromotions() {
        ReXiaoActivity reXiao = open(ReXiaoActivity.class);
        // Any product with is_discounted 1 must appear on the screen.
        JSONObject discounted = store(db -> db.table("products").stream()
                .filter(p -> p.getIntValue("is_discounted") == 1).findFirst().get());
        waitUntil("a discounted product", () -> shows(reXiao, discounted.getString("en_name")));
    }

    @Test
    public void registerActivityTwoShowsTheWebRegistrationInApp() {
        RegisterActivityTwo register = open(RegisterActivityTwo.class);
        WebView web = register.findViewById(R.id.webview);
        // The page loads in the activity's own WebView, which has a WebViewClient set.
        assertEquals("https://www.mall.example/register", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    @Test
    public void removeOrderForwardsTheOrderToTheRefund() {
        // The order id goes in as the string extra "ORDERID" and is passed on unchanged to
        // RefundActivity, after which the screen finishes.
        RemoveOrderActivity remove = open(RemoveOrderActivity.class,
                new Intent(app(), RemoveOrderActivity.class).putExtra("ORDERID", "1042"));
        remove.findViewById(R.id.ll).performClick();
        Intent refund = nextStarted();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("1042", refund.getStringExtra("ORDERID"));
        assertTrue(remove.isFinishing());
    }

    @Test
    public void serviceCenterOpensCustomerService() {
        ServiceCenterActivity centre = open(ServiceCenterActivity.class);
        centre.findViewById(R.id.ll_hou).performClick();
        assertEquals(AfterMoreActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webActivityHandsThePaymentResultToTheOrderPreview() {
        // The page is served from host() and handed over under WebActivity.URL.
        String page = host() + "files/sale.html";
        WebActivity web = open(WebActivity.class, new Intent(app(), WebActivity.class).putExtra(WebActivity.URL, page));
        // The WebView is not looked up by id, so the whole window is searched.
        WebView webView = findWebView(web.getWindow().getDecorView());
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // the payment provider returns to the app's callback address
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "android://nl.dalranor.app.mall.ideal?trxid=T42&ec=E7", null);
        Intent preview = nextStarted();
        assertEquals(OrderPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("type_ideal", preview.getStringExtra("type"));
        assertEquals("T42", preview.getStringExtra("params_transactionid"));
        assertEquals("E7", preview.getStringExtra("params_ec"));

        // Any other address passes through without starting an activity.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
        assertNull(nextStarted());
    }

    private static WebView findWebView(View v) {
        // The search is depth-first, trying a ViewGroup's children in order; the first WebView
        // found wins, and null means there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
