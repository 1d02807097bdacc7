/*
 * Checks login from the Me tab and its failure paths. Without a token, the Me button starts
 * LoginActivity with states 5. A correct login with the agreement ticked stores a token the
 * backend knows and returns to the Me page. A missing tick toasts yhxy, and a wrong password shows
 * the backend's message and leaves the app logged out.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class LoginActivityTest extends AppTest {

    /** The "me" tab without a token opens the login; a good login stores the token and shows the "me" tab. */
    @Test
    public void loginFromMeTabStoresTokenAndShowsMeTab() {
        String email = "login-ok@example.nl";
        signUp(email);
        // Logs out while keeping the account, so the Me click must route to login.
        app().setToken("");

        MainActivity main = open(MainActivity.class);
        settle();
        main.findViewById(R.id.me).performClick();
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("states", 0));

        LoginActivity login = open(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        // rb_deal must be ticked before login is accepted, as the second test shows.
        login.findViewById(R.id.rb_deal).performClick();
        login.findViewById(R.id.bt_login).performClick();
        waitUntil("login", login::isFinishing);

        assertTrue(app().getInToken());
        // The token must also exist in the backend's tokens table, not only in the app.
        assertNotNull(store(db -> db.find("tokens", "token", app().getToken())));
        // main was opened before login and must now be on page 4, the Me page.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.page)).getCurrentItem());
    }

    /** A wrong password shows the backend's message and keeps the screen; a missing agreement tick sends nothing. */
    @Test
    public void wrongPasswordShowsBackendMessage() {
        String email = "login-bad@example.nl";
        signUp(email);
        app().setToken("");

        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText("wrong-one");
        // This first click is made with rb_deal unticked, so it only toasts yhxy.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(login.getString(R.string.yhxy), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.rb_deal).performClick();
        login.findViewById(R.id.bt_login).performClick();
        // The toast text comes from the backend's answer, so the test waits for it.
        waitUntil("answer", () -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(app().getInToken());
    }
}
