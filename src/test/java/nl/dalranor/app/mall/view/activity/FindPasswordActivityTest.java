/*
 * Checks the password-reset screen from its two entries, login and settings. A registered address
 * makes the backend write a password_resets row, and the screen toasts zhmmcg and finishes. An
 * empty field is refused with yxbnwk. An unregistered address shows the backend's message, the
 * screen stays open and no row is written.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class FindPasswordActivityTest extends AppTest {

    /** Login → "find password": the backend writes the reset mail, the screen says so and closes. */
    @Test
    public void fromLoginSendsResetMail() {
        String email = "find-login@example.nl";
        signUp(email);
        // Clearing the token after signUp keeps the account but logs the app out, so LoginActivity
        // is the natural entry.
        app().setToken("");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.tv_find_password).performClick();
        Intent intent = nextStarted();
        assertEquals(FindPasswordActivity.class.getName(), intent.getComponent().getClassName());

        FindPasswordActivity find = open(FindPasswordActivity.class, intent);
        ((EditText) find.findViewById(R.id.et_email)).setText(email);
        find.findViewById(R.id.bt_submit).performClick();
        // Finishing is the screen's signal of success, so the remaining checks run only after it.
        waitUntil("mail sent", find::isFinishing);

        assertEquals(find.getString(R.string.zhmmcg), ShadowToast.getTextOfLatestToast());
        // store runs the lambda against the backend's data, and the reset row is looked up by the
        // address that was typed.
        JSONObject reset = store(db -> db.find("password_resets", "email", email));
        assertNotNull(reset);
        assertEquals("https://www.store.example/changepassword", reset.getString("url"));
    }

    /** Settings → "password": an empty field is refused on the spot, an unknown address gets the backend's message. */
    @Test
    public void fromSettingsRefusesEmptyAndUnknownAddress() {
        signUp("find-set@example.nl");
        SetActivity set = open(SetActivity.class);
        set.findViewById(R.id.rl_password).performClick();
        Intent intent = nextStarted();
        assertEquals(FindPasswordActivity.class.getName(), intent.getComponent().getClassName());

        FindPasswordActivity find = open(FindPasswordActivity.class, intent);
        // Nothing is typed yet, so the click must toast yxbnwk at once, with no waiting.
        find.findViewById(R.id.bt_submit).performClick();
        assertEquals(find.getString(R.string.yxbnwk), ShadowToast.getTextOfLatestToast());

        ((EditText) find.findViewById(R.id.et_email)).setText("nobody-here@example.nl");
        find.findViewById(R.id.bt_submit).performClick();
        waitUntil("answer", () -> "This e-mail is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // A refused address keeps the screen open, so the user can correct it.
        assertFalse(find.isFinishing());
        // No reset row exists for the unknown address, so nothing was stored for it.
        assertNull(store(db -> db.find("password_resets", "email", "nobody-here@example.nl")));
    }
}
