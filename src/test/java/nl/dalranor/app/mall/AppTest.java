/*
 * Runs real screens under Robolectric against a backend in the same process. One backend serves
 * the whole test JVM, and each test points the app's preferences at it, so screens make real HTTP
 * calls over loopback. Answers arrive on other threads while the main looper is paused, so
 * waitUntil and settle idle the looper until their effects show. The other helpers open screens,
 * read started Intents and visible texts, and call the backend directly.
 */
package nl.dalranor.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import nl.dalranor.app.mall.utils.PreferencesUtils;
import stub.backend.Server;
import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the replacement backend runs in this process on a free loopback port, the app's
 * hostUrl preference (and ipUrl, its IP-country lookup) points at it, and helpers run the main looper until the app's requests have answered.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    /**
     * Static, so it is started once and kept for every later test in the JVM; its data carries
     * over between tests.
     */
    protected static Server backend;

    @Before
    public void pointAppAtBackend() throws Exception {
        // Port 0 leaves the choice of port to the server; host() reads back the port it got.
        if (backend == null) backend = Server.start(0);
        // Repeated before each test because Robolectric gives every test a fresh application with
        // empty preferences.
        PreferencesUtils.putString(app(), "hostUrl", host());
        PreferencesUtils.putString(app(), "ipUrl", host() + "geoip");
    }

    protected static String host() {
        // Ends in a slash because paths are passed without a leading one, such as
        // "v1/users/login".
        return "http://127.0.0.1:" + backend.port() + "/";
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads or changes the backend's state under the lock that its request handlers take, so that a test never
     * meets a request half-handled. Every test reaches the backend's Store through here.
     */
    protected static <T> T store(Function<Store, T> work) {
        // Locking the Store object itself makes this exclusive with the handlers. Nested store
        // calls on the same thread re-enter the lock.
        synchronized (backend.store()) {
            return work.apply(backend.store());
        }
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads), or fails. The condition
     * is checked under the backend's lock, as it often reads rows that a request in flight may be changing.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds, checking every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs every task queued on the paused main looper, including callbacks for
            // answers that have already arrived.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (backend.store()) {
                if (condition.getAsBoolean()) return;
            }
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets answers in flight arrive for a short while. */
    protected static void settle() {
        // Waits about half a second (25 rounds of 20 ms) with no condition, then idles once more
        // for anything posted during the last wait.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // setup() takes the Activity through create, start and resume and makes it visible.
        return c.setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next Activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call takes the Intent off Robolectric's queue, so a second call returns the next
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next Activity the app started, which must be of the given screen. */
    protected static Intent started(Class<?> screen) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The logged-in user's backend row. */
    protected static JSONObject me() {
        return store(db -> db.userByToken(app().getToken()));
    }

    /** All visible texts under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree; empty texts are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static boolean shows(Activity a, String text) {
        // Matches substrings anywhere in the window, so "3" also matches "13".
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** Calls the backend directly (setting up a test's data, reading what it now holds); the app's token when it has one. */
    protected static JSONObject call(String method, String path, String... form) {
        String text = fetch(method, path, form);
        // An answer that is not a JSON object, such as HTML or an empty body, becomes an empty
        // object whose getIntValue("ret") reads 0.
        return text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
    }

    /** As call, the answer as text (the HTML pages of the mails' links, as a browser gets them). */
    protected static String fetch(String method, String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form holds key and value pairs, and a trailing key without a value is dropped. Both
            // sides are URL-encoded, so "a b" becomes "a+b".
            for (int i = 0; i + 1 < form.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            // GET and DELETE send the pairs in the query string; other methods send them as a form
            // body.
            boolean query = method.equals("GET") || method.equals("DELETE");
            URL url = new URL(host() + path + (query && body.length() > 0 ? "?" + body : ""));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod(method);
            String token = app().getToken();
            // The token is sent as the raw header value, with no scheme prefix.
            if (token != null) c.setRequestProperty("Authorization", token);
            if (!query) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) { o.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Error statuses return their body instead of throwing, so a failed answer's JSON can
            // be read. A missing stream gives an empty string.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] b = new byte[8192];
                for (int n; in != null && (n = in.read(b)) > 0; ) out.write(b, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Checked failures become unchecked, so callers and lambdas need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Logs the app in as the seeded demo customer. */
    protected static void logInAsDemo() {
        // If the answer has no data, such as after a refused login, this throws a
        // NullPointerException.
        app().setToken(call("POST", "v1/users/login", "email", "demo@example.nl", "password", "demo1234")
                .getJSONObject("data").getString("token"));
    }

    /** Lays a view out 1080 px wide and 4000 px tall, enough to hold a screen's rows. */
    protected static void layout(View v) {
        // Exact specs force this size whatever the view's own layout params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** Registers a new user through the backend's mail flow and stores its token as the app's login. */
    protected static String signUp(String email) {
        // Replaces any earlier user's token before the sign-up calls are made.
        app().setToken("");
        call("POST", "v1/users/sendRegisterEmail", "email", email);
        // The registration token is read from the registrations row, as the mail would carry it.
        String link = store(db -> db.find("registrations", "email", email).getString("token"));
        // The mail's link is visited, as the user would do, before registering.
        call("GET", "mail/register", "email", email, "token", link);
        JSONObject r = call("POST", "v1/users/register", "email", email, "password", "secret1",
                "phone", "0612345678", "first_name", "Test", "last_name", "User");
        String token = r.getJSONObject("data").getString("token");
        app().setToken(token);
        return token;
    }
}
