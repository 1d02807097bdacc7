/*
 * Adds goods to the cart from the home screen's hot and recommended lists and from the promotion
 * tab. Each add goes through the sheet that the row's cart button opens. The tests check that the
 * badge on the cart tab follows the cart. The stored cart line is awaited before the badge, since
 * both update asynchronously.
 */
package nl.dalranor.app.mall.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.view.DotView;

import static org.junit.Assert.*;

public class HomeAddToCartTest extends CartTestBase {

    /** The count on the cart tab of the bottom navigation. */
    private static String badge(MainActivity main) {
        ViewGroup item = main.findViewById(R.id.cart);
        for (int i = 0; i < item.getChildCount(); i++) {
            View v = item.getChildAt(i);
            // The badge is the DotView child of the cart tab. A hidden badge reads as empty, and
            // so does a tab without one.
            if (v instanceof DotView) return v.getVisibility() == View.VISIBLE ? ((DotView) v).getText().toString() : "";
        }
        return "";
    }

    @Test
    public void hotAndRecommendedSheetsAddToCartAndBadgeFollows() {
        signUp("cart-home@example.nl");
        MainActivity main = open(MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitUntil("hot goods", () -> shows(main, "Lychee soda"));
        tapInRow(root, R.id.rxsp, "Lychee soda", R.id.gwc);
        addThroughSheet(0, 2);
        waitForLine("10801", 3);
        waitUntil("badge 3", () -> "3".equals(badge(main)));

        tapInRow(root, R.id.wntj, "Mountain oolong tea", R.id.gwc);
        addThroughSheet(1, 0);
        waitForLine("10602", 1);
        // The badge counts units, not lines: 3 of the soda line plus 1 of the tea line makes 4.
        waitUntil("badge 4", () -> "4".equals(badge(main)));
    }

    @Test
    public void promotionSheetAddsToCartAndBadgeFollows() {
        signUp("cart-promotion@example.nl");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.promotion).performClick();
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromotionFragment).findFirst().get().getView();
        waitUntil("discounted goods", () -> listShows(root, R.id.recyc, "Dark soy sauce"));
        tapInRow(root, R.id.recyc, "Dark soy sauce", R.id.gwc);
        addThroughSheet(0, 1);
        waitForLine("10301", 2);
        waitUntil("badge 2", () -> "2".equals(badge(main)));
    }
}
