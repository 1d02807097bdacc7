/*
 * Serves the account routes over the Store and keeps every step's state in its tables. Login
 * checks a salted SHA-256 password and issues a random token. Registration needs the mailed link
 * opened, marking the address confirmed, before v1/users/register or the web form creates the
 * user. Company sign-ups also use up a captcha on one try. A password reset goes through a mailed
 * one-hour link and drops all of the user's tokens.
 */
package stub.backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop backend's account endpoints: login, the registration
 * mail and form, the captcha, the password-reset mail, logout, the profile, area codes and the
 * NL postcode lookup. Mails go to the outbox (Store.mail); their links are served here under
 * mail/register (the web registration form) and mail/reset.
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long REGISTER_TTL = 24 * 3600 * 1000L;
    private static final long RESET_TTL = 3600 * 1000L;
    private static final long CAPTCHA_TTL = 10 * 60 * 1000L;
    /** Country codes the profile accepts; the index + 1 is the register form's "land". */
    private static final List<String> COUNTRIES = Arrays.asList("NL", "DE", "BE", "FR", "UK", "LU");
    /** The web registration form's fields (v1/users/register's names for a person) and labels. */
    private static final String[][] REGISTER_FIELDS = {{"first_name", "First name"},
            {"insertion", "Insertion (optional)"}, {"last_name", "Last name"},
            {"phone", "Phone with country code (e.g. 0031612345678)"}, {"password", "Password (at least 6 characters)"},
            {"postcode", "Postcode"}, {"door_no", "House number"}};

    private AccountApi() {
    }

    static void addRoutes(Router r) {
        r.post("v1/users/login", AccountApi::login);
        r.post("v1/users/verifyEmail", AccountApi::verifyEmail);
        r.post("v1/users/sendRegisterEmail", AccountApi::sendRegisterEmail);
        r.get("mail/register", AccountApi::confirmRegistration);
        r.post("mail/register", AccountApi::registerByForm);
        r.get("v1/users/getVerifyCode", AccountApi::verifyCode);
        r.post("v1/users/register", AccountApi::register);
        r.post("v1/users/sendEmail", AccountApi::sendResetEmail);
        r.get("mail/reset", AccountApi::resetForm);
        r.post("mail/reset", AccountApi::reset);
        r.post("v1/users/logoutUsers", AccountApi::logout);
        r.post("v1/users/getUsersInfo", AccountApi::info);
        r.put("api/client/user/update", AccountApi::update);
        r.get("api/client/user/areaCode", AccountApi::areaCodes);
        r.post("v1/PickupAddress/nl_address", AccountApi::nlAddress);
    }

    /** The profile as MeInfoBean reads it (no password). */
    static JSONObject profile(Req req, JSONObject u) {
        JSONObject p = new JSONObject(true);
        for (String k : new String[]{"id", "vip_id", "email", "name", "first_name", "insertion", "last_name",
                "phone", "area_code", "birthday", "country", "city", "street", "postcode", "door_no",
                "register_type", "KVKNumber", "created_at"}) {
            p.put(k, u.get(k));
        }
        String header = u.getString("header_img");
        p.put("header_img", req.url(header == null || header.isEmpty() ? "files/avatar.png" : header));
        p.put("balance", Api.money(u.getDoubleValue("balance")));
        return p;
    }

    // ---- login / logout -------------------------------------------------------------------

    private static Object login(Req req) {
        JSONObject u = userByEmail(req.store(), req.param("email"));
        if (u == null || !checkPassword(u.getString("password"), req.param("password", ""))) {
            return Api.fail(req.t("邮箱或密码错误", "Wrong e-mail or password"));
        }
        return Api.ok(session(req.store(), u), req.t("登录成功", "Logged in"));
    }

    private static Object logout(Req req) {
        req.user();
        req.store().table("tokens").remove(req.store().find("tokens", "token", req.token()));
        return Api.done(req.t("退出成功", "Logged out"));
    }

    /** Issues a fresh token for u: the LoginBean {token, vip_id, name}. */
    private static JSONObject session(Store s, JSONObject u) {
        JSONObject t = new JSONObject(true);
        t.put("token", randomHex(20));
        t.put("user_id", u.get("id"));
        s.table("tokens").add(t);
        JSONObject login = new JSONObject(true);
        login.put("token", t.get("token"));
        login.put("vip_id", u.get("vip_id"));
        login.put("name", u.get("name"));
        return login;
    }

    // ---- registration ---------------------------------------------------------------------

    private static Object verifyEmail(Req req) {
        String problem = emailProblem(req, req.param("email"));
        return problem == null ? Api.done(req.t("邮箱可以注册", "E-mail can be registered")) : Api.fail(problem);
    }

    private static Object sendRegisterEmail(Req req) {
        String email = req.param("email", "").trim();
        String problem = emailProblem(req, email);
        if (problem != null) {
            return Api.fail(problem);
        }
        Store s = req.store();
        s.table("registrations").remove(s.find("registrations", "email", email.toLowerCase()));
        JSONObject reg = new JSONObject(true);
        reg.put("email", email.toLowerCase());
        reg.put("token", randomHex(16));
        reg.put("register_url", req.param("register_url"));
        reg.put("confirmed", false);
        reg.put("expires", System.currentTimeMillis() + REGISTER_TTL);
        s.table("registrations").add(reg);
        String link = req.url("mail/register?email=" + enc(email) + "&token=" + reg.getString("token"));
        s.mail(email, req.t("请确认您的注册邮箱", "Confirm your e-mail address"),
                req.t("您好，\n\n请打开以下链接确认您的邮箱并完成注册：\n",
                        "Hello,\n\nopen this link to confirm your e-mail address and finish the registration:\n")
                        + link + "\n\n" + req.t("链接24小时内有效。", "The link is valid for 24 hours."));
        return Api.done(req.t("邮件已发送", "Mail sent"));
    }

    /** The mail's link: confirms the address (so that v1/users/register accepts it) and serves the web registration form. */
    private static Object confirmRegistration(Req req) {
        JSONObject reg = validRegistration(req);
        if (reg == null) {
            return page("The link is invalid or has expired. Please request a new registration mail.");
        }
        reg.put("confirmed", true);
        return registerForm(req, "Your e-mail address " + esc(reg.getString("email"))
                + " is confirmed. Please finish the registration here.");
    }

    /** The web form's post: the account is made as v1/users/register makes it, postcode and house number required. */
    private static Object registerByForm(Req req) {
        if (validRegistration(req) == null) {
            return page("The link is invalid or has expired. Please request a new registration mail.");
        }
        String problem = req.param("postcode", "").trim().isEmpty() || req.param("door_no", "").trim().isEmpty()
                ? req.t("请填写邮编和门牌号", "Please fill in the postcode and house number") : addUser(req);
        if (problem != null) {
            return registerForm(req, esc(problem));
        }
        return page("Your account is ready. You can log in with it in the app.");
    }

    /** The message, then the form with the fields as last sent (the password left out). */
    private static Api.Raw registerForm(Req req, String messageHtml) {
        StringBuilder form = new StringBuilder("<p>" + messageHtml + "</p><form method=\"post\" action=\"/mail/register\">");
        for (String k : new String[]{"email", "token"}) {
            form.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(req.param(k))).append("\">");
        }
        for (String[] f : REGISTER_FIELDS) {
            boolean password = "password".equals(f[0]);
            form.append("<p>").append(f[1]).append(": <input type=\"").append(password ? "password" : "text")
                    .append("\" name=\"").append(f[0]).append("\" value=\"").append(password ? "" : esc(req.param(f[0])))
                    .append("\"></p>");
        }
        return page(form.append("<button type=\"submit\">Register</button></form>").toString());
    }

    private static JSONObject validRegistration(Req req) {
        JSONObject reg = req.store().find("registrations", "token", req.param("token"));
        return reg == null || !reg.getString("email").equalsIgnoreCase(req.param("email", ""))
                || reg.getLongValue("expires") < System.currentTimeMillis() ? null : reg;
    }

    private static Object verifyCode(Req req) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(RANDOM.nextInt(10));
        }
        JSONObject c = new JSONObject(true);
        c.put("reg_key", randomHex(12));
        c.put("code", code.toString());
        c.put("expires", System.currentTimeMillis() + CAPTCHA_TTL);
        List<JSONObject> captchas = req.store().table("captchas");
        captchas.removeIf(o -> o.getLongValue("expires") < System.currentTimeMillis());
        captchas.add(c);
        Server.log("captcha " + c.getString("reg_key") + " = " + code);
        JSONObject img = new JSONObject(true);
        img.put("reg_key", c.get("reg_key"));
        img.put("reg_pic", Base64.getEncoder().encodeToString(captchaPng(code.toString())));
        return Api.ok(img);
    }

    private static Object register(Req req) {
        String problem = addUser(req);
        return problem != null ? Api.fail(problem)
                : Api.ok(session(req.store(), userByEmail(req.store(), req.param("email"))), req.t("注册成功", "Registered"));
    }

    /** Creates the account from v1/users/register's fields (the app's forms and the web form); null, or what is wrong. */
    private static String addUser(Req req) {
        Store s = req.store();
        String email = req.param("email", "").trim();
        String problem = emailProblem(req, email);
        if (problem != null) {
            return problem;
        }
        JSONObject reg = s.find("registrations", "email", email.toLowerCase());
        if (reg == null || !reg.getBooleanValue("confirmed")) {
            return req.t("请先打开注册邮件中的链接确认邮箱",
                    "Please confirm your e-mail with the link in the registration mail first");
        }
        String password = req.param("password", "");
        String phone = req.param("phone", "").trim();
        if (password.length() < 6) {
            return req.t("密码至少6位", "The password needs at least 6 characters");
        }
        if (phone.isEmpty() || req.param("first_name", "").trim().isEmpty() && req.param("last_name", "").trim().isEmpty()) {
            return req.t("请填写姓名和电话", "Please fill in your name and phone number");
        }
        boolean company = "2".equals(req.param("register_type"));
        String street = "";
        String city = "";
        if (company) {
            if (req.param("KVKNumber", "").trim().isEmpty()) {
                return req.t("请填写KVK号码", "Please fill in the KVK number");
            }
            JSONObject c = s.find("captchas", "reg_key", req.param("reg_key"));
            s.table("captchas").remove(c); // one try per picture
            if (c == null || c.getLongValue("expires") < System.currentTimeMillis()) {
                return "请刷新验证码";
            }
            if (!c.getString("code").equalsIgnoreCase(req.param("reg_code", "").trim())) {
                return "验证码输入错误";
            }
        } else if (!req.param("postcode", "").isEmpty()) {
            JSONObject a = postcodeLookup(s, req.param("postcode"), req.param("door_no"));
            if (a == null) {
                return req.t("没有找到对应的街道信息", "No street found for this postcode and house number");
            }
            street = a.getString("street");
            city = a.getString("city");
        }
        int land = Math.max(1, Math.min(COUNTRIES.size(), intOr(req.param("land"), 1)));

        JSONObject u = new JSONObject(true);
        int id = s.nextId("users");
        u.put("id", id);
        u.put("vip_id", 100000 + id);
        u.put("email", email.toLowerCase());
        u.put("password", hashPassword(password));
        u.put("first_name", req.param("first_name", "").trim());
        u.put("insertion", req.param("insertion", "").trim());
        u.put("last_name", req.param("last_name", "").trim());
        u.put("name", fullName(u));
        u.put("phone", phone);
        u.put("area_code", areaCodeOf(s, phone));
        u.put("header_img", "");
        u.put("birthday", "");
        u.put("country", COUNTRIES.get(land - 1));
        u.put("city", city);
        u.put("street", street);
        u.put("postcode", normalisePostcode(req.param("postcode", "")));
        u.put("door_no", req.param("door_no", "").trim());
        u.put("register_type", company ? 2 : 1);
        u.put("land", land);
        u.put("KVKNumber", req.param("KVKNumber", "").trim());
        u.put("balance", 0.0);
        u.put("created_at", Api.dateTime(System.currentTimeMillis()));
        s.table("users").add(u);
        s.table("registrations").remove(reg);
        MessageApi.welcome(s, u);
        return null;
    }

    // ---- password reset -------------------------------------------------------------------

    private static Object sendResetEmail(Req req) {
        Store s = req.store();
        JSONObject u = userByEmail(s, req.param("email"));
        if (u == null) {
            return Api.fail(req.t("邮箱未注册", "This e-mail is not registered"));
        }
        JSONObject reset = new JSONObject(true);
        reset.put("email", u.get("email"));
        reset.put("token", randomHex(16));
        reset.put("url", req.param("url"));
        reset.put("expires", System.currentTimeMillis() + RESET_TTL);
        s.table("password_resets").add(reset);
        String link = req.url("mail/reset?token=" + reset.getString("token"));
        s.mail(u.getString("email"), req.t("重置密码", "Reset your password"),
                req.t("您好，\n\n请打开以下链接设置新密码：\n", "Hello,\n\nopen this link to choose a new password:\n")
                        + link + "\n\n" + req.t("链接1小时内有效。", "The link is valid for one hour."));
        return Api.done(req.t("邮件已发送，请查收", "Mail sent, please check your inbox"));
    }

    private static Object resetForm(Req req) {
        if (validReset(req) == null) {
            return page("The link is invalid or has expired. Please request a new mail in the app.");
        }
        return page("<form method=\"post\" action=\"/mail/reset\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + esc(req.param("token")) + "\">"
                + "New password: <input type=\"password\" name=\"password\"> "
                + "<button type=\"submit\">Save</button></form>");
    }

    private static Object reset(Req req) {
        JSONObject reset = validReset(req);
        if (reset == null) {
            return page("The link is invalid or has expired. Please request a new mail in the app.");
        }
        String password = req.param("password", "");
        if (password.length() < 6) {
            return page("The password needs at least 6 characters. Please go back and try again.");
        }
        Store s = req.store();
        JSONObject u = userByEmail(s, reset.getString("email"));
        u.put("password", hashPassword(password));
        s.table("password_resets").remove(reset);
        s.table("tokens").removeIf(t -> t.get("user_id").equals(u.get("id")));
        return page("Your password has been changed. You can log in with it in the app.");
    }

    private static JSONObject validReset(Req req) {
        JSONObject reset = req.store().find("password_resets", "token", req.param("token"));
        return reset == null || reset.getLongValue("expires") < System.currentTimeMillis() ? null : reset;
    }

    // ---- profile --------------------------------------------------------------------------

    private static Object info(Req req) {
        return Api.ok(profile(req, req.user()));
    }

    private static Object update(Req req) {
        JSONObject u = req.user();
        String country = req.param("country");
        if (country != null && !country.isEmpty() && !COUNTRIES.contains(country)) {
            return Api.fail(req.t("国家无效", "Unknown country"));
        }
        for (String k : new String[]{"name", "phone", "header_img", "country", "city", "street", "postcode",
                "door_no", "birthday", "area_code"}) {
            String v = req.param(k);
            if (v != null) {
                u.put(k, "postcode".equals(k) ? normalisePostcode(v) : v.trim());
            }
        }
        return Api.done(req.t("修改成功", "Saved"));
    }

    /** Area codes by index letter, plus the "#" group of the hot ones (PhoneBean lists). */
    private static Object areaCodes(Req req) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        groups.put("#", new ArrayList<JSONObject>());
        for (JSONObject a : req.store().table("area_codes")) {
            JSONObject p = new JSONObject(true);
            p.put("area_code", a.get("area_code"));
            p.put("cn_name", "cn".equals(req.lang()) ? a.get("cn_name") : a.get("en_name"));
            p.put("en_name", a.get("en_name"));
            p.put("num_limit", a.get("num_limit"));
            String letter = a.getString("en_name").substring(0, 1).toUpperCase();
            if (!groups.containsKey(letter)) {
                groups.put(letter, new ArrayList<JSONObject>());
            }
            groups.get(letter).add(p);
            if (a.getIntValue("hot") == 1) {
                groups.get("#").add(p);
            }
        }
        return Api.ok(groups);
    }

    private static Object nlAddress(Req req) {
        JSONObject a = postcodeLookup(req.store(), req.param("postcode"), req.param("door_no"));
        if (a == null) {
            return Api.fail(req.t("没有找到对应的街道信息", "No street found for this postcode and house number"));
        }
        JSONObject out = new JSONObject(true);
        out.put("street", a.get("street"));
        out.put("city", a.get("city"));
        out.put("postcode", a.get("postcode"));
        out.put("door_no", req.param("door_no", "").trim());
        out.put("country", "NL");
        return Api.ok(out);
    }

    /** The postcodes row covering this postcode ("1234 ab" → "1234AB") and house number, or null. */
    static JSONObject postcodeLookup(Store s, String postcode, String doorNo) {
        int door = intOr(doorNo == null ? "" : doorNo.trim().replaceAll("^(\\d+).*$", "$1"), -1);
        for (JSONObject row : s.findAll("postcodes", "postcode", normalisePostcode(postcode))) {
            if (door >= row.getIntValue("door_min") && door <= row.getIntValue("door_max")) {
                return row;
            }
        }
        return null;
    }

    // ---- helpers --------------------------------------------------------------------------

    private static String emailProblem(Req req, String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return req.t("邮箱格式不正确", "Please enter a valid e-mail address");
        }
        if (userByEmail(req.store(), email) != null) {
            return req.t("该邮箱已注册", "This e-mail is already registered");
        }
        return null;
    }

    private static JSONObject userByEmail(Store s, String email) {
        return email == null ? null : s.find("users", "email", email.trim().toLowerCase());
    }

    private static String fullName(JSONObject u) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"first_name", "insertion", "last_name"}) {
            String v = u.getString(k);
            if (v != null && !v.isEmpty()) {
                b.append(b.length() > 0 ? " " : "").append(v);
            }
        }
        return b.toString();
    }

    /** The longest seeded area code the phone number starts with, or "". */
    private static String areaCodeOf(Store s, String phone) {
        String best = "";
        for (JSONObject a : s.table("area_codes")) {
            String code = a.getString("area_code");
            if (phone.startsWith(code) && code.length() > best.length()) {
                best = code;
            }
        }
        return best;
    }

    static String normalisePostcode(String postcode) {
        return postcode == null ? "" : postcode.replaceAll("\\s", "").toUpperCase();
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String hashPassword(String password) {
        String salt = randomHex(8);
        return salt + ":" + sha256(salt + password);
    }

    private static boolean checkPassword(String stored, String password) {
        int i = stored.indexOf(':');
        return sha256(stored.substring(0, i) + password).equals(stored.substring(i + 1));
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Api.Raw page(String bodyHtml) {
        return Api.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Account</title></head><body><div>"
                + bodyHtml + "</div></body></html>");
    }

    /** 3x5 pixel digits, drawn without fonts (none may be installed). */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The captcha picture: the code's digits, scaled and jittered, over a few noise lines. */
    private static byte[] captchaPng(String code) throws IOException {
        int w = 100;
        int h = 40;
        int cell = 5;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, 0xF4F4F4);
            }
        }
        for (int n = 0; n < 4; n++) {
            int y = RANDOM.nextInt(h);
            int dy = RANDOM.nextInt(5) - 2;
            for (int x = 0; x < w; x++) {
                int yy = Math.max(0, Math.min(h - 1, y + dy * x / w));
                img.setRGB(x, yy, 0x9AA0A6);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String g = DIGITS[code.charAt(i) - '0'];
            int ox = 8 + i * 22;
            int oy = 6 + RANDOM.nextInt(6);
            int color = 0x202060 + RANDOM.nextInt(0x40) * 0x10000;
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if (g.charAt(gy * 3 + gx) == '1') {
                        for (int px = 0; px < cell; px++) {
                            for (int py = 0; py < cell; py++) {
                                img.setRGB(ox + gx * cell + px, oy + gy * cell + py, color);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
