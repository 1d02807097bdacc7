package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the shop backend's answer format: helpers that build the
 * {"ret":1|0,"msg":"...","data":...} envelope, raw (non-JSON) replies, and small formatting helpers.
 */
public final class Api {

    private Api() {
    }

    /** Success envelope with data and the default message. */
    public static JSONObject ok(Object data) {
        return ok(data, "ok");
    }

    /** Success envelope whose msg the app shows (e.g. "添加成功"). msg is never null. */
    public static JSONObject ok(Object data, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ret", 1);
        o.put("msg", msg == null ? "" : msg);
        o.put("data", data);
        return o;
    }

    /** Success envelope for the "command" endpoints (HttpResult4): data is an empty String. */
    public static JSONObject done(String msg) {
        return ok("", msg);
    }

    /** Business failure: HTTP 200 with ret 0 and a message the app toasts. */
    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ret", 0);
        o.put("msg", msg == null ? "" : msg);
        o.put("data", null);
        return o;
    }

    /** A Laravel-style page of rows: {current_page, data, per_page, total, last_page}. */
    static JSONObject page(JSONArray data, int page, int size, int total) {
        JSONObject out = new JSONObject(true);
        out.put("current_page", page);
        out.put("data", data);
        out.put("per_page", size);
        out.put("total", total);
        out.put("last_page", Math.max(1, (total + size - 1) / size));
        return out;
    }

    /** Amount as the numeric String the app parses, two decimals ("12.50"). */
    public static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** Date-time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    public static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    /** Date as yyyy-MM-dd. */
    public static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    /** A non-JSON answer: static files, HTML pages of the mail links. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8",
                    html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Thrown by {@link Req#user()} when the token is missing or unknown; answered with HTTP 401. */
    public static final class Unauthorized extends RuntimeException {
        public Unauthorized() {
            super("unauthorized");
        }
    }

    /** Thrown for an unknown file or id that the app reaches by URL; answered with HTTP 404. */
    public static final class NotFound extends RuntimeException {
        public NotFound(String what) {
            super(what);
        }
    }
}
