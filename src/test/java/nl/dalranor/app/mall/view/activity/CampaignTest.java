/*
 * Opens the campaign screens reached from the home page and checks their lists, the product and
 * search screens they start, and how the sale web page routes links. The flash-sale test relies on
 * seeded sessions: today's session has one good that can be bought, and the next session's good is
 * shown with its buy button disabled. The sale-page test calls the WebViewClient directly, so it
 * covers myshop link routing without a real page load.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.HomeFragmentTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The campaign screens the home page opens: new goods, flash sale, sale web page. */
public class CampaignTest extends AppTest {

    @Test
    public void newGoodsListOpensAProductAndTheSearch() {
        // An empty token runs the list without a signed-in user.
        app().setToken("");
        NewPingActivity a = open(NewPingActivity.class);
        RecyclerView list = a.findViewById(R.id.pull_recyc);
        // The adapter fills asynchronously, so at least three rows must arrive before row 0 is
        // tapped.
        waitUntil("new goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertTrue(shows(a, "Hand-made noodles"));
        HomeFragmentTest.tapRow(list, 0);
        assertNotNull(started(ProductActivity.class).getStringExtra("productId"));
        a.findViewById(R.id.so).performClick();
        started(SoActivity.class);
        // After a further page is loaded and settled, the first page's product must still be on
        // screen, so loading more must not clear the list.
        a.onLoadMore();
        settle();
        assertTrue(shows(a, "Hand-made noodles"));
    }

    @Test
    public void flashSaleListsTheRunningSessionAndBuyOpensTheProduct() {
        SecKillActivity a = open(SecKillActivity.class);
        LinearLayout goods = a.findViewById(R.id.add_goods);
        // Exactly one child means the running session's single good has been inflated.
        waitUntil("session goods", () -> goods.getChildCount() == 1);
        assertTrue(shows(a, "Lychee soda"));
        assertTrue(shows(a, "Today's flash sale"));
        assertTrue(shows(a, "€0.79"));
        View buy = goods.getChildAt(0).findViewById(R.id.purchase);
        assertTrue(buy.isClickable());
        buy.performClick();
        assertEquals("108", started(ProductActivity.class).getStringExtra("productId"));

        // tomorrow's session: its goods are shown but cannot be bought yet
        ((LinearLayout) a.findViewById(R.id.add)).getChildAt(1).performClick();
        assertTrue(shows(a, "Seaweed crisps"));
        assertFalse(goods.getChildAt(0).findViewById(R.id.purchase).isClickable());
        assertEquals(a.getString(R.string.sysj), ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void salePageLinksOpenCategoryAndProductAndOtherLinksStayInThePage() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SaleActivity.class);
        i.putExtra("url", host() + "files/sale.html");
        SaleActivity a = open(SaleActivity.class, i);
        WebView web = a.findViewById(R.id.webview);
        assertEquals(host() + "files/sale.html", shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        // A myshop class link is consumed (true) and starts the category screen with type 21 and
        // an empty name, the same extras the empty-category tests build by hand.
        assertTrue(client.shouldOverrideUrlLoading(web, "myshop://class=21"));
        Intent category = started(ClassProductActivity.class);
        assertEquals("21", category.getStringExtra("type"));
        assertEquals("", category.getStringExtra("name"));
        assertTrue(client.shouldOverrideUrlLoading(web, "myshop://product=105"));
        assertEquals("105", started(ProductActivity.class).getStringExtra("productId"));

        // An ordinary link starts no activity and ends up loaded in the same WebView, whatever
        // shouldOverrideUrlLoading returns.
        client.shouldOverrideUrlLoading(web, host() + "files/other.html");
        assertNull(nextStarted());
        assertEquals(host() + "files/other.html", shadowOf(web).getLastLoadedUrl());
    }
}
