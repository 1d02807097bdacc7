/*
 * Tests the category goods screen: loading a sub-category, sorting by price, switching
 * sub-category through a panel, and the cases with no sub-categories or no goods. riceAndNoodles
 * builds the intent a sub-category tap sends, with the sibling list as JSON. names lays the
 * RecyclerView out at a fixed size so its rows can be read as child views. The sort rows and the
 * sub-category rows share one LinearLayout, add, which choose searches by label.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class ClassProductActivityTest extends AppTest {

    /** The intent ClassItemAdapter builds for sub-category 11 (Rice and noodles) of Food (1). */
    static Intent riceAndNoodles() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassProductActivity.class);
        i.putExtra("type", "11");
        // Three sibling sub-categories are passed here; the panel later holds four rows, the extra
        // one being the all choice.
        i.putExtra("json", "[{\"category_id\":11,\"cn_name\":\"Rice and noodles\",\"icon\":\"\",\"status\":false},"
                + "{\"category_id\":12,\"cn_name\":\"Sauces and spices\",\"icon\":\"\",\"status\":false},"
                + "{\"category_id\":13,\"cn_name\":\"Snacks\",\"icon\":\"\",\"status\":false}]");
        i.putExtra("name", "Rice and noodles");
        i.putExtra("id", 1);
        return i;
    }

    static List<String> names(RecyclerView list) {
        // Measuring and laying out makes the adapter's rows bound child views. The AT_MOST height
        // of 20000 px lets many rows fit, but rows beyond it would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_shop_name);
            // Children without a tv_shop_name view are skipped rather than causing a failure.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** Taps the row of the open sort / sub-category panel whose label is text. */
    static void choose(ClassProductActivity a, String text) {
        LinearLayout panel = a.findViewById(R.id.add);
        for (int i = 0; i < panel.getChildCount(); i++) {
            View row = panel.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        // The failure lists the labels actually present, which shows at once when a label no
        // longer matches.
        fail("no row " + text + " in " + texts(panel));
    }

    @Test
    public void goodsOfACategorySortAndSwitchSubCategory() {
        ClassProductActivity a = open(ClassProductActivity.class, riceAndNoodles());
        RecyclerView list = a.findViewById(R.id.pull_recyc);
        waitUntil("goods", () -> names(list).size() == 2);
        assertEquals("Rice and noodles", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        a.findViewById(R.id.tv_sort).performClick();
        // The sort panel has six rows, two of them the jgsx and jgjx price orders.
        assertEquals(6, ((LinearLayout) a.findViewById(R.id.add)).getChildCount());
        choose(a, a.getString(R.string.jgsx));
        // With two goods, ascending puts Hand-made noodles first and descending reverses the pair,
        // so the order itself proves the sort.
        waitUntil("price low to high", () -> names(list).equals(java.util.Arrays.asList("Hand-made noodles", "Long-grain rice")));
        a.findViewById(R.id.tv_sort).performClick();
        choose(a, a.getString(R.string.jgjx));
        waitUntil("price high to low", () -> names(list).equals(java.util.Arrays.asList("Long-grain rice", "Hand-made noodles")));

        // rl_name fills the same add panel with sub-category rows in place of the sort rows.
        a.findViewById(R.id.rl_name).performClick();
        assertEquals(4, ((LinearLayout) a.findViewById(R.id.add)).getChildCount());
        choose(a, "Sauces and spices");
        waitUntil("sauces", () -> names(list).size() == 2 && names(list).contains("Chili oil"));
        assertEquals("Sauces and spices", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        a.findViewById(R.id.rl_name).performClick();
        assertEquals(4, ((LinearLayout) a.findViewById(R.id.add)).getChildCount());
        choose(a, a.getString(R.string.all));
        // The all row widens the list from one sub-category to the whole parent category, five
        // goods in the seed data.
        waitUntil("all of Food", () -> names(list).size() == 5);

        nl.dalranor.app.mall.view.fragment.HomeFragmentTest.tapRow(list, 1);
        Intent next = nextStarted();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCategoryOpenedFromABannerHasNoSubCategoriesToChoose() {
        // Without json or id extras there are no sub-categories, so tapping the name only toasts
        // "no more" and the panel stays hidden.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassProductActivity.class);
        i.putExtra("type", "21");
        i.putExtra("name", "");
        ClassProductActivity a = open(ClassProductActivity.class, i);
        RecyclerView list = a.findViewById(R.id.pull_recyc);
        waitUntil("tea", () -> names(list).size() == 2);
        a.findViewById(R.id.rl_name).performClick();
        assertEquals("no more", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.add).getVisibility());
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyImage() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassProductActivity.class);
        i.putExtra("type", "31");
        i.putExtra("name", "");
        // Takes product 109 off sale so category 31 has no goods; the finally block restores it so
        // later tests on the shared store still see it.
        store(db -> db.find("products", "product_id", 109).put("is_sale", 0));
        try {
            ClassProductActivity a = open(ClassProductActivity.class, i);
            waitUntil("empty image", () -> a.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, a.findViewById(R.id.pull_recyc).getVisibility());
        } finally {
            store(db -> db.find("products", "product_id", 109).put("is_sale", 1));
        }
    }
}
