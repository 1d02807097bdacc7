/*
 * Checks the hidden developer screen. From the Me tab, nine taps on the avatar start
 * DevelopActivity, and its radio choices write the backend host to preferences and to the app.
 * Earlier started Intents are drained first, so the null after eight taps shows that the tap count
 * alone decides.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.adapter.HomeAdapter;
import nl.dalranor.app.mall.utils.PreferencesUtils;

import static org.junit.Assert.*;

public class DevelopTest extends AppTest {

    /**
     * Clicks v the given number of times in a row, with nothing run between the clicks.
     */
    private static void tap(View v, int times) {
        for (int i = 0; i < times; i++) v.performClick();
    }

    /** More than eight quick taps on the avatar open the developer screen, whose choices store hostUrl. */
    @Test
    public void avatarTapsOpenDeveloperScreenThatSwitchesHost() {
        signUp("develop@example.nl");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.me).performClick();
        settle();
        assertEquals(4, main.getPage());
        // Empties the queue of Intents left by signing up and opening MainActivity. The later null
        // and DevelopActivity checks then see only what the avatar taps start.
        while (nextStarted() != null) { }

        // getItem(4) is the fragment of page 4, the Me page the previous lines selected.
        View avatar = ((HomeAdapter) ((ViewPager) main.findViewById(R.id.page)).getAdapter()).getItem(4).getView().findViewById(R.id.iv);
        tap(avatar, 8);
        assertNull(nextStarted());
        tap(avatar, 1);
        Intent develop = nextStarted();
        assertEquals(DevelopActivity.class.getName(), develop.getComponent().getClassName());

        DevelopActivity screen = open(DevelopActivity.class, develop);
        RadioGroup group = screen.findViewById(R.id.group);
        screen.findViewById(R.id.dev).performClick();
        assertEquals("https://dev-api.shop.example", PreferencesUtils.getString(screen, "hostUrl", ""));
        screen.findViewById(R.id.test).performClick();
        assertEquals("https://test-api.shop.example", PreferencesUtils.getString(screen, "hostUrl", ""));
        // The third choice is clicked through the group rather than by id, and its host is read
        // back through app().getHostUrl() instead of preferences.
        group.getChildAt(2).performClick();
        assertEquals("https://api.shop.example", app().getHostUrl());
    }
}
