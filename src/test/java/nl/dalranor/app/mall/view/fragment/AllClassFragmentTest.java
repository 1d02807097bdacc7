/*
 * Checks the categories tab of the main screen. Tapping a sub-category row opens
 * ClassProductActivity with its type, name, id and the category tree as json. Switching the inner
 * pager to shops lets the tapped shop open ShopIndexActivity. fragment() finds fragments that are
 * nested inside one another by searching every fragment manager.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;

import static org.junit.Assert.*;

public class AllClassFragmentTest extends AppTest {

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // This is a breadth-first search. The children of each visited fragment are appended while
        // the list is walked, and the loop rereads size() each round, so those children are
        // visited too. If nothing matches, the test fails.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void categoriesTabOpensTheGoodsOfASubCategoryAndShopsTabOpensAShop() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.fl).performClick();
        ProductClassFragment classes = fragment(main, ProductClassFragment.class);
        RecyclerView tree = classes.getView().findViewById(R.id.recyc);
        waitUntil("category tree", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);
        assertTrue(shows(main, "Food"));
        assertTrue(shows(main, "Rice and noodles"));
        // Drains the intents started while the screen loaded, so started() later sees only what
        // the taps start.
        while (nextStarted() != null) {
        }

        // Row 0 holds its own nested list of sub-categories, and row 1 of that list is the one
        // opened.
        HomeFragmentTest.tapRow(tree, 0);
        RecyclerView food = tree.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyc);
        HomeFragmentTest.tapRow(food, 1);
        Intent goods = started(ClassProductActivity.class);
        assertEquals("12", goods.getStringExtra("type"));
        assertEquals("Sauces and spices", goods.getStringExtra("name"));
        assertEquals(1, goods.getIntExtra("id", 0));
        // The json extra carries the whole tree, as shown by another top category's name appearing
        // in it.
        assertTrue(goods.getStringExtra("json").contains("Snacks"));

        main.findViewById(R.id.indicator);
        ((android.support.v4.view.ViewPager) fragment(main, AllClassFragment.class).getView().findViewById(R.id.pager)).setCurrentItem(1);
        // Page 1 of the inner pager is the shop list. Its grid holds three shops, and row 2 opens
        // shop 3.
        ShopClassFragment shops = fragment(main, ShopClassFragment.class);
        RecyclerView grid = shops.getView().findViewById(R.id.recyc);
        waitUntil("shops", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        HomeFragmentTest.tapRow(grid, 2);
        assertEquals(3, started(ShopIndexActivity.class).getIntExtra("shopId", 0));
    }
}
