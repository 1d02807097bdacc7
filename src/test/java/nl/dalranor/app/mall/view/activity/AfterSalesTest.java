/*
 * Drives the after-sales page, the service centre it opens, the help-topic pages and the two
 * agreement screens under Robolectric. The tests assert on the intent each click starts and on the
 * texts shown. Each test first signs up a fresh user and caches that user's profile under
 * userInfo, because the service-centre checks compare against that profile. Every click that
 * navigates is followed by a nextStarted read, and the target activity is opened with that intent.
 * The chat check reads private fields of the Freshchat user by reflection, so it depends on those
 * exact field names.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.utils.PreferencesUtils;

import static org.junit.Assert.*;

/**
 * After-sales and customer service (job 23): the after-sales page of an order, the service centre with its chat
 * and four help topics, the help texts and the two agreement pages.
 */
public class AfterSalesTest extends AppTest {

    /** Signs up and caches the profile as MeCenterFragment does before the service centre opens. */
    private static MeInfoBean signedUpWithProfile(String email) {
        signUp(email);
        // The profile is fetched from the backend for the user just signed up, so its name and VIP
        // id are the values the chat assertions later expect.
        MeInfoBean info = call("POST", "v1/users/getUsersInfo").getJSONObject("data").toJavaObject(MeInfoBean.class);
        PreferencesUtils.putString(app(), "userInfo", JSON.toJSONString(info));
        return info;
    }

    /** What the chat stand-in was handed (it keeps the user's details for the conversation only). */
    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass of the user object would throw NoSuchFieldException here.
        Field f = o.getClass().getDeclaredField(name);
        // The fields are not public, so setAccessible is needed before get can read them.
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Clicks a service-centre row, fails unless that click started AfterOtherActivity, then opens
     * it with the same intent, so the row's extras decide which topic page is built.
     */
    private static AfterOtherActivity topic(AfterMoreActivity centre, int row) {
        centre.findViewById(row).performClick();
        Intent next = nextStarted();
        assertEquals(AfterOtherActivity.class.getName(), next.getComponent().getClassName());
        return open(AfterOtherActivity.class, next);
    }

    @Test
    public void afterSalesLeadsToTheServiceCentreAndItsChat() throws Exception {
        MeInfoBean me = signedUpWithProfile("service-chat@example.nl");
        AfterSaleaActivity afterSales = open(AfterSaleaActivity.class);
        assertTrue(shows(afterSales, afterSales.getString(R.string.shouhou)));
        // The click must start AfterMoreActivity; the component name is checked before the centre
        // is opened with that intent.
        afterSales.findViewById(R.id.tv_more).performClick();
        Intent next = nextStarted();
        assertEquals(AfterMoreActivity.class.getName(), next.getComponent().getClassName());

        AfterMoreActivity centre = open(AfterMoreActivity.class, next);
        // Starting the chat hands the user to the SDK: first name must be the profile name, last
        // name the VIP id as text, and email the sign-up address.
        centre.findViewById(R.id.start).performClick();
        FreshchatUser user = Freshchat.getInstance(app()).getUser();
        assertEquals(me.getName(), field(user, "firstName"));
        // Concatenating with an empty string turns the VIP id into text, e.g. 1042 becomes "1042",
        // because assertEquals uses equals and a number never equals a String.
        assertEquals("" + me.getVipId(), field(user, "lastName"));
        assertEquals("service-chat@example.nl", field(user, "email"));
    }

    @Test
    public void theFourHelpTopicsAndTheAgreements() throws Exception {
        signedUpWithProfile("service-help@example.nl");
        AfterMoreActivity centre = open(AfterMoreActivity.class);
        // The three arrays are parallel: index i pairs a row with its expected title and raw
        // English text, so they must keep the same length and order.
        int[] rows = {R.id.rl_start, R.id.rl_pay, R.id.rl_service};
        int[] titles = {R.string.ksgw, R.string.pszf, R.string.shfw};
        int[] texts = {R.raw.start_shop_en, R.raw.pand_pay_en, R.raw.service_en};
        for (int i = 0; i < rows.length; i++) {
            AfterOtherActivity page = topic(centre, rows[i]);
            assertTrue(shows(page, page.getString(titles[i])));
            // Only the first line of the raw resource is read, decoded as UTF-8, and the page text
            // must start with it, so only the opening of the body is compared.
            String firstLine = new BufferedReader(new InputStreamReader(
                    page.getResources().openRawResource(texts[i]), "UTF-8")).readLine();
            assertTrue(((TextView) page.findViewById(R.id.info)).getText().toString().startsWith(firstLine));
        }

        // The about row is handled outside the loop because its page holds two texts, info and
        // info2, instead of one help text.
        AfterOtherActivity about = topic(centre, R.id.rl_about);
        assertTrue(shows(about, about.getString(R.string.gywm)));
        TextView userAgreement = about.findViewById(R.id.info);
        TextView privacy = about.findViewById(R.id.info2);
        assertEquals(about.getString(R.string.yhxysm), userAgreement.getText().toString());
        assertEquals(about.getString(R.string.yjxysm), privacy.getText().toString());

        // Each agreement text is clickable and starts its own screen; the user agreement screen is
        // checked only by its opening words.
        userAgreement.performClick();
        XieActivity xie = open(XieActivity.class, nextStarted());
        assertTrue(((TextView) xie.findViewById(R.id.info)).getText().toString().startsWith("User Agreement"));

        privacy.performClick();
        AgreementActivity agreement = open(AgreementActivity.class, nextStarted());
        // The privacy text is the English content of the agreements row of type 2 in the backend.
        // The screen fills it asynchronously, hence the wait instead of a direct assertion.
        String text = store(db -> db.find("agreements", "type", 2).getString("en_content"));
        waitUntil("the agreement text", () -> ((TextView) agreement.findViewById(R.id.info)).getText().toString().equals(text));
    }
}
