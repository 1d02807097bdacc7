/*
 * Answers the favourites routes from the "favorites" table of the request's Store. Toggle checks
 * that the product or shop exists, then adds the caller's row or removes it. The list keeps only
 * rows whose target still exists and pages them newest first. Both delete routes remove only the
 * caller's own rows with the given ids, and fail when nothing was removed.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the shop backend's favourites. A favourite is a table
 * "favorites" row {id, user_id, u_id, fav_type (1 product, 2 shop), fav_content (product_id or
 * shop_id, as text), mtime}; POST toggles it, the list joins the product or shop, and rows are
 * deleted by their ids (DELETE with id[n] query keys, or v1/favorite/del with a comma list).
 */
final class FavoriteApi {

    private FavoriteApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/favorite", FavoriteApi::list);
        r.post("api/client/favorite", FavoriteApi::toggle);
        r.delete("api/client/favorite", FavoriteApi::deleteRows);
        r.get("v1/favorite/del", FavoriteApi::deleteList);
    }

    /** Whether the caller (if a token is sent) has favourited this product (type 1) or shop (type 2). */
    static boolean isFavorite(Req req, int type, Object content) {
        JSONObject u = req.userOrNull();
        return u != null && find(req.store(), u, type, String.valueOf(content)) != null;
    }

    private static JSONObject find(Store s, JSONObject u, int type, String content) {
        for (JSONObject f : s.table("favorites")) {
            if (u.get("id").equals(f.get("user_id")) && f.getIntValue("fav_type") == type
                    && content.equals(f.getString("fav_content"))) {
                return f;
            }
        }
        return null;
    }

    /** The caller's favourites of fav_type, newest first, paginated, each with its product or shop. */
    private static Object list(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        int type = req.intParam("fav_type", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : s.findAll("favorites", "user_id", u.get("id"))) {
            if (f.getIntValue("fav_type") == type && target(s, type, f.get("fav_content")) != null) {
                rows.add(0, f);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, Math.min(100, req.intParam("size", 20)));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JSONObject f = rows.get(i);
            JSONObject v = new JSONObject(true);
            for (String k : new String[]{"id", "user_id", "u_id", "fav_type", "fav_content", "mtime"}) {
                v.put(k, f.get(k));
            }
            v.put("is_inform", 0);
            // No row-level cn_name: the app maps that key onto a boolean.
            JSONObject t = target(s, type, f.get("fav_content"));
            v.put("product", type == 1 ? CatalogApi.productView(req, t) : null);
            v.put("shop", type == 2 ? ShopApi.shopView(req, t) : null);
            data.add(v);
        }
        return Api.ok(Api.page(data, page, size, rows.size()));
    }

    /** The product (type 1) or shop (type 2) a favourite points at, or null when it is gone. */
    private static JSONObject target(Store s, int type, Object content) {
        return type == 1 ? s.find("products", "product_id", content) : s.find("shops", "shop_id", content);
    }

    /** Adds the favourite if absent, else removes it. */
    private static Object toggle(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        String typeText = req.param("fav_type", "");
        String content = req.param("fav_content", "").trim();
        if (!"1".equals(typeText) && !"2".equals(typeText)) {
            return Api.fail(req.t("收藏类型错误", "Unknown favourite type"));
        }
        int type = Integer.parseInt(typeText);
        if (target(s, type, content) == null) {
            return Api.fail(type == 1 ? req.t("商品不存在", "This product does not exist")
                    : req.t("店铺不存在", "This shop does not exist"));
        }
        JSONObject existing = find(s, u, type, content);
        if (existing != null) {
            s.table("favorites").remove(existing);
            return Api.done(req.t("取消收藏", "Removed from your favourites"));
        }
        JSONObject f = new JSONObject(true);
        f.put("id", s.nextId("favorites"));
        f.put("user_id", u.get("id"));
        f.put("u_id", u.get("id"));
        f.put("fav_type", type);
        f.put("fav_content", content);
        f.put("mtime", Api.dateTime(System.currentTimeMillis()));
        s.table("favorites").add(f);
        return Api.done(req.t("收藏成功", "Added to your favourites"));
    }

    /** DELETE api/client/favorite?id[0]=..&id[1]=..: removes those rows of the caller. */
    private static Object deleteRows(Req req) {
        JSONObject u = req.user();
        Set<String> ids = new HashSet<>();
        Object id = req.tree().get("id");
        if (id instanceof JSONObject) {
            for (Object v : ((JSONObject) id).values()) {
                ids.add(String.valueOf(v).trim());
            }
        } else if (id != null) {
            ids.addAll(CartApi.ids(String.valueOf(id)));
        }
        return delete(req, u, ids);
    }

    /** GET v1/favorite/del?id=12,15, : removes those rows of the caller. */
    private static Object deleteList(Req req) {
        return delete(req, req.user(), CartApi.ids(req.param("id", "")));
    }

    private static Object delete(Req req, JSONObject u, Set<String> ids) {
        if (ids.isEmpty()) {
            return Api.fail(req.t("请选择要删除的收藏", "Please choose the favourites to delete"));
        }
        int before = req.store().table("favorites").size();
        req.store().table("favorites").removeIf(f -> u.get("id").equals(f.get("user_id")) && ids.contains(f.getString("id")));
        if (req.store().table("favorites").size() == before) {
            return Api.fail(req.t("收藏不存在", "These favourites do not exist"));
        }
        return Api.done(req.t("删除成功", "Deleted"));
    }
}
