/*
 * Keeps per-user messages in the Store's "messages" table, filled by send and, at registration, by
 * welcome from the seed. The overview groups them by type_id 1 to 6, each with its newest message
 * and unread count. Reading a type pages its messages and marks only the returned page read.
 * Delete removes only the caller's own listed ids.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the shop backend's messages and notices. A user's messages are
 * table "messages" rows {message_group_id, user_id, vip_id, type_id, sender, body, is_read,
 * created_at}: the seed's "welcome_messages" given at registration, and those that other areas
 * add with {@link #send} on the user's own events (order paid, shipped, refunds ...).
 * type_id: 1 system, 2 logistics, 3 and 4 order, 5 shop notice, 6 customer service.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void addRoutes(Router r) {
        r.post("v1/message/getList", MessageApi::overview);
        r.post("v1/message/readMessage", MessageApi::read);
        r.post("v1/message/delete", MessageApi::delete);
        r.post("v1/message/unreadCount", MessageApi::unreadCount);
        r.post("v1/notice/getIndex", MessageApi::notices);
    }

    /** Adds a message for the user (unread, now); other areas call this on the user's events. */
    static JSONObject send(Store s, JSONObject user, int typeId, String sender, String body) {
        JSONObject m = new JSONObject(true);
        m.put("message_group_id", s.nextId("messages"));
        m.put("user_id", user.get("id"));
        m.put("vip_id", user.get("vip_id"));
        m.put("type_id", typeId);
        m.put("sender", sender);
        m.put("body", body);
        m.put("is_read", 0);
        m.put("created_at", Api.dateTime(System.currentTimeMillis()));
        s.table("messages").add(m);
        return m;
    }

    /** Gives a new user the seed's welcome messages. */
    static void welcome(Store s, JSONObject user) {
        for (JSONObject w : s.table("welcome_messages")) {
            send(s, user, w.getIntValue("type_id"), w.getString("sender"), w.getString("body"));
        }
    }

    /** One row per type the user has messages of: the newest one and the unread count. */
    private static Object overview(Req req) {
        List<JSONObject> mine = mine(req);
        JSONArray rows = new JSONArray();
        for (int type = 1; type <= 6; type++) {
            JSONObject newest = null;
            int unread = 0;
            for (JSONObject m : mine) {
                if (m.getIntValue("type_id") == type) {
                    if (newest == null) {
                        newest = m;
                    }
                    unread += m.getIntValue("is_read") == 0 ? 1 : 0;
                }
            }
            if (newest != null) {
                JSONObject row = new JSONObject(true);
                row.put("type_id", type);
                row.put("sender", newest.get("sender"));
                row.put("unreadCount", unread);
                row.put("message", view(newest));
                rows.add(row);
            }
        }
        return Api.ok(rows);
    }

    /** A page (p, size s) of the messages of type_id, newest first; marks them read. */
    private static Object read(Req req) {
        int type = req.intParam("type_id", 0);
        int size = Math.max(1, req.intParam("s", 50));
        int page = Math.max(1, req.intParam("p", 1));
        List<JSONObject> ofType = new ArrayList<>();
        for (JSONObject m : mine(req)) {
            if (m.getIntValue("type_id") == type) {
                ofType.add(m);
            }
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(ofType.size(), page * size); i++) {
            JSONObject m = ofType.get(i);
            JSONObject row = new JSONObject(true);
            row.put("message_group_id", m.get("message_group_id"));
            row.put("type_id", m.get("type_id"));
            row.put("message", view(m));
            data.add(row);
            m.put("is_read", 1);
        }
        return Api.ok(Api.page(data, page, size, ofType.size()));
    }

    /** Deletes the user's messages listed in message_group_id ("3,7," – trailing comma allowed). */
    private static Object delete(Req req) {
        JSONObject u = req.user();
        Set<String> ids = new HashSet<>(Arrays.asList(req.param("message_group_id", "").split(",")));
        ids.remove("");
        if (ids.isEmpty()) {
            return Api.fail(req.t("请选择要删除的消息", "Please choose the messages to delete"));
        }
        req.store().table("messages").removeIf(m ->
                m.get("user_id").equals(u.get("id")) && ids.contains(m.getString("message_group_id")));
        return Api.done(req.t("删除成功", "Deleted"));
    }

    /** The number of unread messages, as the String data of HttpResult4. */
    private static Object unreadCount(Req req) {
        int unread = 0;
        for (JSONObject m : mine(req)) {
            unread += m.getIntValue("is_read") == 0 ? 1 : 0;
        }
        return Api.ok(String.valueOf(unread));
    }

    /** The public announcements of the seed. */
    private static Object notices(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject n : req.store().table("notices")) {
            JSONObject o = new JSONObject(true);
            o.put("notice_title", n.get("notice_title"));
            o.put("notice_body", n.get("notice_body"));
            o.put("created_at", n.get("created_at"));
            out.add(o);
        }
        return Api.ok(out);
    }

    /** The logged-in user's messages, newest first. */
    private static List<JSONObject> mine(Req req) {
        JSONObject u = req.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : req.store().table("messages")) {
            if (m.get("user_id").equals(u.get("id"))) {
                out.add(0, m);
            }
        }
        return out;
    }

    private static JSONObject view(JSONObject m) {
        JSONObject v = new JSONObject(true);
        v.put("type_id", m.get("type_id"));
        v.put("vip_id", m.get("vip_id"));
        v.put("sender", m.get("sender"));
        v.put("body", m.get("body"));
        v.put("is_read", m.get("is_read"));
        v.put("created_at", m.get("created_at"));
        return v;
    }
}
