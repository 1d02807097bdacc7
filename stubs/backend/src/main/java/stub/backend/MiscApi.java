/*
 * Serves small routes from the Store. An upload is accepted only when its first bytes show a
 * picture type; it is kept with its bytes in the "uploads" table and served back by its generated
 * name. Named files are read from the store's files directory. The IP lookup answers the first
 * "ip_countries" row whose CIDR prefix holds the caller's address, or empty codes when none does.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Stand-in for the shop backend's odds and ends: image upload,
 * the app version row, visit counting, agreement texts, the find page's articles, the splash image,
 * the IP-country lookup (answered on the path of the app's outside lookup, /geoip) and the files served by URL
 * (placeholders under /files/, uploads under /uploads/).
 */
final class MiscApi {

    private MiscApi() {
    }

    static void addRoutes(Router r) {
        r.post("api/client/upload/image", MiscApi::upload);
        r.get("uploads/{name}", MiscApi::uploaded);
        r.get("files/{name}", MiscApi::file);
        r.get("api/client/version/latest", MiscApi::latestVersion);
        r.post("api/client/user_visit", MiscApi::visit);
        r.get("api/client/agree", MiscApi::agreement);
        r.get("api/client/find-article", MiscApi::articles);
        r.post("v1/indexImg/getList", MiscApi::images);
        r.get("geoip", MiscApi::ipCountry);
    }

    /** The find page's articles (table "articles") as FindBean reads them: {data:[{title, author, views, url, header_image}]}. */
    private static Object articles(Req req) {
        JSONArray data = new JSONArray();
        for (JSONObject a : req.store().table("articles")) {
            JSONObject v = a.clone();
            v.put("url", req.url(a.getString("url")));
            v.put("header_image", req.url(a.getString("header_image")));
            data.add(v);
        }
        JSONObject out = new JSONObject(true);
        out.put("data", data);
        return Api.ok(out);
    }

    /** Stores the multipart part "image" and answers its URL as the String data. */
    private static Object upload(Req req) {
        JSONObject u = req.user();
        Req.Part part = req.file("image");
        if (part == null || part.bytes.length == 0) {
            return Api.fail(req.t("请选择图片", "Please choose a picture"));
        }
        String ext = imageType(part.bytes);
        if (ext == null) {
            return Api.fail(req.t("只能上传图片", "Only pictures can be uploaded"));
        }
        Store s = req.store();
        JSONObject up = new JSONObject(true);
        int id = s.nextId("uploads");
        up.put("id", id);
        up.put("name", id + "-" + Long.toHexString(System.nanoTime()) + "." + ext);
        up.put("user_id", u.get("id"));
        up.put("filename", part.filename);
        up.put("bytes", part.bytes);
        up.put("created_at", Api.dateTime(System.currentTimeMillis()));
        s.table("uploads").add(up);
        return Api.ok(req.url("uploads/" + up.getString("name")), req.t("上传成功", "Uploaded"));
    }

    private static Object uploaded(Req req) {
        JSONObject up = req.store().find("uploads", "name", req.pathParam("name"));
        if (up == null) {
            throw new Api.NotFound(req.path());
        }
        return new Api.Raw(200, type(extension(up.getString("name"))), (byte[]) up.get("bytes"));
    }

    private static Object file(Req req) throws IOException {
        String name = req.pathParam("name");
        File f = new File(req.store().filesDir(), name);
        if (name.startsWith(".") || !f.isFile()) {
            throw new Api.NotFound(req.path());
        }
        return new Api.Raw(200, type(extension(name)), Files.readAllBytes(f.toPath()));
    }

    /** The newest version row of type_id (2 = Android), versions_url absolute. */
    private static Object latestVersion(Req req) {
        JSONObject latest = null;
        for (JSONObject v : req.store().findAll("versions", "type_id", req.param("type_id", "2"))) {
            if (latest == null || v.getIntValue("versions_code") > latest.getIntValue("versions_code")) {
                latest = v;
            }
        }
        if (latest == null) {
            return Api.fail(req.t("没有版本信息", "No version information"));
        }
        JSONObject out = latest.clone();
        out.put("versions_url", req.url(latest.getString("versions_url")));
        return Api.ok(out);
    }

    /** Counts a visit (origin 4 = Android), with the user when a token is sent. */
    private static Object visit(Req req) {
        JSONObject u = req.userOrNull();
        JSONObject v = new JSONObject(true);
        v.put("origin", req.param("origin", ""));
        v.put("user_id", u == null ? null : u.get("id"));
        v.put("ip", req.remoteAddress());
        v.put("created_at", Api.dateTime(System.currentTimeMillis()));
        req.store().table("visits").add(v);
        return Api.ok("");
    }

    /** The agreement text of type ({cn_content, en_content}). */
    private static Object agreement(Req req) {
        JSONObject a = req.store().find("agreements", "type", req.param("type", "1"));
        if (a == null) {
            return Api.fail(req.t("没有协议内容", "No agreement text"));
        }
        JSONObject out = new JSONObject(true);
        out.put("type", a.get("type"));
        out.put("cn_content", a.get("cn_content"));
        out.put("en_content", a.get("en_content"));
        return Api.ok(out);
    }

    /** The image slots of status (7 = splash), img relative to the host (the splash joins it to its host itself). */
    private static Object images(Req req) {
        JSONArray out = new JSONArray();
        out.addAll(req.store().findAll("images", "status", req.param("status", "7")));
        return Api.ok(out);
    }

    /** IpBean of the caller's address from table "ip_countries" ({cidr, country_code, country}). */
    private static Object ipCountry(Req req) throws UnknownHostException {
        String ip = req.remoteAddress();
        JSONObject out = new JSONObject(true);
        out.put("ip", ip);
        out.put("country_code", "");
        out.put("country", "");
        byte[] addr = InetAddress.getByName(ip).getAddress();
        for (JSONObject row : req.store().table("ip_countries")) {
            String[] cidr = row.getString("cidr").split("/");
            byte[] net = InetAddress.getByName(cidr[0]).getAddress();
            if (net.length == addr.length && prefixMatches(addr, net, Integer.parseInt(cidr[1]))) {
                out.put("country_code", row.get("country_code"));
                out.put("country", row.get("country"));
                break;
            }
        }
        return out;
    }

    private static boolean prefixMatches(byte[] addr, byte[] net, int bits) {
        for (int i = 0; i < bits; i++) {
            int mask = 0x80 >> (i % 8);
            if ((addr[i / 8] & mask) != (net[i / 8] & mask)) {
                return false;
            }
        }
        return true;
    }

    /** "png", "jpg", "gif" or "webp" by the file's first bytes (the app sends no image type), else null. */
    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return "jpg";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return null;
    }

    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String type(String ext) {
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "pdf":
                return "application/pdf";
            case "html":
                return "text/html; charset=utf-8";
            case "apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }
}
