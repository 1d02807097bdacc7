package nl.dalranor.app.mall;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.fail;

/**
 * Helpers of the cart, checkout and payment job tests: the logged-in user's backend rows, tapping a
 * button in a list row, and choosing spec and quantity in an add-to-cart sheet.
 */
public abstract class CartTestBase extends AppTest {

    /** The logged-in user's backend row. */
    protected static JSONObject me() {
        return backend.store().userByToken(app().getToken());
    }

    /** The logged-in user's cart lines in the backend. */
    protected static List<JSONObject> cart() {
        return backend.store().findAll("cart", "u_id", me().get("id"));
    }

    /** The RecyclerView with this id under root, laid out tall enough to hold all its rows. */
    protected static RecyclerView list(View root, int id) {
        RecyclerView r = root.findViewById(id);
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

    /** In the add-to-cart sheet now shown: picks the spec at index spec, taps + plus times, then confirms. */
    protected static void addThroughSheet(int spec, int plus) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.recyc)).getChildAt(spec).performClick();
        for (int i = 0; i < plus; i++) d.findViewById(R.id.bt_add).performClick();
        d.findViewById(R.id.commit).performClick();
    }

    /** Waits until the user's cart holds qty of sku. */
    protected static void waitForLine(String sku, int qty) {
        waitUntil(qty + " x " + sku + " in the cart", () -> cart().stream()
                .anyMatch(c -> sku.equals(c.getString("sku")) && c.getIntValue("qty") == qty));
    }
}
