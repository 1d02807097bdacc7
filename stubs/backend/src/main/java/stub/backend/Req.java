package stub.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in shop backend, as its handlers see it: method, path parameters,
 * query and form fields (x-www-form-urlencoded, also on PUT; multipart for uploads), the headers
 * the app sends and the user behind the Authorization token.
 */
public final class Req {

    /** A file part of a multipart body. */
    public static final class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Store store;
    private final String method;
    private final String path;
    private final Headers headers;
    private final String remoteAddress;
    private final Map<String, String> pathParams;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Part> files = new HashMap<>();

    Req(Store store, String method, String path, String rawQuery, Headers headers, byte[] body,
        String remoteAddress, Map<String, String> pathParams) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.remoteAddress = remoteAddress;
        this.pathParams = pathParams;
        parseUrlEncoded(rawQuery, params);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(type, body);
        } else if (body.length > 0) {
            // The app's bodies are form-encoded; form fields win over query fields of the same name.
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    public Store store() {
        return store;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** Value of a {name} segment of the route pattern. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** Query or form field, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** Query or form field, or def when absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Integer field, or def when absent, empty or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All query and form fields, keys as sent (e.g. "order[0][cart][1]"). */
    public Map<String, String> params() {
        return params;
    }

    /**
     * The fields with bracket keys nested: "order[0][cart][1]=5" becomes
     * {"order":{"0":{"cart":{"1":"5"}}}}. Indexes stay String keys, as sent (gaps possible).
     */
    public JSONObject tree() {
        JSONObject root = new JSONObject(true);
        for (Map.Entry<String, String> e : params.entrySet()) {
            String key = e.getKey();
            int b = key.indexOf('[');
            if (b <= 0 || !key.endsWith("]")) {
                root.put(key, e.getValue());
                continue;
            }
            String[] names = key.substring(b + 1, key.length() - 1).split("\\]\\[", -1);
            JSONObject node = root;
            String name = key.substring(0, b);
            for (String next : names) {
                Object child = node.get(name);
                if (!(child instanceof JSONObject)) {
                    child = new JSONObject(true);
                    node.put(name, child);
                }
                node = (JSONObject) child;
                name = next;
            }
            node.put(name, e.getValue());
        }
        return root;
    }

    /** Uploaded file of the multipart part with this name, or null. */
    public Part file(String name) {
        return files.get(name);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** Address of the caller (e.g. "127.0.0.1"). */
    public String remoteAddress() {
        return remoteAddress;
    }

    /** "cn" when the app asks for Chinese (language header), else "en". */
    public String lang() {
        return "cn".equals(header("language")) ? "cn" : "en";
    }

    /** The text in the app's language. */
    public String t(String cn, String en) {
        return "cn".equals(lang()) ? cn : en;
    }

    /** Country scope from the cid header: 1 NL (default), 2 DE, 3 BE, 4 FR, 5 UK, 6 LU. */
    public int cid() {
        try {
            return Integer.parseInt(header("cid"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The raw token of the Authorization header (no "Bearer" prefix), or null. */
    public String token() {
        String t = header("Authorization");
        return t == null || t.trim().isEmpty() ? null : t.trim();
    }

    /** The logged-in user, or null (for routes where the token is optional). */
    public JSONObject userOrNull() {
        return store.userByToken(token());
    }

    /** The logged-in user; a missing or unknown token ends the request with HTTP 401. */
    public JSONObject user() {
        JSONObject u = userOrNull();
        if (u == null) {
            throw new Api.Unauthorized();
        }
        return u;
    }

    /** Root URL of this server as the caller reached it, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1:" + store.port() : host) + "/";
    }

    /** Absolute URL for a server-relative path ("files/logo.png"); absolute values pass unchanged. */
    public String url(String relative) {
        if (relative == null || relative.isEmpty() || relative.startsWith("http")) {
            return relative;
        }
        return baseUrl() + (relative.startsWith("/") ? relative.substring(1) : relative);
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = contentType.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerAttr(head, "name");
            String filename = headerAttr(head, "filename");
            String partType = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Part(filename, partType, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        String key = " " + attr + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + attr + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
