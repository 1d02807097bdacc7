/*
 * Drives the review flow end to end with OrderTestBase's order helpers. Received orders are listed
 * on the to-review tab of OrderStatActivity. A row's left button starts OrderEvaluateActivity with
 * the gather id, and the first item's rating block is filled with stars, text and one picked photo
 * before it is committed. The second test commits with the defaults and then commits again, to
 * check that the backend refuses the repeat. Results are checked both on the screens and through
 * store(), which reads the backend's tables, such as evaluations and uploads, directly.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.WaitEvaluateFragment;
import nl.dalranor.app.mall.view.view.StarCommentView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderEvaluateActivityTest extends OrderTestBase {

    /** The rating block of the first item on the screen. */
    private static View firstItem(OrderEvaluateActivity rate) {
        // Waits until the adapter has rows, then lays out the list so that child 0 exists.
        // RecyclerView creates child views only during layout, so without it getChildAt(0) would
        // have nothing to return. The rating block is the first child of that row's add container.
        RecyclerView list = rate.findViewById(R.id.recyc);
        waitUntil("the items to rate", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        ViewGroup add = list.getChildAt(0).findViewById(R.id.add);
        return add.getChildAt(0);
    }

    /** A small PNG in the app's files, as the picker would hand back. */
    private static String picture() throws Exception {
        // Writes a fixed byte sequence into the app's files directory and returns its absolute
        // path, the form in which the select_result list carries a picked photo.
        File f = new File(app().getFilesDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
                    0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0x1f, 0x15, (byte) 0xc4, (byte) 0x89});
        }
        return f.getAbsolutePath();
    }

    @Test
    public void reviewWithStarsTextAndPhotoThenTheNextOrder() throws Exception {
        // Two received orders are set up so that, once the first is reviewed, the success screen
        // still has one left to offer.
        JSONObject first = received(placeOrder("rate1@example.com", "10302", 1));
        JSONObject second = received(order("10201", 1));
        // PAGE 3 is the index this test passes to land on the orders awaiting review. The fragment
        // is then found among the manager's fragments by its type, not by its position.
        OrderStatActivity orders = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 3));
        Fragment tab = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof WaitEvaluateFragment) tab = f;
        }
        RecyclerView rows = tab.getView().findViewById(R.id.recyc);
        waitUntil("the orders to review", () -> rowWith(rows, first.getString("gather_sn")) != null);
        assertNotNull(rowWith(rows, second.getString("gather_sn")));
        rowWith(rows, first.getString("gather_sn")).findViewById(R.id.bt_left).performClick();
        // The click only records the started intent. The test checks that it carries the gather id
        // as orderId and then opens the screen itself.
        Intent next = nextStarted();
        assertEquals(first.getString("gather_id"), next.getStringExtra("orderId"));

        OrderEvaluateActivity rate = open(OrderEvaluateActivity.class, next);
        View item = firstItem(rate);
        ((StarCommentView) item.findViewById(R.id.iv_star)).setRating(4);
        ((EditText) item.findViewById(R.id.et_evalue)).setText("Rich and not too salty");
        // tv_1 starts the photo picker. Its answer is fed back through receiveResult as RESULT_OK
        // with a select_result list holding the one path from picture().
        item.findViewById(R.id.tv_1).performClick();
        Intent picker = nextStarted();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture());
        shadowOf(rate).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // Both conditions must hold: the backend has stored an upload, and the ImageCase list has
        // reached two entries. The saved review later holds only one image, so only one of those
        // two entries is sent as a photo.
        waitUntil("the photo upload", () -> store(db -> db.table("uploads").size()) > 0
                && ((nl.dalranor.app.mall.view.view.ImageCase) item.findViewById(R.id.iv_camera)).getUrlList().size() == 2);
        rate.findViewById(R.id.bt_commit).performClick();
        // The commit is asynchronous, so the test polls the evaluations table for a row with this
        // gather id rather than reading the screen.
        waitUntil("the review", () -> !store(db -> db.findAll("evaluations", "gather_id", first.get("gather_id")).isEmpty()));
        JSONObject review = store(db -> db.findAll("evaluations", "gather_id", first.get("gather_id")).get(0));
        // The 4 stars set above come back as product_score 4. The stored image is the server
        // address under host() + "uploads/", not the local file path.
        assertEquals(4, review.getIntValue("product_score"));
        assertEquals("Rich and not too salty", review.getString("content"));
        assertEquals(1, review.getJSONArray("images").size());
        assertTrue(review.getJSONArray("images").getString(0).startsWith(host() + "uploads/"));
        // first is not reloaded here, so this assertion relies on received() returning the stored
        // record that the backend itself marks as reviewed.
        assertEquals(1, first.getIntValue("is_evaluate"));

        // The success screen is started asynchronously after the commit, so nextStarted is only
        // read once an intent is waiting.
        waitUntil("the next orders to review", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent done = nextStarted();
        assertEquals(EvoluateOkActivity.class.getName(), done.getComponent().getClassName());
        EvoluateOkActivity ok = open(EvoluateOkActivity.class, done);
        // The success screen lists the orders still to be reviewed: the second order appears and
        // the first is gone.
        waitUntil("the next order to review", () -> shows(ok, second.getString("gather_sn")));
        assertFalse(shows(ok, first.getString("gather_sn")));
        // bt_right finishes the screen with result code 2. The test hands that result back to the
        // rating screen, which then loads the second order's items.
        ok.findViewById(R.id.bt_right).performClick();
        assertTrue(ok.isFinishing());
        assertEquals(2, shadowOf(ok).getResultCode());
        shadowOf(rate).receiveResult(done, 2, shadowOf(ok).getResultIntent());
        waitUntil("the second order's items", () -> shows(rate, "Hand-made noodles"));

        // The new review's text must also appear under the review tab (ll_pj) of the product page.
        ProductActivity product = open(ProductActivity.class, new Intent(app(), ProductActivity.class).putExtra("productId", "103"));
        settle();
        product.findViewById(R.id.ll_pj).performClick();
        waitUntil("the review on the product page", () -> shows(product, "Rich and not too salty"));
    }

    @Test
    public void reviewingTwiceIsRefused() {
        // This test never touches the stars or the text, so the commit sends the defaults: score 5
        // and the haoping string as content.
        JSONObject g = received(placeOrder("rate2@example.com", "10201", 1));
        OrderEvaluateActivity rate = open(OrderEvaluateActivity.class, new Intent(app(), OrderEvaluateActivity.class)
                .putExtra("orderId", g.getString("gather_id")));
        firstItem(rate);
        rate.findViewById(R.id.bt_commit).performClick();
        // g is not reloaded, so the wait relies on it being the stored record the backend updates.
        waitUntil("the review", () -> g.getIntValue("is_evaluate") == 1);
        JSONObject review = store(db -> db.findAll("evaluations", "gather_id", g.get("gather_id")).get(0));
        assertEquals(5, review.getIntValue("product_score"));
        assertEquals(rate.getString(R.string.haoping), review.getString("content"));

        // A second commit on the same screen must be refused with a toast, and the evaluations
        // table must keep exactly one row for this gather.
        rate.findViewById(R.id.bt_commit).performClick();
        waitUntil("the refusal", () -> "This item has already been reviewed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) store(db -> db.findAll("evaluations", "gather_id", g.get("gather_id")).size()));
    }
}
