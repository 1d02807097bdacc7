/*
 * Drives the shop list and a single shop's page in Robolectric, checking what they show against
 * the store and which activities they start. The static helpers build the intent ShopIndexActivity
 * is opened with, wait for its goods list, and reach the follow button in its header row. The
 * tests follow a shop, reopen it, and then work the pull-to-refresh head with synthetic touches.
 * Those touches must go pull then release, because only pull sends the ACTION_DOWN that release
 * ends. An id with no shop must end in a toast.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.HomeFragmentTest;

import static org.junit.Assert.*;

public class ShopsTest extends AppTest {

    /**
     * The shop id travels as an int extra under "shopId", so tests read it back with getIntExtra
     * and a default of 0.
     */
    static Intent shop(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopIndexActivity.class);
        i.putExtra("shopId", id);
        return i;
    }

    /** The shop page's goods list once the header and goods have arrived. */
    static RecyclerView goods(ShopIndexActivity a, int rows) {
        RecyclerView list = a.findViewById(R.id.pull_recyc);
        // The adapter may still be null just after the activity opens, so it is checked before the
        // item count. At least rows items are required before the list is returned.
        waitUntil("shop goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        HomeFragmentTest.tapRow(list, 0);
        return list;
    }

    /** The follow button of the shop header (row 1: row 0 is the pull-to-refresh head). */
    static TextView follow(RecyclerView list) {
        // Position 1 must already have a view holder. If the header row is not laid out,
        // findViewHolderForAdapterPosition returns null and this line throws.
        return list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add);
    }

    @Test
    public void shopListOpensAShopAndItsShowcaseProducts() {
        ShopListActivity a = open(ShopListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyc);
        // The list must hold exactly three shops. Row 2 is the one whose shop area later starts
        // ShopIndexActivity with shop id 3.
        waitUntil("shops", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        HomeFragmentTest.tapRow(list, 2);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(row).contains("Tulip Tea House"));
        ImageView logo = row.findViewById(R.id.log);
        waitUntil("shop logo", () -> logo.getDrawable() != null);
        LinearLayout tiles = row.findViewById(R.id.add);
        // Each shop row carries its showcase products as the children of R.id.add. The first
        // tile's price is shown with a euro sign and two decimals.
        assertEquals(3, tiles.getChildCount());
        assertEquals("€12.90", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        // Tapping the shop area starts the shop page with the id as an int extra. Tapping a tile
        // starts the product page with the id as a string extra.
        row.findViewById(R.id.shop).performClick();
        assertEquals(3, started(ShopIndexActivity.class).getIntExtra("shopId", 0));
        tiles.getChildAt(0).performClick();
        assertEquals("106", started(ProductActivity.class).getStringExtra("productId"));

        // R.id.bt_so starts SoActivity and R.id.rl_msg starts InfoListActivity, while
        // R.id.iv_hongbao starts nothing and only finishes the list.
        a.findViewById(R.id.bt_so).performClick();
        started(SoActivity.class);
        a.findViewById(R.id.rl_msg).performClick();
        started(InfoListActivity.class);
        a.findViewById(R.id.iv_hongbao).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shopPageListsItsGoodsAndFollowsTheShop() {
        // Following writes a favorites row tied to the user's id, which is looked up below through
        // this email, so a signed-up user is needed.
        signUp("shop-follow@example.nl");
        ShopIndexActivity a = open(ShopIndexActivity.class, shop(3));
        RecyclerView list = goods(a, 3);
        View header = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Tulip Tea House", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(texts(list).contains("Mountain oolong tea"));
        assertEquals(a.getString(R.string.sc), follow(list).getText().toString());

        follow(list).performClick();
        // The label changes from R.string.sc to R.string.ysc only after the answer arrives, which
        // is why the test waits here instead of asserting. The latest toast then reads
        // R.string.sccg.
        waitUntil("followed", () -> a.getString(R.string.ysc).equals(follow(list).getText().toString()));
        assertEquals(a.getString(R.string.sccg), ShadowToast.getTextOfLatestToast());
        assertNotNull(store(db -> db.find("favorites", "user_id", db.find("users", "email", "shop-follow@example.nl").get("id"))));

        // a second tap on a followed shop only says so
        int favorites = store(db -> db.table("favorites").size());
        // The favorites count was taken before this tap, so an equal count afterwards proves no
        // duplicate row. settle() lets any pending answer land before the count is read again.
        follow(list).performClick();
        settle();
        assertEquals(favorites, (int) store(db -> db.table("favorites").size()));
        assertEquals(a.getString(R.string.ysc), ShadowToast.getTextOfLatestToast());

        // Row 2 is the first goods row, after the head (0) and the shop header (1).
        HomeFragmentTest.tapRow(list, 2);
        assertNotNull(started(ProductActivity.class).getStringExtra("productId"));

        // opened again, the page knows the shop is followed
        ShopIndexActivity again = open(ShopIndexActivity.class, shop(3));
        RecyclerView pulled = goods(again, 3);
        assertEquals(again.getString(R.string.ysc), follow(pulled).getText().toString());

        // pulled down at the top: a short pull springs back, a long one shows the head and reloads the page
        RecyclerView.Adapter loaded = pulled.getAdapter();
        // The adapter captured above lets the test detect a reload by identity. A reload installs
        // a new adapter, while a spring-back keeps the old one.
        View head = pulled.findViewHolderForAdapterPosition(0).itemView;
        // A 60-pixel pull opens the head past its collapsed height of at most 1 but stays short of
        // the release text. After release and settling, the head collapses and no reload happens.
        pull(pulled, 60);
        assertTrue(head.getLayoutParams().height > 1);
        assertEquals(again.getString(R.string.pull_to_refresh), texts(head).get(0));
        release(pulled, 60);
        settle();
        assertTrue(head.getLayoutParams().height <= 1);
        assertSame(loaded, pulled.getAdapter());
        // A 300-pixel pull reaches R.string.release_to_refresh and releasing shows
        // R.string.refreshing. Once the new adapter arrives, the head is back to
        // R.string.pull_to_refresh and collapsed.
        pull(pulled, 300);
        assertEquals(again.getString(R.string.release_to_refresh), texts(head).get(0));
        release(pulled, 300);
        assertEquals(again.getString(R.string.refreshing), texts(head).get(0));
        waitUntil("the page asked again", () -> pulled.getAdapter() != loaded);
        assertEquals(again.getString(R.string.pull_to_refresh), texts(head).get(0));
        assertTrue(head.getLayoutParams().height <= 1);
    }

    /**
     * Every event uses downTime and eventTime 0, x fixed at 540 and metaState 0. Only the action
     * and y vary.
     */
    private static void touch(RecyclerView list, int action, int y) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 540, y, 0));
    }

    /** Touches the list's top row and drags down by the distance, in steps. */
    private static void pull(RecyclerView list, int distance) {
        touch(list, MotionEvent.ACTION_DOWN, 10);
        // Moves go in 10-pixel steps from y 10 through 10 + distance inclusive. A pull of 60
        // therefore sends seven moves, at 10, 20 and so on up to 70.
        for (int y = 10; y <= 10 + distance; y += 10) touch(list, MotionEvent.ACTION_MOVE, y);
    }

    private static void release(RecyclerView list, int distance) {
        // The finger lifts where the last move ended, 10 + distance, so the release adds no travel
        // of its own.
        touch(list, MotionEvent.ACTION_UP, 10 + distance);
    }

    @Test
    public void anUnknownShopIsReported() {
        // The store has no shop with this id, so the page must answer with a toast rather than
        // goods.
        open(ShopIndexActivity.class, shop(77));
        waitUntil("refusal", () -> "This shop does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }
}
