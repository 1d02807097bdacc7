/*
 * Lists the shops whose status is 1 through shopView, which sets is_favorite for the caller via
 * FavoriteApi.isFavorite; a shop id that is missing or inactive gets Api.fail. webIndex replaces
 * the logo and banner with the stored paths. It then takes at most six of the shop's listed
 * products, by descending sale_num, and sets each product's num to the sum of its on-sale SKU
 * nums.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the shop backend's shops: the active shops of the
 * seed's table "shops" (shop_id 1 is the platform's own shop), one shop's page with is_favorite for
 * the caller, and the shop list with a few showcase products each (its images as server-relative
 * paths: the app's shop list prefixes them with the host). A shop's goods list is
 * api/client/product?shop_id= in CatalogApi.
 */
final class ShopApi {

    /** Showcase products per shop in the shop list. */
    private static final int SHOWCASE = 6;

    private ShopApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/shop", ShopApi::shops);
        r.get("api/client/shop/{shop_id}", ShopApi::shop);
        r.get("v1/shop/webIndex", ShopApi::shopsWithProducts);
    }

    /** A shop as the app reads it (ShopBean / ShopItemBean), name localized, URLs absolute. */
    static JSONObject shopView(Req req, JSONObject shop) {
        JSONObject v = new JSONObject(true);
        v.put("shop_id", shop.get("shop_id"));
        v.put("cn_name", CartApi.name(req, shop));
        v.put("en_name", shop.get("en_name"));
        v.put("shop_logo", req.url(shop.getString("shop_logo")));
        v.put("shop_banner", req.url(shop.getString("shop_banner")));
        v.put("shop_introduce", shop.get("shop_introduce"));
        v.put("phone", shop.get("phone"));
        v.put("is_favorite", FavoriteApi.isFavorite(req, 2, shop.get("shop_id")) ? 1 : 0);
        return v;
    }

    private static List<JSONObject> active(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject shop : s.table("shops")) {
            if (shop.getIntValue("status") == 1) {
                out.add(shop);
            }
        }
        return out;
    }

    private static Object shops(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject shop : active(req.store())) {
            out.add(shopView(req, shop));
        }
        return Api.ok(out);
    }

    private static Object shop(Req req) {
        JSONObject shop = req.store().find("shops", "shop_id", req.pathParam("shop_id"));
        if (shop == null || shop.getIntValue("status") != 1) {
            return Api.fail(req.t("店铺不存在", "This shop does not exist"));
        }
        return Api.ok(shopView(req, shop));
    }

    /** The active shops, each with its best-selling products and their SKU prices (AllShopListBean). */
    private static Object shopsWithProducts(Req req) {
        Store s = req.store();
        JSONArray out = new JSONArray();
        for (JSONObject shop : active(s)) {
            JSONObject v = shopView(req, shop);
            // The shop list (ShopListAdapter) puts the host before these image paths itself.
            v.put("shop_logo", shop.getString("shop_logo"));
            v.put("shop_banner", shop.getString("shop_banner"));
            List<JSONObject> products = new ArrayList<>();
            for (JSONObject p : CatalogApi.listed(s)) {
                if (p.getString("shop_id").equals(shop.getString("shop_id"))) {
                    products.add(p);
                }
            }
            products.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sale_num")).reversed());
            JSONArray pl = new JSONArray();
            for (JSONObject p : products.subList(0, Math.min(SHOWCASE, products.size()))) {
                JSONObject pv = new JSONObject(true);
                pv.put("product_id", p.get("product_id"));
                pv.put("shop_id", p.get("shop_id"));
                pv.put("category_id", p.get("category_id"));
                pv.put("cn_name", CartApi.name(req, p));
                pv.put("en_name", p.get("en_name"));
                pv.put("major_photo", p.getString("major_photo"));
                pv.put("price_eur", p.get("price_eur"));
                pv.put("type", p.get("type"));
                pv.put("is_discounted", p.get("is_discounted"));
                pv.put("sale_num", p.get("sale_num"));
                pv.put("hint", p.getString("hint") == null ? "" : p.getString("hint"));
                pv.put("expiration_date", p.getString("expiration_date") == null ? "" : p.getString("expiration_date"));
                JSONArray spec = new JSONArray();
                int num = 0;
                for (JSONObject g : CatalogApi.goodsOnSale(p)) {
                    JSONObject sp = new JSONObject(true);
                    for (String k : new String[]{"sku", "product_id", "spec_name", "spec_price", "discount_price", "num",
                            "relevance_code", "sale_num"}) {
                        sp.put(k, g.get(k));
                    }
                    spec.add(sp);
                    num += g.getIntValue("num");
                }
                pv.put("num", num);
                pv.put("spec", spec);
                pl.add(pv);
            }
            v.put("product", pl);
            out.add(v);
        }
        return Api.ok(out);
    }
}
