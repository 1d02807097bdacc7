/*
 * Robolectric tests that mount FindFragment, TrolleyFragmentTwo, AllGoodsFragment and
 * NewGoodsFragment directly in a host activity and drive them against the test backend. host swaps
 * a fragment into a given container and add places one on the activity's content view; both commit
 * synchronously, so getView can be used as soon as they return. The article test follows a list
 * tap into SaleActivity2, its WebView link routing, sharing and back; the cart test settles and
 * then empties a cart line; the grid test feeds goods and drags the grid upward to reach its
 * paging footer.
 */
package nl.dalranor.app.mall.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.FindDataBean;
import nl.dalranor.app.mall.model.fastBean.DataItem;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.activity.SaleActivity2;
import nl.dalranor.app.mall.view.activity.SettleAccountActivity;
import nl.dalranor.app.mall.view.activity.ShopActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fragments nothing adds (scope.md, UNREACHED), each hosted the way its code expects: FindFragment with its
 * articles in SaleActivity2, TrolleyFragmentTwo in ShopActivity, AllGoodsFragment and NewGoodsFragment in
 * ClassProductActivity.
 */
public class UnreachedFragmentsTest extends AppTest {

    private static <F extends Fragment> F host(FragmentActivity activity, int container, F fragment) {
        // replace first removes whatever fragment the container held.
        activity.getSupportFragmentManager().beginTransaction().replace(container, fragment).commitNow();
        return fragment;
    }

    private static <F extends Fragment> F add(FragmentActivity activity, F fragment) {
        // android.R.id.content is the activity's root content view, so the fragment sits alongside
        // the activity's own layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void findArticlesOpenInSaleActivity2WithItsLinksAndSharing() {
        // A bare FragmentActivity hosts FindFragment, since the fragment's own view supplies the
        // list.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = host(activity, android.R.id.content, new FindFragment());
        RecyclerView list = find.getView().findViewById(R.id.pull_recyc);
        JSONObject article = store(db -> db.table("articles").get(0));
        // The list is ready once its adapter holds the two expected articles.
        waitUntil("the articles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A layout pass attaches the rows, so texts sees the title and
        // findViewHolderForAdapterPosition(0) returns a holder.
        layout(list);
        assertTrue(texts(list).contains(article.getString("title")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(SaleActivity2.class.getName(), next.getComponent().getClassName());
        // The article travels as JSON text in the "json" extra and parses back into FindDataBean.
        FindDataBean bean = JSONObject.parseObject(next.getStringExtra("json"), FindDataBean.class);
        assertEquals(article.getString("title"), bean.getTitle());

        SaleActivity2 sale = open(SaleActivity2.class, next);
        WebView web = sale.findViewById(R.id.webview);
        // The page loaded is the test host followed by the article's url.
        assertEquals(host() + article.getString("url"), shadowOf(web).getLastLoadedUrl());
        // links in the page open the app's own screens
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "myshop://product=3"));
        // The product link opens ProductActivity with the value after "product=" as productId.
        Intent product = nextStarted();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("productId"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "myshop://class=2"));
        // A class link starts a screen with the value after "class=" as its "type" extra.
        assertEquals("2", nextStarted().getStringExtra("type"));

        sale.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Tapping a share target closes the sheet, and the share_fail toast follows.
        share.findViewById(R.id.wechat).performClick();
        assertFalse(share.isShowing());
        assertEquals(sale.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        sale.findViewById(R.id.iv_back).performClick();
        assertTrue(sale.isFinishing());
    }

    @Test
    public void trolleyFragmentTwoInTheShopActivitySettlesAndDeletes() {
        String email = "unreached-cart-two@example.nl";
        signUp(email);
        // The first SKU of the first product, so the cart line shows that product's en_name.
        String sku = store(db -> db.table("products").get(0).getJSONArray("goods").getJSONObject(0).getString("sku"));
        call("POST", "api/client/cart", "sku", sku, "qty", "2");
        ShopActivity shop = open(ShopActivity.class);
        TrolleyFragmentTwo cart = host(shop, R.id.fm, new TrolleyFragmentTwo());
        String name = store(db -> db.table("products").get(0).getString("en_name"));
        waitUntil("the cart line", () -> texts(cart.getView()).contains(name));
        Object user = store(db -> db.find("users", "email", email).get("id"));
        // The lines are read before anything is deleted and checked after the cart empties.
        List<JSONObject> lines = store(db -> db.findAll("cart", "u_id", user));

        cart.getView().findViewById(R.id.bt_jiesuan).performClick();
        Intent settle = null;
        // Polls for up to 15 000 ms, settling between checks, and stops at the first started
        // Intent.
        for (long end = System.currentTimeMillis() + 15000; settle == null && System.currentTimeMillis() < end; ) {
            settle();
            settle = nextStarted();
        }
        assertEquals(SettleAccountActivity.class.getName(), settle.getComponent().getClassName());

        // With tv_all tapped, the same bt_jiesuan tap now ends with the user's cart empty in the
        // store.
        cart.getView().findViewById(R.id.tv_all).performClick();
        cart.getView().findViewById(R.id.bt_jiesuan).performClick();
        waitUntil("the cart to be emptied", () -> store(db -> db.findAll("cart", "u_id", user).isEmpty()));
        // One SKU was posted, so the cart held exactly one line.
        assertEquals(1, lines.size());
        // the login button of an empty cart sends the user back to shopping
        waitUntil("the empty cart", () -> cart.getView().findViewById(R.id.rl_login).getVisibility() == View.VISIBLE);
        cart.getView().findViewById(R.id.bu_login).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void goodsGridsOpenInsideTheCategoryScreen() {
        ClassProductActivity category = open(ClassProductActivity.class,
                new Intent(app(), ClassProductActivity.class).putExtra("type", "2").putExtra("name", "Rice"));
        AllGoodsFragment all = add(category, new AllGoodsFragment());
        // setRecyc("999") is called on both grids before settle; the grids must still exist and
        // the activity keep running.
        all.setRecyc("999");
        NewGoodsFragment fresh = add(category, new NewGoodsFragment());
        fresh.setRecyc("999");
        settle();
        assertNotNull(all.getView().findViewById(R.id.recyc));
        assertNotNull(fresh.getView().findViewById(R.id.recyc));
        assertFalse(category.isFinishing());

        // A filled grid pulled up past its footer and let go loads the next page.
        fresh.showGoods(JSONObject.parseArray("[{\"product_id\": 101, \"cn_name\": \"Rice\", \"shop_id\": 1, \"hint\": \"\","
                + " \"spec\": [{\"spec_name\": \"1 kg\", \"spec_price\": \"2.00\", \"discount_price\": \"0.00\", \"num\": 5}]}]", DataItem.class));
        // One product with one spec fills the grid, giving a last row to pull past.
        RecyclerView grid = fresh.getView().findViewById(R.id.recyc);
        layout(grid);
        // All events share one timestamp, since only the positions matter here.
        long t = SystemClock.uptimeMillis();
        // At x 300: down at y 900, moves to 700 and 500, up at 500, a 400 px upward drag ending
        // with release.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_UP, 500}}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
        }
        TextView footer = grid.findViewById(R.id.load_tv);
        // The footer becomes visible and shows the loading label once the drag ends.
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("正在加载......", footer.getText().toString());
    }
}
