/*
 * Exercises the search screen: a typed or passed-in keyword, the results list, the history and
 * hot-keyword chip panels, and the refusal of a blank box. hasChip and tapChip scan a FlowLayout's
 * children as TextViews, matching their exact text. The first test relies on its own order,
 * because the history it clears is the one its own search recorded, and the hot chip it taps is
 * the keyword it searched.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.HomeFragmentTest;
import nl.dalranor.app.mall.view.view.FlowLayout;

import static org.junit.Assert.*;

public class SoActivityTest extends AppTest {

    /**
     * Every child is cast to TextView, so a panel holding any other view throws. Matching is exact
     * and case-sensitive.
     */
    static boolean hasChip(FlowLayout chips, String keyword) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(keyword)) return true;
        }
        return false;
    }

    static void tapChip(FlowLayout chips, String keyword) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals(keyword)) {
                chips.getChildAt(i).performClick();
                return;
            }
        }
        // Running out of children fails the test with the missing keyword instead of returning
        // quietly.
        fail("no chip " + keyword);
    }

    @Test
    public void searchRecordsHistoryWhichCanBeClearedAndHotKeywordsSearchAgain() {
        signUp("so-history@example.nl");
        JSONObject user = store(db -> db.find("users", "email", "so-history@example.nl"));
        SoActivity a = open(SoActivity.class);
        FlowLayout hot = a.findViewById(R.id.fl_hot);
        // The hot panel may stay empty when hot_searches has no rows, so the wait accepts either
        // outcome instead of timing out.
        waitUntil("hot keywords", () -> hot.getChildCount() > 0 || store(db -> db.table("hot_searches").isEmpty()));
        // Before any search there is no history, so the R.id.rl_near panel is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_near).getVisibility());

        ((EditText) a.findViewById(R.id.et_so)).setText("oolong");
        a.findViewById(R.id.iv_so).performClick();
        RecyclerView results = a.findViewById(R.id.recyc);
        waitUntil("results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertTrue(shows(a, "Mountain oolong tea"));
        // Exactly one searches row for this user shows that the search was recorded once under the
        // signed-up account.
        assertEquals(1, (int) store(db -> db.findAll("searches", "user_id", user.get("id")).size()));

        HomeFragmentTest.tapRow(results, 0);
        // The first result's row starts ProductActivity with product id "106" as a string extra.
        Intent product = nextStarted();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("106", product.getStringExtra("productId"));

        // focusing the box brings back the panels, with the keyword in the history
        a.findViewById(R.id.et_so).requestFocus();
        FlowLayout near = a.findViewById(R.id.fl_near);
        // A single search feeds both panels, so the keyword must appear as a history chip and
        // among the hot chips.
        waitUntil("history", () -> hasChip(near, "oolong") && hasChip(hot, "oolong"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_near).getVisibility());

        a.findViewById(R.id.tv_clear).performClick();
        waitUntil("history cleared", () -> a.findViewById(R.id.rl_near).getVisibility() == View.GONE);
        // Clearing removes the user's searches rows from the store, not just the chips on screen.
        assertTrue(store(db -> db.findAll("searches", "user_id", user.get("id")).isEmpty()));

        tapChip(hot, "oolong");
        assertEquals("oolong", ((EditText) a.findViewById(R.id.et_so)).getText().toString());
        // Tapping a hot chip fills the box and searches again, and the R.id.rl_hot panel hides
        // while results show.
        waitUntil("results again", () -> results.getAdapter().getItemCount() > 0 && a.findViewById(R.id.rl_hot).getVisibility() == View.GONE);
    }

    @Test
    public void aKeywordFromTheStarterSearchesAtOnceAndAnEmptyBoxIsRefused() {
        // An empty token runs the screen without a logged-in user. The "name" extra makes it
        // search at once, with the hot panel already hidden.
        app().setToken("");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SoActivity.class);
        i.putExtra("name", "soy");
        SoActivity a = open(SoActivity.class, i);
        waitUntil("soy results", () -> shows(a, "Dark soy sauce"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_hot).getVisibility());

        ((EditText) a.findViewById(R.id.et_so)).setText("   ");
        // A box holding only spaces counts as empty. The R.string.spmz toast appears and the
        // earlier results stay on screen.
        a.findViewById(R.id.iv_so).performClick();
        assertEquals(a.getString(R.string.spmz), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(a, "Dark soy sauce"));

        ((EditText) a.findViewById(R.id.et_so)).setText("nothing-like-this");
        // A keyword that matches nothing shows R.id.empty_view instead of results.
        a.findViewById(R.id.iv_so).performClick();
        waitUntil("empty view", () -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
