/*
 * Exercises the card package screen: redeeming codes on its third tab, seeing coupons and cash
 * vouchers appear on the first two tabs, deleting a used coupon, and reading the terms tab. Redeem
 * codes are written straight into the backend store, and a running counter makes each one
 * distinct. Helpers read user_coupons and user_cash back to check what the backend granted. Tab
 * switches click the TabLayout's strip view and then settle, so the pager position and fragment
 * views are current before the assertions run.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class CardPackageActivityTest extends CartTestBase {

    /**
     * Static, so the counter keeps rising across tests in one run and codes such as TESTCOUPON1
     * and TESTCASH2 are not repeated.
     */
    private static int codes;

    /** A new unused redeem code in the backend for a coupon or cash template. */
    static String redeemCode(String kind, int config) {
        // The true argument makes fastjson keep the keys in insertion order.
        JSONObject r = new JSONObject(true);
        r.put("code", "TEST" + kind.toUpperCase() + (++codes));
        r.put("kind", kind);
        // Only the kind "cash" gets a cash_config_id; every other kind is stored as a coupon
        // template.
        r.put(kind.equals("cash") ? "cash_config_id" : "coupon_config_id", config);
        r.put("used", 0);
        store(db -> db.table("redeem_codes").add(r));
        return r.getString("code");
    }

    /** The user's coupons in the backend. */
    static List<JSONObject> coupons() {
        // Filters by the id of me(), the user the test signed up, so it is only meaningful after
        // signUp.
        return store(db -> db.findAll("user_coupons", "user_id", me().get("id")));
    }

    /** "My card package" as the me tab opens it. */
    private static CardPackageActivity openCards() {
        return open(CardPackageActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardPackageActivity.class).putExtra("Coupon", 1));
    }

    private static void tab(CardPackageActivity a, int i) {
        TabLayout tabs = a.findViewById(R.id.indicator);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        settle();
    }

    private static void redeem(CardPackageActivity a, String code) {
        // Index 2 is the tab holding the code field and the OK button.
        tab(a, 2);
        ((EditText) a.findViewById(R.id.et_number)).setText(code);
        a.findViewById(R.id.bt_ok).performClick();
    }

    @Test
    public void redeemedCouponShowsAmongMyCoupons() {
        signUp("cards-coupon@example.nl");
        CardPackageActivity a = openCards();
        redeem(a, redeemCode("coupon", 1));
        waitUntil("coupon granted", () -> coupons().size() == 1);
        // After a coupon is redeemed the pager goes back to index 0; the next test expects index 1
        // after a cash code.
        waitUntil("back on my coupons", () -> a.mPager.getCurrentItem() == 0);
        View mine = a.meDiscountsFragment.getView();
        waitUntil("coupon listed", () -> listShows(mine, R.id.recyc, "€5 off orders over €30"));
        assertTrue(listShows(mine, R.id.recyc, "€5.00"));
    }

    @Test
    public void redeemedVoucherShowsAmongCashVouchers() {
        signUp("cards-cash@example.nl");
        CardPackageActivity a = openCards();
        redeem(a, redeemCode("cash", 1));
        waitUntil("on cash vouchers", () -> a.mPager.getCurrentItem() == 1);
        View cash = a.mCashFragment.getView();
        waitUntil("voucher listed", () -> listShows(cash, R.id.recyc, "10 euro voucher"));
        assertEquals(1, (int) store(db -> db.findAll("user_cash", "user_id", me().get("id")).size()));
    }

    @Test
    public void redeemingNeedsACodeThatExists() {
        signUp("cards-badcode@example.nl");
        CardPackageActivity a = openCards();
        // A blank code is refused with the yhjbm toast, and an unknown one with the backend's
        // refusal. Neither grants a coupon, and the pager stays on index 2.
        redeem(a, "  ");
        assertEquals(a.getString(R.string.yhjbm), ShadowToast.getTextOfLatestToast());
        redeem(a, "NOSUCHCODE");
        waitUntil("refusal", () -> "This code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(coupons().isEmpty());
        assertEquals(2, a.mPager.getCurrentItem());
    }

    @Test
    public void deletesAUsedCoupon() {
        signUp("cards-delete@example.nl");
        // Two coupons are granted through the API, for configs 1 and 3. The first stored row is
        // then marked used before the screen loads; the test takes that row to be the config 1
        // coupon, as the later config 3 check shows.
        call("POST", "v1/coupon/cancellationCouponUser", "coupon", redeemCode("coupon", 1));
        call("POST", "v1/coupon/cancellationCouponUser", "coupon", redeemCode("coupon", 3));
        coupons().get(0).put("used", 1);
        CardPackageActivity a = openCards();
        View mine = a.meDiscountsFragment.getView();
        waitUntil("coupons listed", () -> listShows(mine, R.id.recyc, "€5 off orders over €30"));
        // Tapping ll_all on the config 1 row opens a confirm dialog, and tv_yes confirms the
        // deletion.
        tapInRow(mine, R.id.recyc, "€5 off orders over €30", R.id.ll_all);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitUntil("coupon deleted", () -> coupons().size() == 1);
        assertEquals(3, coupons().get(0).getIntValue("coupon_config_id"));
        waitUntil("list without it", () -> !listShows(mine, R.id.recyc, "€5 off orders over €30"));
    }

    @Test
    public void termsTabShowsTheCouponRules() {
        signUp("cards-terms@example.nl");
        CardPackageActivity a = openCards();
        tab(a, 3);
        assertEquals(3, a.mPager.getCurrentItem());
        // Only the first 20 characters of the terms are searched, so the string must be at least
        // 20 long or substring throws.
        assertTrue(shows(a, a.getString(R.string.lb_coupon_terms).substring(0, 20)));
    }
}
