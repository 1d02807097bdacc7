/*
 * Loads seed.json once: top-level arrays become tables, objects become settings, and other values
 * are dropped. Before that, resolveOffsets walks the whole tree and replaces each numeric key
 * ending in "_offset" with its base key. "start_time_offset": 60 gives start_time = now in epoch
 * seconds + 60, while "end_offset": 2 gives end as the Api.date of two days from now. find and
 * findAll compare values as text, so 5 and "5" match. nextId counts per table from 1000 whatever
 * ids the seed holds. mail keeps each message in table "outbox" and, if the folder can be made,
 * also in a file named from the id and the cleaned recipient.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the stand-in shop backend for one run, seeded from seed.json.
 * <p>
 * Every top-level array of seed.json becomes a table (a list of JSONObject rows, e.g.
 * {@code table("products")}); every top-level object is a setting ({@code object("express")}).
 * Tables that the seed does not name (users, tokens, messages, uploads, cart, ...) are made empty
 * on first use. Rows keep the JSON keys the app reads. In seed rows a key "X_offset" is turned into
 * "X" relative to the start: seconds from now when X ends in "_time" (epoch seconds), else days
 * from now (a yyyy-MM-dd date), so promotions and dates stay current.
 * Handlers run one at a time on this object (the server synchronizes on it).
 */
public final class Store {

    /** Ids minted at run time start here; seed ids stay below. */
    private static final int FIRST_RUNTIME_ID = 1000;

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, JSONObject> objects = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final File filesDir;
    private final File outboxDir;
    private int port;

    Store(File seedFile, File outboxDir) throws IOException {
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            Object v = resolveOffsets(e.getValue(), now);
            if (v instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object row : (JSONArray) v) {
                    rows.add((JSONObject) row);
                }
                tables.put(e.getKey(), rows);
            } else if (v instanceof JSONObject) {
                objects.put(e.getKey(), (JSONObject) v);
            }
        }
        this.filesDir = new File(seedFile.getAbsoluteFile().getParentFile(), "files");
        this.outboxDir = outboxDir;
    }

    /** The rows of a table; an unknown table is created empty. */
    public List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A settings object of the seed (e.g. "express"), or null. */
    public JSONObject object(String name) {
        return objects.get(name);
    }

    /** The first row of table whose key equals value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        String want = String.valueOf(value);
        for (JSONObject row : table(table)) {
            Object v = row.get(key);
            if (v != null && String.valueOf(v).equals(want)) {
                return row;
            }
        }
        return null;
    }

    /** All rows of table whose key equals value (compared as text). */
    public List<JSONObject> findAll(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        String want = String.valueOf(value);
        for (JSONObject row : table(table)) {
            Object v = row.get(key);
            if (v != null && String.valueOf(v).equals(want)) {
                out.add(row);
            }
        }
        return out;
    }

    /** A new id for a row of table (1000, 1001, ... per table). */
    public int nextId(String table) {
        Integer last = lastIds.get(table);
        int id = last == null ? FIRST_RUNTIME_ID : last + 1;
        lastIds.put(table, id);
        return id;
    }

    /** The user holding this token, or null. Tokens live in table "tokens": {token, user_id}. */
    public JSONObject userByToken(String token) {
        if (token == null) {
            return null;
        }
        JSONObject t = find("tokens", "token", token);
        return t == null ? null : find("users", "id", t.get("user_id"));
    }

    /**
     * "Sends" a mail: there is no mail server, so it is kept in table "outbox", written to a file
     * in the outbox folder and to the log. The link or code in body is the one that works.
     */
    public JSONObject mail(String to, String subject, String body) {
        JSONObject m = new JSONObject(true);
        m.put("id", nextId("outbox"));
        m.put("to", to);
        m.put("subject", subject);
        m.put("body", body);
        m.put("created_at", Api.dateTime(System.currentTimeMillis()));
        table("outbox").add(m);
        String text = "To: " + to + "\nSubject: " + subject + "\nDate: " + m.getString("created_at")
                + "\n\n" + body + "\n";
        try {
            if (outboxDir.isDirectory() || outboxDir.mkdirs()) {
                String file = m.getIntValue("id") + "-" + to.replaceAll("[^A-Za-z0-9@._-]", "_") + ".txt";
                Files.write(new File(outboxDir, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Server.log("outbox write failed: " + e);
        }
        Server.log("mail\n" + text);
        return m;
    }

    /** Folder of the placeholder files served under /files/. */
    public File filesDir() {
        return filesDir;
    }

    /** Folder the mails are written to. */
    public File outboxDir() {
        return outboxDir;
    }

    /** The port the server listens on. */
    public int port() {
        return port;
    }

    void setPort(int port) {
        this.port = port;
    }

    private static Object resolveOffsets(Object value, long now) {
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveOffsets(a.get(i), now));
            }
        } else if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            for (String key : new ArrayList<>(o.keySet())) {
                Object v = resolveOffsets(o.get(key), now);
                if (key.endsWith("_offset") && v instanceof Number) {
                    String base = key.substring(0, key.length() - "_offset".length());
                    long n = ((Number) v).longValue();
                    if (base.endsWith("_time")) {
                        o.put(base, now / 1000 + n);
                    } else {
                        o.put(base, Api.date(now + n * 86400000L));
                    }
                    o.remove(key);
                } else {
                    o.put(key, v);
                }
            }
        }
        return value;
    }
}
