/*
 * Drives registration end to end against the test backend under Robolectric. The tests click
 * through LoginActivity, RegisterActivity and NextRegisterActivity, use waitUntil for the
 * asynchronous answers, and check both the screens and the backend tables read through store.
 * openFromMail sends the registration mail and confirms its link with direct calls, then opens the
 * form with the EMAIL extra; page finds a form fragment's view inside that activity. newCaptcha
 * compares the captchas table with a snapshot taken earlier to learn which code the company form
 * shows. Each test clears the token first, so the app starts without a session.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.CompanyRegisterFragment;
import nl.dalranor.app.mall.view.fragment.PersonRegisterFragment;

import static org.junit.Assert.*;

public class RegisterActivityTest extends AppTest {

    /**
     * Login → register: the mail is sent and SendSucceedActivity opens; the mail's link serves the web registration
     * form, which answers an empty field with its message and the form again and then makes the account; the new
     * user logs in in the app and saves a change in settings → personal information.
     */
    @Test
    public void newUserRegistersThroughTheMailLogsInAndSavesProfile() {
        String email = "reg-mail@example.nl";
        // Clears any token a previous test left, so the flow starts from LoginActivity without a
        // session.
        app().setToken("");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.bt_register).performClick();
        Intent toRegister = nextStarted();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = open(RegisterActivity.class, toRegister);
        ((EditText) register.findViewById(R.id.user)).setText(email);
        // rb_deal is ticked before bt_login in every test and in logIn, so the send is never tried
        // without it.
        register.findViewById(R.id.rb_deal).performClick();
        register.findViewById(R.id.bt_login).performClick();
        Intent[] next = new Intent[1];
        // The send is asynchronous, and a lambda can only capture effectively final locals, so the
        // one-slot array keeps the Intent that the poll found.
        waitUntil("mail sent", () -> (next[0] = nextStarted()) != null);

        assertEquals(SendSucceedActivity.class.getName(), next[0].getComponent().getClassName());
        // RegisterActivity finishes itself once the mail has gone out.
        assertTrue(register.isFinishing());
        JSONObject reg = store(db -> db.find("registrations", "email", email));
        assertNotNull(reg);
        // The registration row records where the mail's link leads.
        assertEquals("https://www.mall.example/register", reg.getString("register_url"));
        open(SendSucceedActivity.class, next[0]);

        String mail = store(db -> db.find("outbox", "to", email).getString("body"));
        // The link is the text after host() up to the end of its line, so fetch gets a path
        // relative to the host.
        String link = mail.substring(mail.indexOf(host()) + host().length()).split("\n")[0];
        assertTrue(fetch("GET", link).contains("name=\"postcode\""));
        // Pairs of name and value; the token is the text after "token=", whose six characters are
        // skipped. Index 15, the postcode value, starts empty to get the error page.
        String[] form = {"email", email, "token", link.substring(link.indexOf("token=") + 6), "first_name", "Anna",
                "insertion", "", "last_name", "Dijk", "phone", "0031612345678", "password", "secret9", "postcode", "", "door_no", "12"};
        String retry = fetch("POST", "mail/register", form);
        // The error page must repeat the message and keep the typed first name in the form.
        assertTrue(retry.contains("Please fill in the postcode and house number") && retry.contains("value=\"Anna\""));
        // Name "postcode" sits at index 14, so its value is at 15; filling it lets the second post
        // succeed.
        form[15] = "1011 AB";
        assertTrue(fetch("POST", "mail/register", form).contains("Your account is ready"));

        logIn(email, "secret9");
        open(SetActivity.class).findViewById(R.id.rl_info).performClick();
        UserInfoActivity info = open(UserInfoActivity.class, started(UserInfoActivity.class));
        // The name field shows first and last name joined; the empty insertion adds nothing
        // between them.
        waitUntil("profile", () -> "Anna Dijk".equals(((EditText) info.findViewById(R.id.tv_name)).getText().toString()));
        info.findViewById(R.id.rl_birthday).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(1991, 4, 7);
        date.findViewById(R.id.ok).performClick();
        // nav_right_text saves the profile, and the screen finishes once the save is answered.
        info.findViewById(R.id.nav_right_text).performClick();
        waitUntil("saved", info::isFinishing);
        assertEquals("1991-05-07", me().getString("birthday"));
        // No street was ever posted; the stored one came with postcode 1011 AB and number 12, as
        // in the person form test.
        assertEquals("Kanaalstraat", me().getString("street"));
    }

    /** An address already registered gets the backend's message, and no mail. */
    @Test
    public void registeredAddressShowsBackendMessage() {
        String email = "reg-taken@example.nl";
        // signUp makes the account first, so this address is already taken when the mail is asked
        // for.
        signUp(email);
        app().setToken("");
        RegisterActivity register = open(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.user)).setText(email);
        register.findViewById(R.id.rb_deal).performClick();
        register.findViewById(R.id.bt_login).performClick();
        waitUntil("answer", () -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open and no registration row is written, so no mail can
        // follow.
        assertFalse(register.isFinishing());
        assertNull(store(db -> db.find("registrations", "email", email)));
    }

    /** The mail's link confirmed, the person form (address looked up from postcode + number) creates the user, who can then log in. */
    @Test
    public void personFormRegistersAndUserCanLogIn() {
        String email = "reg-person@example.nl";
        NextRegisterActivity next = openFromMail(email);
        View form = page(next, PersonRegisterFragment.class);
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Anna");
        ((EditText) form.findViewById(R.id.et_insertion)).setText("");
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Dijk");
        ((EditText) form.findViewById(R.id.et_phone)).setText("612345678");
        ((EditText) form.findViewById(R.id.et_postcode)).setText("1011 AB");
        ((EditText) form.findViewById(R.id.et_housecode)).setText("12");
        // The email comes from the EMAIL extra and is shown, not typed.
        assertEquals(email, ((TextView) form.findViewById(R.id.tv_email)).getText().toString());
        EditText password = form.findViewById(R.id.et_password);
        // Moving focus to the password takes it off the house number field; the test then waits
        // for the street and city to be filled from postcode and number.
        password.requestFocus();
        waitUntil("address", () -> "Kanaalstraat".equals(((TextView) form.findViewById(R.id.tv_street)).getText().toString()));
        assertEquals("Amsterdam", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        password.setText("secret9");
        form.findViewById(R.id.bt_commit).performClick();
        Intent[] started = new Intent[1];
        waitUntil("registered", () -> (started[0] = nextStarted()) != null);

        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(next.isFinishing());
        JSONObject user = store(db -> db.find("users", "email", email));
        assertEquals("Anna Dijk", user.getString("name"));
        // The form got 612345678 without its leading zero; the stored number has 0031 in front.
        assertEquals("0031612345678", user.getString("phone"));
        assertEquals("Kanaalstraat", user.getString("street"));
        // The person form stores register_type 1; the company form in the next test stores 2.
        assertEquals(1, user.getIntValue("register_type"));
        // The token the app now holds is a live row on the backend, so registering also logs the
        // user in.
        assertNotNull(store(db -> db.find("tokens", "token", app().getToken())));

        // Dropping the token and logging in again shows that the chosen password works.
        app().setToken("");
        logIn(email, "secret9");
        assertTrue(app().getInToken());
    }

    /** The company form sends the captcha: a wrong code fetches a new picture, the right one creates the company user. */
    @Test
    public void companyFormChecksCaptcha() {
        String email = "reg-company@example.nl";
        // Snapshot of captchas issued before the form opens, so newCaptcha later returns only
        // those the company form asked for.
        List<JSONObject> seen = store(db -> new ArrayList<>(db.table("captchas")));
        NextRegisterActivity next = openFromMail(email);
        ((ViewPager) next.findViewById(R.id.pager)).setCurrentItem(1);
        View form = page(next, CompanyRegisterFragment.class);
        ImageView picture = form.findViewById(R.id.img);
        // A drawable in the ImageView means a captcha has been issued for this form.
        waitUntil("picture", () -> picture.getDrawable() != null);
        ((EditText) form.findViewById(R.id.et_kv)).setText("12345678");
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Bram");
        ((EditText) form.findViewById(R.id.et_insertion)).setText("");
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Vries");
        ((EditText) form.findViewById(R.id.et_phone)).setText("687654321");
        ((EditText) form.findViewById(R.id.et_password)).setText("secret8");
        // The captcha behind the picture now shown; it joins seen so the next lookup skips it.
        JSONObject first = newCaptcha(seen);
        seen.add(first);
        ((EditText) form.findViewById(R.id.et_yzm)).setText(first.getString("code").equals("0000") ? "1111" : "0000");
        // Kept to spot a new picture by reference after the failed submit.
        Drawable shown = picture.getDrawable();
        form.findViewById(R.id.bt_commit).performClick();
        // A wrong code makes the form load a fresh picture, so the drawable object changes and the
        // latest toast carries the error.
        waitUntil("new picture", () -> picture.getDrawable() != shown);
        assertEquals("验证码输入错误,请重新输入验证码。", ShadowToast.getTextOfLatestToast());
        assertNull(store(db -> db.find("users", "email", email)));

        ((EditText) form.findViewById(R.id.et_yzm)).setText(newCaptcha(seen).getString("code"));
        // The code typed just above belongs to the captcha issued after the failure, found because
        // first is already in seen.
        form.findViewById(R.id.bt_commit).performClick();
        Intent[] started = new Intent[1];
        waitUntil("registered", () -> (started[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        JSONObject user = store(db -> db.find("users", "email", email));
        assertEquals(2, user.getIntValue("register_type"));
        // The chamber of commerce number typed in et_kv is stored as KVKNumber.
        assertEquals("12345678", user.getString("KVKNumber"));
        assertTrue(app().getInToken());
    }

    /** Logs in through LoginActivity, as the user does. */
    private static void logIn(String email, String password) {
        // Fills the same login form a user sees, with rb_deal ticked before bt_login.
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.rb_deal).performClick();
        login.findViewById(R.id.bt_login).performClick();
        // Success is judged only by LoginActivity finishing; callers check the token themselves.
        waitUntil("login", login::isFinishing);
    }

    /** Sends the registration mail, opens its link, and opens the form as the link's starter does (EMAIL extra). */
    private static NextRegisterActivity openFromMail(String email) {
        app().setToken("");
        // Sends the mail and confirms its link with direct backend calls, skipping the mail client
        // and the browser.
        call("POST", "v1/users/sendRegisterEmail", "email", email);
        // The registration row holds the token the link needs.
        JSONObject reg = store(db -> db.find("registrations", "email", email));
        call("GET", "mail/register", "email", email, "token", reg.getString("token"));
        Intent intent = new Intent(app(), NextRegisterActivity.class);
        intent.putExtra("EMAIL", email);
        NextRegisterActivity next = open(NextRegisterActivity.class, intent);
        // Lets the pager's fragments attach and pending work run before page looks them up.
        settle();
        return next;
    }

    /**
     * Returns the root view of the first attached fragment of the given type; if none is attached
     * yet, such as a pager page not yet built, the AssertionError fails the test at once.
     */
    private static View page(NextRegisterActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The newest captcha the backend issued that is not among those seen, or null. */
    private static JSONObject newCaptcha(List<JSONObject> seen) {
        List<JSONObject> all = store(db -> new ArrayList<>(db.table("captchas")));
        // Walks from the end of the table, so the newest unseen row wins when there are several.
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.get(i);
            // Compares by reference, so a row counts as seen only if it is the very object in the
            // snapshot or added to it later.
            if (seen.stream().noneMatch(o -> o == c)) return c;
        }
        // Null when every captcha in the table was already seen.
        return null;
    }
}
