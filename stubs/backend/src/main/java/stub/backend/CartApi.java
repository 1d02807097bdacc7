package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shop backend's cart: the user's lines grouped by shop, add
 * with SKU and quantity within stock and per-user quota, change quantity, remove, the badge count
 * and the check before checkout. Lines are table "cart" rows {car_id, u_id, vip_id, shop_id,
 * product_id, sku, qty, created_at, updated_at}. A shop group's is_favorite reads table "favorites"
 * rows {user_id, fav_type (2 = shop), fav_content (shop_id)}. Also holds the SKU lookups and prices
 * that the checkout and order classes share.
 */
final class CartApi {

    private CartApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/cart", CartApi::list);
        r.post("api/client/cart", CartApi::add);
        r.put("api/client/cart", CartApi::change);
        r.post("v1/ShopCar/remove", CartApi::remove);
        r.get("v1/ShopCar/carQty", CartApi::count);
        r.post("api/client/cart/validation", CartApi::validate);
    }

    // ---- SKUs -----------------------------------------------------------------------------

    /** The goods (SKU) row of a product in table "products", or null. */
    static JSONObject goods(Store s, Object sku) {
        String want = String.valueOf(sku);
        for (JSONObject p : s.table("products")) {
            JSONArray goods = p.getJSONArray("goods");
            for (int i = 0; goods != null && i < goods.size(); i++) {
                if (want.equals(goods.getJSONObject(i).getString("sku"))) {
                    return goods.getJSONObject(i);
                }
            }
        }
        return null;
    }

    static JSONObject product(Store s, JSONObject goods) {
        return s.find("products", "product_id", goods.get("product_id"));
    }

    /** Why the SKU cannot be bought now (off sale / sold out), or null. */
    static String unavailable(Req req, JSONObject product, JSONObject goods) {
        if (product == null || goods == null || product.getIntValue("is_sale") != 1 || goods.getIntValue("is_sale") != 1) {
            return req.t("商品已下架", "This product is no longer on sale");
        }
        if (goods.getIntValue("num") <= 0) {
            return req.t("商品已售罄", "This product is sold out");
        }
        return null;
    }

    /** The running promotion of the goods (table "externals", status 3 and now inside its time), or null. */
    static JSONObject runningExternal(Store s, JSONObject goods) {
        JSONObject e = s.find("externals", "id", goods.get("external_id"));
        long now = System.currentTimeMillis() / 1000;
        if (e == null || e.getIntValue("status") != 3 || now < e.getLongValue("start_time") || now > e.getLongValue("end_time")) {
            return null;
        }
        return e;
    }

    /** The external object the app reads on a line (ExternalBean), or null. */
    static JSONObject externalView(Req req, JSONObject goods) {
        JSONObject e = req.store().find("externals", "id", goods.get("external_id"));
        if (e == null) {
            return null;
        }
        JSONObject v = new JSONObject(true);
        v.put("id", e.get("id"));
        v.put("cn_name", req.t(e.getString("cn_name"), e.getString("en_name")));
        v.put("status", runningExternal(req.store(), goods) == null ? 2 : 3);
        v.put("start_time", e.get("start_time"));
        v.put("end_time", e.get("end_time"));
        v.put("end_date", Api.dateTime(e.getLongValue("end_time") * 1000));
        v.put("send_start_date", e.get("send_start_date"));
        v.put("send_end_date", e.get("send_end_date"));
        JSONObject rule = e.getJSONObject("rule");
        JSONObject rv = null;
        if (rule != null && rule.getIntValue("goods_num") > 0) { // only N+M promotions have a rule
            rv = new JSONObject(true);
            rv.put("goods_num", rule.getIntValue("goods_num"));
            rv.put("gift_num", rule.getIntValue("gift_num"));
        }
        v.put("rule", rv);
        return v;
    }

    /** Price of qty units: the first external_quota units at external_price while the promotion runs, the rest at spec_price. */
    static double linePrice(Store s, JSONObject goods, int qty) {
        double spec = goods.getDoubleValue("spec_price");
        double ext = goods.getDoubleValue("external_price");
        if (ext <= 0 || runningExternal(s, goods) == null) {
            return spec * qty;
        }
        int quota = goods.getIntValue("external_quota");
        int atExt = quota > 0 ? Math.min(qty, quota) : qty;
        return ext * atExt + spec * (qty - atExt);
    }

    /** The most units of the goods this user may hold in the cart: stock, per-user quota minus units already ordered, seckill quota. */
    static int maxQty(Store s, JSONObject user, JSONObject product, JSONObject goods) {
        int max = goods.getIntValue("num");
        int quota = goods.getIntValue("qouta") > 0 ? goods.getIntValue("qouta") : product.getIntValue("qouta");
        if (quota > 0) {
            max = Math.min(max, quota - OrderApi.orderedQty(s, user, goods.getString("sku")));
        }
        if (goods.getIntValue("type") == 4 && goods.getIntValue("external_quota") > 0) {
            max = Math.min(max, goods.getIntValue("external_quota"));
        }
        return Math.max(0, max);
    }

    /** The SKU as the app reads it in a cart or checkout line (bean.GoodsBean). */
    static JSONObject goodsView(Req req, JSONObject product, JSONObject goods) {
        JSONObject g = new JSONObject(true);
        for (String k : new String[]{"sku", "product_id", "spec_name", "spec_price", "discount_price", "external_price",
                "external_quota", "num", "qouta", "type", "advance", "advance_price", "bbd", "relevance_code",
                "external_id", "is_sale", "sale_num"}) {
            g.put(k, goods.get(k));
        }
        g.put("photo_url", req.url(goods.getString("photo_url")));
        g.put("advance_info", goods.get("advance_info"));
        g.put("external", externalView(req, goods));
        JSONObject p = new JSONObject(true);
        p.put("product_id", product.get("product_id"));
        p.put("cn_name", name(req, product));
        p.put("major_photo", req.url(product.getString("major_photo")));
        g.put("product", p);
        return g;
    }

    static String name(Req req, JSONObject row) {
        return req.t(row.getString("cn_name"), row.getString("en_name"));
    }

    // ---- routes ---------------------------------------------------------------------------

    /** The cart grouped by shop, the platform shop first; unbuyable lines in a trailing group with failure 1. */
    private static Object list(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        Map<Integer, JSONObject> groups = new LinkedHashMap<>();
        JSONObject failed = null;
        List<JSONObject> lines = mine(s, u);
        lines.sort((a, b) -> Integer.compare(a.getIntValue("shop_id"), b.getIntValue("shop_id")));
        for (JSONObject line : lines) {
            JSONObject goods = goods(s, line.get("sku"));
            JSONObject product = goods == null ? null : product(s, goods);
            boolean bad = unavailable(req, product, goods) != null;
            JSONObject group;
            if (bad) {
                if (failed == null) {
                    failed = group(req, null, 1);
                }
                group = failed;
            } else {
                group = groups.get(line.getIntValue("shop_id"));
                if (group == null) {
                    group = group(req, s.find("shops", "shop_id", line.get("shop_id")), 0);
                    groups.put(line.getIntValue("shop_id"), group);
                }
            }
            JSONObject c = new JSONObject(true);
            for (String k : new String[]{"car_id", "u_id", "shop_id", "product_id", "sku", "qty", "created_at", "updated_at"}) {
                c.put(k, line.get(k));
            }
            c.put("goods", goods == null ? null : goodsView(req, product, goods));
            group.getJSONArray("cart").add(c);
        }
        JSONArray out = new JSONArray();
        out.addAll(groups.values());
        if (failed != null) {
            out.add(failed);
        }
        return Api.ok(out);
    }

    private static JSONObject group(Req req, JSONObject shop, int failure) {
        JSONObject g = new JSONObject(true);
        g.put("shop_id", shop == null ? 0 : shop.get("shop_id"));
        g.put("cn_name", shop == null ? req.t("失效商品", "Unavailable items") : name(req, shop));
        g.put("en_name", shop == null ? "Unavailable items" : shop.get("en_name"));
        g.put("is_favorite", shop == null ? 0 : favorite(req, shop));
        g.put("failure", failure);
        g.put("cart", new JSONArray());
        return g;
    }

    private static int favorite(Req req, JSONObject shop) {
        JSONObject u = req.user();
        for (JSONObject f : req.store().table("favorites")) {
            if (u.get("id").equals(f.get("user_id")) && "2".equals(f.getString("fav_type"))
                    && shop.getString("shop_id").equals(f.getString("fav_content"))) {
                return 1;
            }
        }
        return 0;
    }

    /** Adds qty of sku: the new quantity must stay within stock and the user's quota. */
    private static Object add(Req req) {
        JSONObject u = req.user();
        String problem = addToCart(req, u, req.param("sku", ""), req.intParam("qty", 1));
        return problem == null ? Api.done(req.t("添加成功", "Added to the cart")) : Api.fail(problem);
    }

    /** Adds qty units of sku to the user's cart; the reason it cannot, or null. Buy-again uses this too. */
    static String addToCart(Req req, JSONObject u, String sku, int qty) {
        Store s = req.store();
        JSONObject goods = goods(s, sku);
        JSONObject product = goods == null ? null : product(s, goods);
        String problem = unavailable(req, product, goods);
        if (problem != null) {
            return problem;
        }
        if (qty <= 0) {
            return req.t("数量不正确", "Invalid quantity");
        }
        JSONObject line = null;
        for (JSONObject c : mine(s, u)) {
            if (c.getString("sku").equals(goods.getString("sku"))) {
                line = c;
            }
        }
        int total = qty + (line == null ? 0 : line.getIntValue("qty"));
        int max = maxQty(s, u, product, goods);
        if (total > max) {
            return max <= 0 ? req.t("已达到限购数量", "You have reached the limit for this product")
                    : req.t("最多可购买" + max + "件", "You can buy at most " + max);
        }
        String now = Api.dateTime(System.currentTimeMillis());
        if (line == null) {
            line = new JSONObject(true);
            line.put("car_id", s.nextId("cart"));
            line.put("u_id", u.get("id"));
            line.put("vip_id", u.get("vip_id"));
            line.put("shop_id", product.get("shop_id"));
            line.put("product_id", product.get("product_id"));
            line.put("sku", goods.get("sku"));
            line.put("created_at", now);
            s.table("cart").add(line);
        }
        line.put("qty", total);
        line.put("updated_at", now);
        return null;
    }

    /** Sets cart[k][qty] on the user's line cart[k][id], clamped to what may be bought; 0 or less removes it. */
    private static Object change(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        JSONObject cart = req.tree().getJSONObject("cart");
        if (cart == null || cart.isEmpty()) {
            return Api.fail(req.t("请选择商品", "Please choose an item"));
        }
        String msg = req.t("修改成功", "Saved");
        boolean ok = true;
        for (String k : cart.keySet()) {
            JSONObject c = cart.getJSONObject(k);
            JSONObject line = line(s, u, c.getString("id"));
            if (line == null) {
                return Api.fail(req.t("购物车商品不存在", "This item is no longer in the cart"));
            }
            int qty = c.getIntValue("qty");
            if (qty <= 0) {
                s.table("cart").remove(line);
                continue;
            }
            JSONObject goods = goods(s, line.get("sku"));
            JSONObject product = goods == null ? null : product(s, goods);
            String problem = unavailable(req, product, goods);
            if (problem != null) {
                return Api.fail(problem);
            }
            int max = maxQty(s, u, product, goods);
            if (qty > max) {
                qty = Math.max(1, max);
                ok = false;
                msg = req.t("最多可购买" + max + "件", "You can buy at most " + max);
            }
            line.put("qty", qty);
            line.put("updated_at", Api.dateTime(System.currentTimeMillis()));
        }
        return ok ? Api.done(msg) : Api.fail(msg);
    }

    /** Deletes the user's lines listed in car_id ("12,15," – trailing comma allowed). */
    private static Object remove(Req req) {
        JSONObject u = req.user();
        Set<String> ids = ids(req.param("car_id", ""));
        if (ids.isEmpty()) {
            return Api.fail(req.t("请选择商品", "Please choose an item"));
        }
        req.store().table("cart").removeIf(c -> u.get("id").equals(c.get("u_id")) && ids.contains(c.getString("car_id")));
        return Api.done(req.t("删除成功", "Deleted"));
    }

    /** The number of units in the cart, unwrapped ShopCountBean {ret, msg, data:int}. */
    private static Object count(Req req) {
        int n = 0;
        for (JSONObject c : mine(req.store(), req.user())) {
            n += c.getIntValue("qty");
        }
        return Api.ok(n);
    }

    /** Checks the chosen lines before checkout; data "1" when an age-restricted product is among them. */
    private static Object validate(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        JSONObject order = req.tree().getJSONObject("order");
        if (order == null || order.isEmpty()) {
            return Api.fail(req.t("请选择商品", "Please choose an item"));
        }
        boolean tobacco = false;
        for (String i : order.keySet()) {
            JSONObject shop = order.getJSONObject(i);
            JSONObject cart = shop.getJSONObject("cart");
            for (String j : cart == null ? new HashSet<String>() : cart.keySet()) {
                JSONObject line = line(s, u, cart.getString(j));
                if (line == null || !line.getString("shop_id").equals(shop.getString("shop_id"))) {
                    return Api.fail(req.t("购物车商品不存在", "This item is no longer in the cart"));
                }
                JSONObject goods = goods(s, line.get("sku"));
                JSONObject product = goods == null ? null : product(s, goods);
                String problem = unavailable(req, product, goods);
                if (problem == null && line.getIntValue("qty") > maxQty(s, u, product, goods)) {
                    problem = req.t("库存不足", "Not enough stock");
                }
                if (problem != null) {
                    return Api.fail((product == null ? "" : name(req, product) + ": ") + problem);
                }
                tobacco |= product.getIntValue("is_tobacco") == 1;
            }
        }
        JSONObject out = Api.ok(tobacco ? "1" : "0");
        out.put("is_tobacco", tobacco ? 1 : 0);
        return out;
    }

    // ---- helpers --------------------------------------------------------------------------

    static List<JSONObject> mine(Store s, JSONObject u) {
        return new ArrayList<>(s.findAll("cart", "u_id", u.get("id")));
    }

    /** The user's cart line with this car_id, or null. */
    static JSONObject line(Store s, JSONObject u, String carId) {
        JSONObject c = s.find("cart", "car_id", carId == null ? null : carId.trim());
        return c != null && u.get("id").equals(c.get("u_id")) ? c : null;
    }

    /** A comma list of ids ("3,7," – trailing comma allowed). */
    static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
