package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the shop backend's catalogue: home banners, the new /
 * recommended / hot / discounted / near-expiry lists, the product list with its filters, product
 * detail, the category tree, image slots, seckill sessions, the shipping rule and the search
 * history. Products are the seed's table "products" (SKUs in "goods", stock and sale_num kept by
 * the order classes); shops are in ShopApi, favourites in FavoriteApi, reviews in ReviewApi.
 * Search history is table "searches" rows {user_id, keyword, count, last} (last: millis of the
 * latest search), the hot keywords table "hot_searches" rows {keyword, count}; both are fed by
 * keyword searches of api/client/product (first page only, so paging does not count again).
 */
final class CatalogApi {

    /** How many days ahead an expiration_date counts as "near" for the clearance list. */
    private static final int NEAR_EXPIRY_DAYS = 60;

    private CatalogApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/android/home_image", CatalogApi::homeImages);
        r.get("api/client/product/index_new_product", CatalogApi::newProducts);
        r.get("api/client/index_recommend", CatalogApi::recommended);
        r.get("api/client/hot", CatalogApi::hot);
        r.get("api/client/product", CatalogApi::products);
        r.get("api/client/product/{id}", CatalogApi::product);
        r.get("api/client/category", CatalogApi::categories);
        r.get("v1/category/all", CatalogApi::categoriesAll);
        r.get("api/client/discount", CatalogApi::discounted);
        r.get("api/client/discount/expiration", CatalogApi::nearExpiry);
        r.get("api/client/images", CatalogApi::images);
        r.get("api/client/seckill", CatalogApi::seckill);
        r.get("v1/express_fee", CatalogApi::expressFee);
        r.post("v1/product/getSearchList", CatalogApi::searchHistory);
        r.post("v1/product/getHotSearch", CatalogApi::hotSearches);
        r.post("v1/product/deleteSearch", CatalogApi::deleteSearchHistory);
    }

    // ---- shared views ---------------------------------------------------------------------

    /**
     * A product as the app reads it in lists and the detail (GoodDataBean, HotBean, ProductBeanXX):
     * localized cn_name, absolute URLs, stock summed over the SKUs on sale, the shop, the SKUs with
     * their running promotion, and is_favorite for the caller (0 without a token).
     */
    static JSONObject productView(Req req, JSONObject p) {
        Store s = req.store();
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"product_id", "shop_id", "category_id"}) {
            v.put(k, p.get(k));
        }
        v.put("cn_name", CartApi.name(req, p));
        v.put("en_name", p.get("en_name"));
        v.put("keyword", p.getString("keyword") == null ? "" : p.getString("keyword"));
        v.put("major_photo", req.url(p.getString("major_photo")));
        v.put("price_eur", p.get("price_eur"));
        for (String k : new String[]{"qouta", "type", "advance", "agent", "external_type", "external_price", "is_new",
                "is_hot", "is_recommend", "is_discounted", "is_tobacco", "is_sale", "sale_num", "evaluate_score",
                "sub_detail", "web_url"}) {
            v.put(k, p.get(k));
        }
        v.put("hint", p.getString("hint") == null ? "" : p.getString("hint"));
        v.put("expiration_date", p.getString("expiration_date") == null ? "" : p.getString("expiration_date"));
        v.put("evaluate_num", s.findAll("evaluations", "product_id", p.get("product_id")).size());
        v.put("is_favorite", FavoriteApi.isFavorite(req, 1, p.get("product_id")) ? 1 : 0);
        JSONArray details = new JSONArray();
        for (Object d : array(p, "main_detail")) {
            details.add(req.url(String.valueOf(d)));
        }
        v.put("main_detail", details);
        JSONArray photos = new JSONArray();
        for (Object o : array(p, "photo")) {
            JSONObject ph = ((JSONObject) o).clone();
            ph.put("photo_url", req.url(ph.getString("photo_url")));
            photos.add(ph);
        }
        v.put("photo", photos);
        v.put("prop", array(p, "prop"));
        JSONObject shop = s.find("shops", "shop_id", p.get("shop_id"));
        v.put("shop", shop == null ? null : ShopApi.shopView(req, shop));
        JSONArray goods = new JSONArray();
        int num = 0;
        for (JSONObject g : goodsOnSale(p)) {
            JSONObject gv = CartApi.goodsView(req, p, g);
            gv.put("price_eur", g.get("spec_price"));
            gv.put("cn_name", v.get("cn_name"));
            goods.add(gv);
            num += g.getIntValue("num");
        }
        v.put("num", num);
        v.put("goods", goods);
        return v;
    }

    /** The product's SKUs that are on sale, in seed order. */
    static List<JSONObject> goodsOnSale(JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : array(p, "goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("is_sale") == 1) {
                out.add(g);
            }
        }
        return out;
    }

    /** Products on sale that a customer can buy on their own (gifts, type 29, only come with a promotion). */
    static List<JSONObject> listed(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.table("products")) {
            if (p.getIntValue("is_sale") == 1 && p.getIntValue("type") != 29 && !goodsOnSale(p).isEmpty()) {
                out.add(p);
            }
        }
        return out;
    }

    /** The price a list card shows: the first SKU's spec_price, else the product's price_eur. */
    private static double shownPrice(JSONObject p) {
        List<JSONObject> goods = goodsOnSale(p);
        return goods.isEmpty() ? p.getDoubleValue("price_eur") : goods.get(0).getDoubleValue("spec_price");
    }

    /** A Laravel-style page of rows: {current_page, data, per_page, total, last_page}. */
    static JSONObject page(Req req, List<JSONObject> rows, int defaultSize) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, Math.min(100, req.intParam("size", defaultSize)));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(productView(req, rows.get(i)));
        }
        return Api.page(data, page, size, rows.size());
    }

    private static JSONArray array(JSONObject row, String key) {
        JSONArray a = row.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private static List<JSONObject> views(Req req, List<JSONObject> products) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : products) {
            out.add(productView(req, p));
        }
        return out;
    }

    // ---- home -----------------------------------------------------------------------------

    /** The banner slots for the caller's country: carousel and AD lists, background / discount / new single. */
    private static Object homeImages(Req req) {
        JSONObject out = new JSONObject(true);
        out.put("carousel", new JSONArray());
        out.put("background", null);
        out.put("discount", null);
        out.put("AD", new JSONArray());
        out.put("new", null);
        for (JSONObject b : req.store().table("home_banners")) {
            if (b.getIntValue("cid") != 0 && b.getIntValue("cid") != req.cid()) {
                continue;
            }
            JSONObject ad = new JSONObject(true);
            ad.put("id", b.get("id"));
            ad.put("img", req.url(b.getString("img")));
            JSONObject target = JSONObject.parseObject(b.getString("url"));
            target.put("url", req.url(target.getString("url"))); // a sale page (type 6) opens in a WebView
            ad.put("url", target.toJSONString());
            String slot = b.getString("slot");
            if ("carousel".equals(slot) || "AD".equals(slot)) {
                out.getJSONArray(slot).add(ad);
            } else if (out.containsKey(slot) && out.get(slot) == null) {
                out.put(slot, ad);
            }
        }
        return Api.ok(out);
    }

    /** The newest products marked is_new (about ten). */
    private static Object newProducts(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : listed(req.store())) {
            if (p.getIntValue("is_new") == 1) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("product_id")).reversed());
        return Api.ok(views(req, rows.subList(0, Math.min(10, rows.size()))));
    }

    /** The recommended products, each wrapped as {product} (RecommendBean). */
    private static Object recommended(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject p : listed(req.store())) {
            if (p.getIntValue("is_recommend") == 1) {
                JSONObject r = new JSONObject(true);
                r.put("product", productView(req, p));
                out.add(r);
            }
        }
        return Api.ok(out);
    }

    /** The hot products by sales, paginated ({data: []} past the end). */
    private static Object hot(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : listed(req.store())) {
            if (p.getIntValue("is_hot") == 1) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sale_num")).reversed());
        return Api.ok(page(req, rows, 20));
    }

    // ---- product list and detail ----------------------------------------------------------

    /**
     * The one product list: keyword (in names and keywords; empty means none), shop_id,
     * category_id (with its sub-categories), is_new, orderBy (1 sales, 2 price high to low,
     * 3 price low to high, 4 newest, 5 rating), page and size. A keyword search on the first
     * page is recorded in the caller's search history and the hot keywords.
     */
    private static Object products(Req req) {
        Store s = req.store();
        String keyword = req.param("keyword", "").trim();
        String shopId = req.param("shop_id", "");
        Set<String> categories = categoryWithChildren(s, req.param("category_id", ""));
        boolean onlyNew = "1".equals(req.param("is_new"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : listed(s)) {
            if (!keyword.isEmpty() && !matches(p, keyword)
                    || !shopId.isEmpty() && !shopId.equals(p.getString("shop_id"))
                    || categories != null && !categories.contains(p.getString("category_id"))
                    || onlyNew && p.getIntValue("is_new") != 1) {
                continue;
            }
            rows.add(p);
        }
        switch (req.param("orderBy", "")) {
            case "1":
                rows.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sale_num")).reversed());
                break;
            case "2":
                rows.sort(Comparator.comparingDouble(CatalogApi::shownPrice).reversed());
                break;
            case "3":
                rows.sort(Comparator.comparingDouble(CatalogApi::shownPrice));
                break;
            case "4":
                rows.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("product_id")).reversed());
                break;
            case "5":
                rows.sort(Comparator.comparingDouble((JSONObject p) -> p.getDoubleValue("evaluate_score")).reversed());
                break;
            default:
                break;
        }
        if (!keyword.isEmpty() && req.intParam("page", 1) <= 1) {
            recordSearch(req, keyword);
        }
        return Api.ok(page(req, rows, 20));
    }

    private static boolean matches(JSONObject p, String keyword) {
        String k = keyword.toLowerCase();
        for (String key : new String[]{"cn_name", "en_name", "keyword"}) {
            String v = p.getString(key);
            if (v != null && v.toLowerCase().contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** The category id with its sub-categories (as text), or null for no filter. */
    private static Set<String> categoryWithChildren(Store s, String id) {
        if (id.isEmpty()) {
            return null;
        }
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (JSONObject c : s.findAll("categories", "parent", id)) {
            ids.add(c.getString("category_id"));
        }
        return ids;
    }

    /** One product with SKUs, stock, photos, props, shop, promotions and is_favorite. */
    private static Object product(Req req) {
        JSONObject p = req.store().find("products", "product_id", req.pathParam("id"));
        if (p == null || p.getIntValue("is_sale") != 1) {
            return Api.fail(req.t("商品不存在或已下架", "This product is not available"));
        }
        return Api.ok(productView(req, p));
    }

    /** The category tree: top categories with their children. */
    private static Object categories(Req req) {
        List<JSONObject> all = req.store().table("categories");
        JSONArray out = new JSONArray();
        for (JSONObject top : all) {
            if (top.getIntValue("parent") != 0) {
                continue;
            }
            JSONObject t = new JSONObject(true);
            t.put("category_id", top.get("category_id"));
            t.put("cn_name", CartApi.name(req, top));
            t.put("icon", req.url(top.getString("icon")));
            JSONArray children = new JSONArray();
            for (JSONObject c : all) {
                if (c.getString("parent").equals(top.getString("category_id"))) {
                    JSONObject ch = new JSONObject(true);
                    ch.put("category_id", c.get("category_id"));
                    ch.put("cn_name", CartApi.name(req, c));
                    ch.put("icon", req.url(c.getString("icon")));
                    children.add(ch);
                }
            }
            t.put("child", children);
            out.add(t);
        }
        return Api.ok(out);
    }

    /** The same tree as the legacy AllClassBean reads it: the sub-categories under "categories". */
    private static Object categoriesAll(Req req) {
        JSONObject tree = (JSONObject) categories(req);
        for (Object top : tree.getJSONArray("data")) {
            ((JSONObject) top).put("categories", ((JSONObject) top).remove("child"));
        }
        return tree;
    }

    // ---- promotions -----------------------------------------------------------------------

    /** Discounted products with a promotion running on one of their SKUs now, paginated. */
    private static Object discounted(Req req) {
        Store s = req.store();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : listed(s)) {
            if (p.getIntValue("is_discounted") != 1) {
                continue;
            }
            for (JSONObject g : goodsOnSale(p)) {
                if (CartApi.runningExternal(s, g) != null) {
                    rows.add(p);
                    break;
                }
            }
        }
        return Api.ok(page(req, rows, 20));
    }

    /** Discounted products whose expiration_date falls within the next NEAR_EXPIRY_DAYS days, soonest first. */
    private static Object nearExpiry(Req req) {
        String today = Api.date(System.currentTimeMillis());
        String limit = Api.date(System.currentTimeMillis() + NEAR_EXPIRY_DAYS * 86400000L);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : listed(req.store())) {
            String exp = p.getString("expiration_date");
            if (p.getIntValue("is_discounted") == 1 && exp != null && !exp.isEmpty()
                    && exp.compareTo(today) >= 0 && exp.compareTo(limit) <= 0) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparing((JSONObject p) -> p.getString("expiration_date")));
        return Api.ok(page(req, rows, 20));
    }

    /** The image slots whose status is in the comma list, of category_id when one is given. */
    private static Object images(Req req) {
        Set<String> statuses = new HashSet<>(Arrays.asList(req.param("status", "").split(",")));
        String category = req.param("category_id", "");
        JSONArray out = new JSONArray();
        for (JSONObject i : req.store().table("images")) {
            if (!statuses.contains(i.getString("status"))
                    || !category.isEmpty() && !category.equals(i.getString("category_id"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", i.get("id"));
            o.put("img", req.url(i.getString("img")));
            o.put("url", i.get("url"));
            o.put("status", i.get("status"));
            o.put("category_id", i.get("category_id"));
            out.add(o);
        }
        return Api.ok(out);
    }

    /**
     * The seckill sessions not yet over, earliest first, with the page banner and the rule text.
     * Sold units are the session's seeded sale_num plus what the SKU sold in this run while the
     * session runs; num is what is left of total_num and of the stock.
     */
    private static Object seckill(Req req) {
        Store s = req.store();
        long now = System.currentTimeMillis() / 1000;
        JSONObject settings = s.object("seckill_page");
        JSONObject out = new JSONObject(true);
        out.put("images", settings == null ? "" : req.url(settings.getString("images")));
        JSONObject agree = settings == null ? null : settings.getJSONObject("agree");
        if (agree != null) {
            JSONObject a = new JSONObject(true);
            a.put("cn_content", req.t(agree.getString("cn_content"), agree.getString("en_content")));
            a.put("colour", agree.get("colour"));
            agree = a;
        }
        out.put("agree", agree);
        List<JSONObject> sessions = new ArrayList<>();
        for (JSONObject k : s.table("seckills")) {
            if (k.getLongValue("end_time") > now) {
                sessions.add(k);
            }
        }
        sessions.sort(Comparator.comparingLong((JSONObject k) -> k.getLongValue("start_time")));
        JSONArray list = new JSONArray();
        for (JSONObject k : sessions) {
            boolean running = k.getLongValue("start_time") <= now;
            JSONObject sv = new JSONObject(true);
            sv.put("id", k.get("id"));
            sv.put("cn_name", CartApi.name(req, k));
            sv.put("start_time", k.getLongValue("start_time"));
            sv.put("end_time", k.getLongValue("end_time"));
            JSONArray products = new JSONArray();
            for (Object o : array(k, "items")) {
                JSONObject item = (JSONObject) o;
                JSONObject goods = CartApi.goods(s, item.get("sku"));
                JSONObject p = s.find("products", "product_id", item.get("product_id"));
                if (goods == null || p == null) {
                    continue;
                }
                int total = item.getIntValue("total_num");
                int sold = Math.min(total, item.getIntValue("sale_num") + (running ? goods.getIntValue("sale_num") : 0));
                JSONObject gv = new JSONObject(true);
                gv.put("sku", goods.get("sku"));
                gv.put("name", goods.get("spec_name"));
                gv.put("price", goods.get("spec_price"));
                gv.put("seckill_price", item.get("seckill_price"));
                gv.put("num", Math.max(0, Math.min(goods.getIntValue("num"), total - sold)));
                gv.put("sale_num", sold);
                gv.put("total_num", total);
                JSONObject pv = new JSONObject(true);
                pv.put("product_id", p.get("product_id"));
                pv.put("cn_name", CartApi.name(req, p));
                pv.put("major_photo", req.url(p.getString("major_photo")));
                JSONArray gl = new JSONArray();
                gl.add(gv);
                pv.put("goods", gl);
                products.add(pv);
            }
            sv.put("product", products);
            list.add(sv);
        }
        out.put("seckill", list);
        return Api.ok(out);
    }

    /** The shipping fee and free-shipping threshold of the caller's country (cid). */
    private static Object expressFee(Req req) {
        Store s = req.store();
        JSONObject fee = s.find("express_fees", "cid", req.cid());
        if (fee == null) {
            fee = s.find("express_fees", "cid", 1);
        }
        if (fee == null) {
            return Api.fail(req.t("没有运费信息", "No shipping information"));
        }
        JSONObject out = new JSONObject(true);
        out.put("first_money", fee.get("first_money"));
        out.put("shipping_free", fee.get("shipping_free"));
        return Api.ok(out);
    }

    // ---- search history -------------------------------------------------------------------

    private static void recordSearch(Req req, String keyword) {
        Store s = req.store();
        JSONObject hot = s.find("hot_searches", "keyword", keyword);
        if (hot == null) {
            hot = new JSONObject(true);
            hot.put("keyword", keyword);
            hot.put("count", 0);
            s.table("hot_searches").add(hot);
        }
        hot.put("count", hot.getIntValue("count") + 1);
        JSONObject u = req.userOrNull();
        if (u == null) {
            return;
        }
        JSONObject mine = null;
        for (JSONObject h : s.findAll("searches", "user_id", u.get("id"))) {
            if (h.getString("keyword").equals(keyword)) {
                mine = h;
            }
        }
        if (mine == null) {
            mine = new JSONObject(true);
            mine.put("user_id", u.get("id"));
            mine.put("keyword", keyword);
            mine.put("count", 0);
            s.table("searches").add(mine);
        }
        mine.put("count", mine.getIntValue("count") + 1);
        mine.put("last", System.currentTimeMillis());
    }

    private static JSONObject keywordList(List<JSONObject> rows) {
        JSONArray data = new JSONArray();
        for (JSONObject r : rows.subList(0, Math.min(10, rows.size()))) {
            JSONObject k = new JSONObject(true);
            k.put("keyword", r.get("keyword"));
            k.put("sum", String.valueOf(r.getIntValue("count")));
            data.add(k);
        }
        JSONObject out = new JSONObject(true);
        out.put("data", data);
        return out;
    }

    /** The caller's recent keywords, newest first (empty without a token). */
    private static Object searchHistory(Req req) {
        JSONObject u = req.userOrNull();
        List<JSONObject> rows = u == null ? new ArrayList<JSONObject>() : req.store().findAll("searches", "user_id", u.get("id"));
        rows.sort(Comparator.comparingLong((JSONObject h) -> h.getLongValue("last")).reversed());
        return Api.ok(keywordList(rows));
    }

    /** The most searched keywords of all users. */
    private static Object hotSearches(Req req) {
        List<JSONObject> rows = new ArrayList<>(req.store().table("hot_searches"));
        rows.sort(Comparator.comparingInt((JSONObject h) -> h.getIntValue("count")).reversed());
        return Api.ok(keywordList(rows));
    }

    private static Object deleteSearchHistory(Req req) {
        JSONObject u = req.user();
        req.store().table("searches").removeIf(h -> u.get("id").equals(h.get("user_id")));
        return Api.done(req.t("已清除搜索记录", "Search history cleared"));
    }
}
