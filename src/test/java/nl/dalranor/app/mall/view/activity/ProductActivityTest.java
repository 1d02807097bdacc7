/*
 * Tests ProductActivity. The first test covers the detail page's name, price and cart badge, the
 * info fragment and its image browser, and the review tab with its photo viewer. The second covers
 * a review list longer than one load and the "no more" answer. The third covers an unknown product
 * while logged out. Reviews are inserted directly into the evaluations table and removed in a
 * finally block, so they never leak into other tests that share the store.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.view.fragment.CommentListFragment;
import nl.dalranor.app.mall.view.fragment.HomeFragmentTest;
import nl.dalranor.app.mall.view.fragment.ProductInfoFragment;

import static org.junit.Assert.*;

public class ProductActivityTest extends AppTest {

    /**
     * Builds the intent that opens the detail page for a product id. It has package access so
     * other tests can use it.
     */
    static Intent product(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class);
        i.putExtra("productId", id);
        return i;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds an evaluations row with ordered keys, a fixed spec, score 4 and a fixed creation
     * time. Each image name is prefixed with host(); with no names, images is an empty array.
     */
    private static JSONObject review(int id, String productId, String content, String... images) {
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("product_id", productId);
        e.put("spec_name", "100 g");
        JSONObject user = new JSONObject(true);
        user.put("name", "Reviewer " + id);
        user.put("header_img", "");
        e.put("user", user);
        e.put("content", content);
        e.put("product_score", 4);
        JSONArray imgs = new JSONArray();
        for (String img : images) imgs.add(host() + img);
        e.put("images", imgs);
        e.put("created_at", "2026-01-02 10:00:00");
        return e;
    }

    @Test
    public void detailShowsTheProductItsInfoImagesReviewsAndCartCount() {
        signUp("detail-count@example.nl");
        call("POST", "api/client/cart", "sku", "10601", "qty", "2", "version", "1.2.02");
        // The expected badge value is taken from the backend's carQty, not assumed from the
        // quantity of 2 just added.
        String count = String.valueOf(call("GET", "v1/ShopCar/carQty").get("data"));
        List<JSONObject> reviews = new ArrayList<>();
        reviews.add(review(9901, "106", "Fragrant and smooth", "files/product.png", "files/product-2.png"));
        reviews.add(review(9902, "106", "Good value"));
        store(db -> db.table("evaluations").addAll(reviews));
        try {
            ProductActivity a = open(ProductActivity.class, product("106"));
            View root = a.getWindow().getDecorView();
            // The product loads asynchronously, so the name is awaited before the price is read.
            waitUntil("product", () -> "Mountain oolong tea".equals(text(root, R.id.tv_name)));
            assertEquals("€12.90", text(root, R.id.tv_price));
            waitUntil("cart count", () -> count.equals(text(root, R.id.tv_count)));

            ProductInfoFragment info = (ProductInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
            View iv = info.getView();
            // The spec names are joined with each followed by a space, hence the trailing space.
            assertEquals("100 g 250 g ", text(iv, R.id.shop_guige));
            assertEquals("Netherlands", text(iv, R.id.shop_product));
            // Tapping the first detail image starts ImgBrowseActivity with an ImageListBean at
            // position 0, whose first URL ends in files/detail.png.
            HomeFragmentTest.tapRow(iv.findViewById(R.id.recyc), 0);
            ImageListBean images = started(ImgBrowseActivity.class).getParcelableExtra("data");
            assertEquals(0, images.getPosition());
            assertTrue(images.getList().get(0).endsWith("files/detail.png"));

            // ll_pj swaps the frame to CommentListFragment. settle lets that fragment transaction
            // run before the frame is read.
            a.findViewById(R.id.ll_pj).performClick();
            settle();
            CommentListFragment comments = (CommentListFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
            View cv = comments.getView();
            waitUntil("review count", () -> text(cv, R.id.tv_count).contains("(2)"));
            RecyclerView list = cv.findViewById(R.id.list_comment);
            HomeFragmentTest.tapRow(list, 0);
            assertTrue(texts(list).contains("Fragrant and smooth"));
            // newest first: the older review, with two photos, is the second row
            RecyclerView photos = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wr_img);
            // Tapping the second photo opens a viewer with two pages. Its indicator reads "2/2":
            // position 1 of 2, shown counting from one.
            HomeFragmentTest.tapRow(photos, 1);
            ImgBrowseActivity viewer = open(ImgBrowseActivity.class, started(ImgBrowseActivity.class));
            assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
            assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv));

            // ll_info puts ProductInfoFragment back in the frame, and rl_chakan starts
            // ShopActivity.
            a.findViewById(R.id.ll_info).performClick();
            settle();
            assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ProductInfoFragment);
            a.findViewById(R.id.rl_chakan).performClick();
            started(ShopActivity.class);
        } finally {
            // Runs even when an assertion fails, so the two inserted reviews never stay behind.
            store(db -> db.table("evaluations").removeAll(reviews));
        }
    }

    @Test
    public void reviewsBeyondTheFirstThreeFollowAndAskingForMoreSaysThereAreNoMore() {
        List<JSONObject> reviews = new ArrayList<>();
        // 33 reviews with ids 9910 to 9942, all for product 109.
        for (int i = 0; i < 33; i++) reviews.add(review(9910 + i, "109", "Steamer review " + i));
        store(db -> db.table("evaluations").addAll(reviews));
        try {
            ProductActivity a = open(ProductActivity.class, product("109"));
            waitUntil("product", () -> "Bamboo steamer".equals(text(a.getWindow().getDecorView(), R.id.tv_name)));
            a.findViewById(R.id.ll_pj).performClick();
            settle();
            View cv = a.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
            RecyclerView list = cv.findViewById(R.id.list_comment);
            // Both the header count and the adapter must reach 33, meaning every review is loaded
            // while the load-more row rl9 is still shown.
            waitUntil("all 33 reviews", () -> text(cv, R.id.tv_count).contains("(33)") && list.getAdapter().getItemCount() == 33);
            assertEquals(View.VISIBLE, cv.findViewById(R.id.rl9).getVisibility());

            // Asking for more turns the tv_pJia label into mypj and shows the mygd toast, while
            // the list stays at 33.
            cv.findViewById(R.id.rl9).performClick();
            waitUntil("no more", () -> a.getString(R.string.mypj).equals(text(cv, R.id.tv_pJia)));
            assertEquals(a.getString(R.string.mygd), ShadowToast.getTextOfLatestToast());
            assertEquals(33, list.getAdapter().getItemCount());
        } finally {
            store(db -> db.table("evaluations").removeAll(reviews));
        }
    }

    @Test
    public void anUnknownProductIsReportedAndWithoutLoginNoCartCountIsAsked() {
        // An empty token means no login, so the cart badge tv_count stays GONE while the unknown
        // product is refused.
        app().setToken("");
        ProductActivity a = open(ProductActivity.class, product("99999"));
        waitUntil("refusal", () -> "This product is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.tv_count).getVisibility());
    }
}
