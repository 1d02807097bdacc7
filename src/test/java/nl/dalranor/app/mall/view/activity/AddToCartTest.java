/*
 * Signs up a fresh user for each test, so no cart is shared between them. Each test opens one of
 * five screens that offer an add-to-cart sheet and adds through that sheet. It then waits for the
 * matching line to appear in the cart. The product screen also checks the cart badge and a refusal
 * above stock. Every test waits for its screen's goods to show before tapping, because they arrive
 * asynchronously.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class AddToCartTest extends CartTestBase {

    /**
     * Builds an explicit intent for the activity class, so extras can be chained onto it before
     * opening.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void productSheetAddsChosenSpecAndQuantityAndBadgeFollows() {
        signUp("cart-product@example.nl");
        ProductActivity a = open(ProductActivity.class, intent(ProductActivity.class).putExtra("productId", "101"));
        // Either the English or the Chinese product name counts, so the test passes in whichever
        // language the app shows.
        waitUntil("product", () -> shows(a, "Long-grain rice") || shows(a, "长粒香米"));
        a.findViewById(R.id.tv_add_gwc).performClick();
        // Across these tests the expected quantity is one more than the second argument: 2 here
        // leads to a line of 3, 1 to 2, and 0 to 1.
        addThroughSheet(1, 2);
        waitForLine("10105", 3);
        TextView badge = a.findViewById(R.id.tv_count);
        // The badge is read from its TextView text and must follow the cart's new quantity of 3.
        waitUntil("badge 3", () -> "3".equals(badge.getText().toString()));
    }

    @Test
    public void productSheetRefusesMoreThanTheStock() {
        signUp("cart-stock@example.nl");
        ProductActivity a = open(ProductActivity.class, intent(ProductActivity.class).putExtra("productId", "104"));
        waitUntil("product", () -> shows(a, "Chili oil") || shows(a, "辣椒油"));
        a.findViewById(R.id.tv_add_gwc).performClick();
        // Asks for more than the sheet allows. The refusal is awaited as a toast mentioning 6.
        addThroughSheet(0, 6);
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("6"));
        // After the refusal the cart must hold no line at all.
        assertTrue(cart().isEmpty());
    }

    @Test
    public void categorySheetAddsToCart() {
        signUp("cart-category@example.nl");
        ClassProductActivity a = open(ClassProductActivity.class, intent(ClassProductActivity.class)
                .putExtra("type", "12").putExtra("name", "Sauces").putExtra("id", 1).putExtra("json", "[]"));
        waitUntil("goods", () -> shows(a, "Dark soy sauce") || shows(a, "浓口酱油"));
        // Taps the add button inside the list row whose text contains "soy", rather than at a
        // fixed position.
        tapInRow(a.getWindow().getDecorView(), R.id.pull_recyc, "soy", R.id.gwc);
        addThroughSheet(1, 1);
        waitForLine("10302", 2);
    }

    @Test
    public void searchSheetAddsToCart() {
        signUp("cart-search@example.nl");
        SoActivity a = open(SoActivity.class, intent(SoActivity.class).putExtra("name", "noodles"));
        waitUntil("results", () -> shows(a, "Hand-made noodles") || shows(a, "手工面条"));
        tapInRow(a.getWindow().getDecorView(), R.id.recyc, "noodles", R.id.gwc);
        // The search screen's list uses the recyc id, not pull_recyc as on the other screens.
        addThroughSheet(0, 0);
        waitForLine("10201", 1);
    }

    @Test
    public void newGoodsSheetAddsToCart() {
        signUp("cart-new@example.nl");
        NewPingActivity a = open(NewPingActivity.class);
        waitUntil("new goods", () -> shows(a, "Seaweed crisps") || shows(a, "海苔脆片"));
        tapInRow(a.getWindow().getDecorView(), R.id.pull_recyc, "Seaweed", R.id.gwc);
        addThroughSheet(1, 1);
        waitForLine("10502", 2);
    }

    @Test
    public void shopSheetAddsToCart() {
        signUp("cart-shop@example.nl");
        // shopId is an int extra, matching what the notification receiver sends.
        ShopIndexActivity a = open(ShopIndexActivity.class, intent(ShopIndexActivity.class).putExtra("shopId", 3));
        waitUntil("shop goods", () -> shows(a, "Mountain oolong tea") || shows(a, "高山乌龙茶"));
        tapInRow(a.getWindow().getDecorView(), R.id.pull_recyc, "oolong", R.id.gwc);
        addThroughSheet(1, 0);
        waitForLine("10602", 1);
    }
}
