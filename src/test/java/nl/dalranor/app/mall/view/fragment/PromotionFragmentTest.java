/*
 * Opens MainActivity's promotion tab and checks its two lists. In the limited-time list, the
 * banner shows, a row tap opens ProductActivity and the cart button leads to LoginActivity. The
 * clearance list shows a single product with both of its prices.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.LoginActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;

import static org.junit.Assert.*;

public class PromotionFragmentTest extends AppTest {

    @Test
    public void limitedTimeAndClearanceTabsListTheirGoods() {
        app().setToken("");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.promotion).performClick();
        PromotionFragment promo = AllClassFragmentTest.fragment(main, PromotionFragment.class);
        RecyclerView list = promo.getView().findViewById(R.id.recyc);
        waitUntil("limited-time goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitUntil("banner", () -> promo.getView().findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        // Drains the intents started while the screen loaded, so the next nextStarted() returns
        // the one started by the row tap.
        while (nextStarted() != null) {
        }
        HomeFragmentTest.tapRow(list, 0);
        assertTrue(texts(list).contains("Dark soy sauce"));
        Intent product = nextStarted();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gwc).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The wait below relies on the clearance tab installing a new adapter, so a change of
        // adapter identity marks the moment its goods have arrived.
        RecyclerView.Adapter before = list.getAdapter();
        promo.getView().findViewById(R.id.rl_clear).performClick();
        waitUntil("clearance goods", () -> list.getAdapter() != before);
        // the near best-before product, at its discounted price over the struck-through one
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Chili oil"));
        assertTrue(texts(list).contains("€3.50"));
        assertTrue(texts(list).contains("€4.75"));
    }
}
