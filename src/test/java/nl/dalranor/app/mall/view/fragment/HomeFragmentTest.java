/*
 * Checks the home tab for a guest. The new-goods strip, each carousel banner type, the shortcut
 * buttons and the recommended grid each open their screen. The hot list pages in twenties on load
 * more and starts over on refresh. The cart button sends a guest to login. Tests that add rows to
 * the store remove them in finally, so other tests still see the seed data. tapRow and
 * assertStarted are shared with the other fragment tests.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.NewPingActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.activity.SaleActivity;
import nl.dalranor.app.mall.view.activity.SecKillActivity;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;
import nl.dalranor.app.mall.view.activity.SoActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    /** Lays a list out on a phone-sized area so its rows exist, then taps row i. */
    public static void tapRow(RecyclerView list, int i) {
        // Scrolling first makes the next layout bind row i even when it lies past the first
        // screenful.
        list.scrollToPosition(i);
        // An exact width and an at-most height mimic a phone screen. The layout gets at least 1
        // pixel of height, so the rows can still be laid out when the measured height is zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static void assertStarted(Class<?> screen) {
        // nextStarted consumes the intent, so successive calls check screens in the order they
        // were started. A null result fails and names the screen that was expected.
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private MainActivity openHome() {
        // An empty token makes the user a guest, which the cart test relies on to reach login.
        app().setToken("");
        MainActivity main = open(MainActivity.class);
        RecyclerView hot = main.findViewById(R.id.rxsp);
        waitUntil("hot goods", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        // Drains the intents from startup, so later checks see only what the taps start.
        while (nextStarted() != null) {
        }
        return main;
    }

    @Test
    public void homeShowsItsGoodsAndEachBannerTypeOpensItsScreen() {
        // Passing true keeps the fields in insertion order. The url field is itself a JSON string
        // of type 4 with parameter tea, which the carousel opens as a search for tea.
        JSONObject search = new JSONObject(true);
        search.put("id", 99);
        search.put("slot", "carousel");
        search.put("img", "files/banner.png");
        search.put("url", "{\"type\":4,\"id\":0,\"parameter\":\"tea\",\"url\":\"\"}");
        search.put("cid", 0);
        store(db -> db.table("home_banners").add(search));
        try {
            MainActivity main = openHome();
            assertTrue(shows(main, "Lychee soda"));
            // new strip (3 is_new products), recommended and hot grids
            LinearLayout strip = main.findViewById(R.id.add_cu);
            // The strip holds one view per is_new product, three in the seed data, and the first
            // one opens product 107.
            waitUntil("new strip", () -> strip.getChildCount() == 3);
            strip.getChildAt(0).performClick();
            assertEquals("107", started(ProductActivity.class).getStringExtra("productId"));
            waitUntil("recommended", () -> shows(main, "Mountain oolong tea"));
            assertEquals(3, ((RecyclerView) main.findViewById(R.id.rxsp)).getAdapter().getItemCount());

            ViewGroup lunbo = main.findViewById(R.id.bv_lunbo);
            waitUntil("carousel", () -> lunbo.getChildCount() > 0 && ((RecyclerView) lunbo.getChildAt(0)).getAdapter() != null
                    && ((RecyclerView) lunbo.getChildAt(0)).getAdapter().getItemCount() == 4);
            // The carousel is the banner view's first child. Its 4 banners are the seeded ones
            // plus the one added above, which ends up at position 3.
            RecyclerView carousel = (RecyclerView) lunbo.getChildAt(0);
            tapRow(carousel, 0);
            assertEquals("101", started(ProductActivity.class).getStringExtra("productId"));
            // A shop banner opens nothing until the shop list, a request of its own, has arrived.
            waitUntil("the shop list", () -> {
                tapRow(carousel, 1);
                return shadowOf(app()).peekNextStartedActivity() != null;
            });
            assertEquals(3, started(ShopIndexActivity.class).getIntExtra("shopId", 0));
            tapRow(carousel, 2);
            assertStarted(SecKillActivity.class);
            tapRow(carousel, 3);
            assertEquals("tea", started(SoActivity.class).getStringExtra("name"));

            main.findViewById(R.id.xinping).performClick();
            Intent category = started(ClassProductActivity.class);
            assertEquals("21", category.getStringExtra("type"));
            // This button opens category 21 with an empty name.
            assertEquals("", category.getStringExtra("name"));
            main.findViewById(R.id.rexiao).performClick();
            // The sale page url is built on the app's host.
            assertEquals(host() + "files/sale.html", started(SaleActivity.class).getStringExtra("url"));
            main.findViewById(R.id.background).performClick();
            assertStarted(NewPingActivity.class);
            main.findViewById(R.id.so).performClick();
            assertStarted(SoActivity.class);

            tapRow((RecyclerView) main.findViewById(R.id.wntj), 0);
            assertNotNull(started(ProductActivity.class).getStringExtra("productId"));
        } finally {
            store(db -> db.table("home_banners").remove(search));
        }
    }

    @Test
    public void loadMoreAppendsTheNextHotPageAndRefreshStartsOver() {
        List<JSONObject> extra = new ArrayList<>();
        JSONObject model = store(db -> db.find("products", "product_id", 101));
        // 21 copies of product 101 with new ids join the 3 seeded hot goods, making 24. With pages
        // of 20, the first page shows 20 and load more adds the remaining 4.
        for (int i = 0; i < 21; i++) {
            JSONObject p = model.clone();
            p.put("product_id", 9100 + i);
            p.put("en_name", "Extra soda " + i);
            p.put("sale_num", 1000 - i);
            extra.add(p);
        }
        store(db -> db.table("products").addAll(extra));
        try {
            MainActivity main = openHome();
            RecyclerView hot = main.findViewById(R.id.rxsp);
            waitUntil("first hot page", () -> hot.getAdapter().getItemCount() == 20);
            // HomeFragment is the main screen's first fragment. Load more and refresh are called
            // directly rather than through a swipe.
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
            home.onLoadMore();
            waitUntil("second hot page", () -> hot.getAdapter().getItemCount() == 24);
            home.onRefresh();
            // The success toast appears at once, while the reload of page one is awaited.
            assertEquals(main.getString(R.string.refresh_success), ShadowToast.getTextOfLatestToast());
            waitUntil("first page again", () -> hot.getAdapter().getItemCount() == 20);
        } finally {
            store(db -> db.table("products").removeAll(extra));
        }
    }

    @Test
    public void cartButtonWithoutLoginOpensLogin() {
        MainActivity main = openHome();
        RecyclerView hot = main.findViewById(R.id.rxsp);
        tapRow(hot, 0);
        started(ProductActivity.class);
        // The row tap's ProductActivity intent has already been consumed, so the intent checked
        // next comes from the gwc button. With no token, that button opens login.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gwc).performClick();
        assertStarted(LoginActivity.class);
    }
}
