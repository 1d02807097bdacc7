/*
 * Checks how the chosen country and language travel through preferences to the backend and the UI.
 * The country is stored as a code string under countryLocation. shippingFee asks the backend
 * through ShopCountRequest, and the returned fee is compared with the express_fees row of the cid
 * the backend should see. Dialogs are found by a view they contain, because several may have been
 * shown. The IP-prompt test resets ShadowDialog between launches so the earlier prompt cannot be
 * found again.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.adapter.HomeAdapter;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.ShopCountRequest;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.view.WheelView;

import static org.junit.Assert.*;

public class CountryLanguageTest extends AppTest {

    /** The dialog now showing that holds a view with this id, or null. */
    private static Dialog shown(int id) {
        // The isShowing check skips dialogs that were shown but are now closed, so an earlier
        // picker is never returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Picks the row at index in the country wheel now showing and confirms. */
    private static void pickCountry(int index) {
        Dialog d = shown(R.id.wv);
        ((WheelView) d.findViewById(R.id.wv)).setSeletion(index);
        settle();
        d.findViewById(R.id.tv_commit).performClick();
        assertFalse(d.isShowing());
    }

    /** The shipping fee the backend answers the app for the country its cid header names. */
    private static String shippingFee() {
        // A one-element array lets the anonymous subscriber pass the result back, and null means
        // no answer yet.
        String[] fee = new String[1];
        new ShopCountRequest().getExpress().subscribe(new BaseSubscriber<ExpressBean>() {
            @Override
            public void onSucceed(ExpressBean e) {
                fee[0] = e.getFirstMoney();
            }

            @Override
            protected void onFail(String msg) {
                // A failure still ends the wait, but as text that matches no fee, so the failing
                // assertion shows the message.
                fee[0] = "failed: " + msg;
            }
        });
        waitUntil("shipping fee", () -> fee[0] != null);
        return fee[0];
    }

    private static String feeOfCid(int cid) {
        // The expected fee is read from the store, so the test follows the seed data rather than
        // fixed amounts.
        return store(db -> db.find("express_fees", "cid", cid).getString("first_money"));
    }

    /** Picking a country on the home tab, or in the settings, stores countryLocation and so the cid the backend sees. */
    @Test
    public void countryPickerChangesCid() {
        PreferencesUtils.putBoolean(app(), "userSelect", true);
        // With userSelect set and no country picked yet, the backend must answer with the fee of
        // cid 1.
        assertEquals(feeOfCid(1), shippingFee());

        MainActivity main = open(MainActivity.class);
        settle();
        // The home page is item 0 of the main pager's HomeAdapter, and its location view opens the
        // country wheel.
        View home = ((HomeAdapter) ((ViewPager) main.findViewById(R.id.page)).getAdapter()).getItem(0).getView();
        home.findViewById(R.id.location).performClick();
        // Wheel index 2 stores 0049 and maps to cid 2, while index 1 in the settings stores 0032
        // and maps to cid 3, so wheel order and cid order differ.
        pickCountry(2);
        assertEquals("0049", PreferencesUtils.getString(app(), "countryLocation", ""));
        assertEquals(main.getString(R.string.de), ((TextView) home.findViewById(R.id.country)).getText().toString());
        assertEquals(feeOfCid(2), shippingFee());

        SetActivity set = open(SetActivity.class);
        assertEquals(set.getString(R.string.de), ((TextView) set.findViewById(R.id.tv_country)).getText().toString());
        set.findViewById(R.id.rl_country).performClick();
        pickCountry(1);
        assertEquals("0032", PreferencesUtils.getString(app(), "countryLocation", ""));
        assertEquals(set.getString(R.string.be), ((TextView) set.findViewById(R.id.tv_country)).getText().toString());
        assertEquals(feeOfCid(3), shippingFee());
    }

    /** The IP lookup offers the country the backend places the device in: cancel keeps the country, switch takes it. */
    @Test
    public void ipCountryPromptSwitchesOnlyWhenAccepted() {
        // ipUrl points the lookup at the test backend's geoip route, and userSelect false lets the
        // prompt appear even though a country is stored.
        PreferencesUtils.putString(app(), "ipUrl", host() + "geoip");
        PreferencesUtils.putString(app(), "countryLocation", "0049");
        PreferencesUtils.putBoolean(app(), "userSelect", false);

        open(MainActivity.class);
        waitUntil("country prompt", () -> shown(R.id.cancel) != null);
        Dialog prompt = shown(R.id.cancel);
        assertTrue(((TextView) prompt.findViewById(R.id.location)).getText().toString().contains(app().getString(R.string.hl)));
        // Cancel keeps 0049 and still sets userSelect to true.
        prompt.findViewById(R.id.cancel).performClick();
        assertEquals("0049", PreferencesUtils.getString(app(), "countryLocation", ""));
        assertTrue(PreferencesUtils.getBoolean(app(), "userSelect", false));

        // userSelect is cleared and old dialogs are reset, so the second launch prompts again and
        // shown finds the new prompt.
        PreferencesUtils.putBoolean(app(), "userSelect", false);
        ShadowDialog.reset();
        open(MainActivity.class);
        waitUntil("country prompt", () -> shown(R.id.cancel) != null);
        // Accepting takes the backend's country, stored as 0031, whose fee is that of cid 1.
        shown(R.id.cancel).findViewById(R.id.commit).performClick();
        assertEquals("0031", PreferencesUtils.getString(app(), "countryLocation", ""));
        assertEquals(feeOfCid(1), shippingFee());
    }

    /** The settings' language row stores the language and restarts through the splash, which then shows Chinese texts. */
    @Test
    public void languageToggleRestartsInChinese() {
        // Language 2 gives English titles at first; the rl_cn row stores 1 and finishes the
        // settings screen.
        PreferencesUtils.putInt(app(), "Language", 2);
        open(MainActivity.class);
        settle();
        SetActivity set = open(SetActivity.class);
        assertEquals("Settings", ((TextView) set.findViewById(R.id.nav_title)).getText().toString());
        set.findViewById(R.id.rl_cn).performClick();
        assertTrue(set.isFinishing());
        assertEquals(1, PreferencesUtils.getInt(app(), "Language", 0));

        // Idling the main looper for one second lets any delayed restart run. Intents started
        // earlier are then skipped until the FlashActivity one is found.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent restart;
        do {
            restart = nextStarted();
        } while (restart != null && !FlashActivity.class.getName().equals(restart.getComponent().getClassName()));
        assertNotNull(restart);
        // The restart carries FLAG_ACTIVITY_NEW_TASK. The splash and the settings screen opened
        // afterwards must show their Chinese texts, and iv_cn must be visible.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        FlashActivity flash = open(FlashActivity.class, restart);
        assertEquals("3秒 跳过", ((TextView) flash.findViewById(R.id.tv_time)).getText().toString());
        SetActivity again = open(SetActivity.class);
        assertEquals("设置", ((TextView) again.findViewById(R.id.nav_title)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_cn).getVisibility());
    }
}
