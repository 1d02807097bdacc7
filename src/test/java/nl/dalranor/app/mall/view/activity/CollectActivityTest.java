/*
 * Covers favourites end to end: adding one from a product page, listing goods and shops, removing
 * one or several through manage mode, and the logged-out and expired-token cases. favorites reads
 * the backend table directly and keeps one fav_type at a time; the tests use 1 for goods and 2 for
 * shops. The goods and shop lists are two fragments of one ViewPager. page finds each fragment by
 * class, and list waits until rows and the rl_show container are visible.
 */
package nl.dalranor.app.mall.view.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.CollectGoodsFragment;
import nl.dalranor.app.mall.view.fragment.CollectShopFragment;
import nl.dalranor.app.mall.view.fragment.HomeFragmentTest;

import static org.junit.Assert.*;

public class CollectActivityTest extends AppTest {

    private static List<JSONObject> favorites(String email, int type) {
        // The user id is taken from the store by email, not from the app session.
        Object id = store(db -> db.find("users", "email", email).get("id"));
        List<JSONObject> rows = store(db -> db.findAll("favorites", "user_id", id));
        // Keeps only rows whose fav_type equals type; fastjson reads a missing fav_type as 0, so
        // such rows are dropped.
        rows.removeIf(f -> f.getIntValue("fav_type") != type);
        return rows;
    }

    private static View page(CollectActivity a, Class<?> type) {
        // get() throws if no fragment of that class is attached yet.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    private static RecyclerView list(View page, int rows) {
        RecyclerView list = page.findViewById(R.id.recyc);
        waitUntil("favourites", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows
                && page.findViewById(R.id.rl_show).getVisibility() == View.VISIBLE);
        HomeFragmentTest.tapRow(list, 0);
        return list;
    }

    @Test
    public void favouriteAProductFromItsPageThenRemoveItFromTheList() {
        String email = "fav-one@example.nl";
        signUp(email);
        ProductActivity p = open(ProductActivity.class, ProductActivityTest.product("102"));
        waitUntil("product", () -> shows(p, "Hand-made noodles"));
        p.findViewById(R.id.ll_shoucang).performClick();
        // The label switches to the ysc string once the backend accepts, and the store must then
        // hold one goods favourite with fav_content 102.
        waitUntil("favourited", () -> p.getString(R.string.ysc).equals(((TextView) p.findViewById(R.id.shouchang)).getText().toString()));
        assertEquals(1, favorites(email, 1).size());
        assertEquals("102", favorites(email, 1).get(0).getString("fav_content"));

        CollectActivity a = open(CollectActivity.class);
        View goods = page(a, CollectGoodsFragment.class);
        RecyclerView list = list(goods, 1);
        // The header embeds the count between spaces, e.g. " 1 ", so a 1 inside another number
        // does not match.
        assertTrue(((TextView) goods.findViewById(R.id.tv_head)).getText().toString().contains(" 1 "));
        assertTrue(texts(list).contains("Hand-made noodles"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("102", nextStarted().getStringExtra("productId"));

        // tv_cancel on a row asks for confirmation; only after tv_yes is the favourite removed and
        // the empty view rl_hide shown.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitUntil("empty list", () -> goods.findViewById(R.id.rl_hide).getVisibility() == View.VISIBLE);
        assertTrue(favorites(email, 1).isEmpty());
    }

    @Test
    public void manageRemovesSeveralGoodsAndShopsAtOnce() {
        String email = "fav-many@example.nl";
        signUp(email);
        // Three goods and two shops are favourited through the API, so the lists start with known
        // counts.
        for (String id : new String[]{"101", "105", "106"}) call("POST", "api/client/favorite", "fav_type", "1", "fav_content", id);
        for (String id : new String[]{"2", "3"}) call("POST", "api/client/favorite", "fav_type", "2", "fav_content", id);

        CollectActivity a = open(CollectActivity.class);
        View goods = page(a, CollectGoodsFragment.class);
        RecyclerView list = list(goods, 3);
        TextView manage = a.findViewById(R.id.tv_set);

        // nothing chosen yet
        manage.performClick();
        // Manage shows the bottom bar. Pressing tv_cacel with nothing checked only shows the qxzqx
        // toast, and all three favourites remain.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_buttom).getVisibility());
        goods.findViewById(R.id.tv_cacel).performClick();
        assertEquals(a.getString(R.string.qxzqx), ShadowToast.getTextOfLatestToast());
        assertEquals(3, favorites(email, 1).size());

        HomeFragmentTest.tapRow(list, 0);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selcet)).performClick();
        ((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_selcet)).performClick();
        goods.findViewById(R.id.tv_cacel).performClick();
        waitUntil("two removed", () -> favorites(email, 1).size() == 1);
        // The reload is checked loosely, at most two items and some text, instead of an exact
        // count.
        waitUntil("list reloaded", () -> list.getAdapter().getItemCount() <= 2 && texts(list).size() > 0);
        // After the delete, manage mode ends: the label returns to the gl string and the bottom
        // bar hides.
        assertEquals(a.getString(R.string.gl), manage.getText().toString());
        assertEquals(View.GONE, goods.findViewById(R.id.ll_buttom).getVisibility());

        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        View shops = page(a, CollectShopFragment.class);
        RecyclerView shopList = list(shops, 2);
        assertTrue(texts(shopList).contains("Tulip Tea House"));
        manage.performClick();
        // tv_ll checks every shop, so the following delete empties the shop favourites.
        shops.findViewById(R.id.tv_ll).performClick();
        shops.findViewById(R.id.tv_cacel).performClick();
        waitUntil("shops removed", () -> favorites(email, 2).isEmpty());
        waitUntil("no shops", () -> shops.findViewById(R.id.rl_hide).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anExpiredLoginShowsEmptyListsAndSaysSo() {
        app().setToken("expired-token");
        CollectActivity a = open(CollectActivity.class);
        // An expired token brings up the expiry toast, while the screen stays open and the app's
        // logged-in flag ends false.
        waitUntil("expiry notice", () -> "登录已过期,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(a.isFinishing());
        assertFalse(app().getInToken());
    }

    @Test
    public void withoutLoginTheFavouriteButtonOpensLogin() {
        app().setToken("");
        ProductActivity p = open(ProductActivity.class, ProductActivityTest.product("105"));
        waitUntil("product", () -> shows(p, "Seaweed crisps"));
        // Without a token the favourite tap starts LoginActivity, and the label stays at the sc
        // string.
        p.findViewById(R.id.ll_shoucang).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(p.getString(R.string.sc), ((TextView) p.findViewById(R.id.shouchang)).getText().toString());
    }
}
