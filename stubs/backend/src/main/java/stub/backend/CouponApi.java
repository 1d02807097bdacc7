/*
 * Keeps users' coupons and cash vouchers as JSON rows in Store tables and serves four routes on
 * them: list coupons, delete a coupon, list vouchers and redeem a code. Redeeming looks up a
 * "redeem_codes" row, rejects a missing or already used code with a Problem, builds a coupon or
 * voucher row from its template with a validity window of valid_days from now, and marks the code
 * used by this user. The checkout's helpers, usable, discount, base and freeFreight, decide
 * whether a coupon applies and what it takes off. They check the used flag, the start and end
 * times, the shop, the minimum spend over the lines in the coupon's category, and the freight. The
 * listing runs the same checks on the cart lines named by carIds and marks a coupon that does not
 * fit as -1.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop backend's coupons and cash vouchers. A user gets them
 * by redeeming a code of the seed's "redeem_codes" (once each), here or as the checkout's cd_key.
 * User coupons are table "user_coupons" rows: the seed "coupon_templates" fields plus coupon_id,
 * user_id, coupon_value (the code the checkout sends), start_time, over_time, used, gather_id.
 * Cash vouchers are table "user_cash" rows {id, user_id, cash_config_id, name, money, start_at,
 * end_at, used, gather_id}.
 */
final class CouponApi {

    private CouponApi() {
    }

    static void addRoutes(Router r) {
        r.post("v1/coupon/getUserCouponList", CouponApi::list);
        r.post("v1/coupon/deleteCoupon", CouponApi::delete);
        r.get("api/client/cash", CouponApi::cash);
        r.post("v1/coupon/cancellationCouponUser", CouponApi::redeemCode);
    }

    // ---- rules the checkout shares --------------------------------------------------------

    static boolean expired(JSONObject c) {
        return c.getString("over_time").compareTo(Api.dateTime(System.currentTimeMillis())) < 0;
    }

    /** The part of the lines ({goods, product, price}) the coupon counts: all, or those of its category. */
    static double base(Store s, JSONObject coupon, List<JSONObject> lines) {
        int cat = coupon.getIntValue("category_id");
        double sum = 0;
        for (JSONObject l : lines) {
            JSONObject p = l.getJSONObject("product");
            JSONObject pc = s.find("categories", "category_id", p.get("category_id"));
            if (cat == 0 || p.getIntValue("category_id") == cat || pc != null && pc.getIntValue("parent") == cat) {
                sum += l.getDoubleValue("price");
            }
        }
        return sum;
    }

    /** Whether the user's coupon can be used on these lines of shopId with this freight ("" = none yet). */
    static boolean usable(Store s, JSONObject coupon, int shopId, List<JSONObject> lines, String freightId) {
        if (coupon.getIntValue("used") == 1 || expired(coupon)
                || coupon.getString("start_time").compareTo(Api.dateTime(System.currentTimeMillis())) > 0) {
            return false;
        }
        if (coupon.getIntValue("shop_id") != 0 && coupon.getIntValue("shop_id") != shopId) {
            return false;
        }
        double base = base(s, coupon, lines);
        if (base <= 0 || base < coupon.getDoubleValue("lowest_money")) {
            return false;
        }
        int type = coupon.getIntValue("type_id");
        if ((type == 3 || type == 13) && coupon.getIntValue("freight_id") != 0
                && !String.valueOf(coupon.getIntValue("freight_id")).equals(freightId)) {
            return false;
        }
        return true;
    }

    /** Money off the goods of the coupon (free-freight coupons take the freight instead: 0 here). */
    static double discount(Store s, JSONObject coupon, List<JSONObject> lines) {
        double base = base(s, coupon, lines);
        int type = coupon.getIntValue("type_id");
        if (type == 1 || type == 11) {
            return Math.min(base, coupon.getDoubleValue("coupon_money"));
        }
        if (type == 3 || type == 13) {
            return 0;
        }
        return Math.round(base * coupon.getDoubleValue("coupon_money")) / 100.0;
    }

    static boolean freeFreight(JSONObject coupon) {
        return coupon != null && (coupon.getIntValue("type_id") == 3 || coupon.getIntValue("type_id") == 13);
    }

    /** The user's coupon with this code, or null. */
    static JSONObject coupon(Store s, JSONObject u, String code) {
        JSONObject c = s.find("user_coupons", "coupon_value", code);
        return c != null && u.get("id").equals(c.get("user_id")) ? c : null;
    }

    /** The user's voucher with this id if it can be used now, else null. */
    static JSONObject usableCash(Store s, JSONObject u, String id) {
        JSONObject c = s.find("user_cash", "id", id);
        return c != null && u.get("id").equals(c.get("user_id")) && cashStatus(c) == 2 ? c : null;
    }

    /** 2 usable, 1 used, 3 expired. */
    static int cashStatus(JSONObject c) {
        if (c.getIntValue("used") == 1) {
            return 1;
        }
        return c.getString("end_at").compareTo(Api.dateTime(System.currentTimeMillis())) < 0 ? 3 : 2;
    }

    /** Redeems a code of "redeem_codes" for the user: the new user_coupons or user_cash row; or throws the reason. */
    static JSONObject redeem(Req req, JSONObject u, String code) {
        Store s = req.store();
        JSONObject rc = null;
        for (JSONObject r : s.table("redeem_codes")) {
            if (r.getString("code").equalsIgnoreCase(code == null ? "" : code.trim())) {
                rc = r;
            }
        }
        if (rc == null) {
            throw new Problem(req.t("兑换码无效", "This code is not valid"));
        }
        if (rc.getIntValue("used") == 1) {
            throw new Problem(req.t("兑换码已被使用", "This code has already been used"));
        }
        long now = System.currentTimeMillis();
        JSONObject row = new JSONObject(true);
        if ("cash".equals(rc.getString("kind"))) {
            JSONObject t = s.find("cash_templates", "cash_config_id", rc.get("cash_config_id"));
            row.put("id", s.nextId("user_cash"));
            row.put("user_id", u.get("id"));
            row.put("cash_config_id", t.get("cash_config_id"));
            row.put("name", t.get("name"));
            row.put("money", t.get("money"));
            row.put("start_at", Api.dateTime(now));
            row.put("end_at", Api.dateTime(now + t.getLongValue("valid_days") * 86400000L));
            row.put("used", 0);
            row.put("kind", "cash");
            s.table("user_cash").add(row);
        } else {
            JSONObject t = s.find("coupon_templates", "coupon_config_id", rc.get("coupon_config_id"));
            row.putAll(t);
            row.remove("valid_days");
            int id = s.nextId("user_coupons");
            row.put("coupon_id", id);
            row.put("user_id", u.get("id"));
            row.put("coupon_value", "CP" + id + Long.toString(now % 46656, 36).toUpperCase());
            row.put("start_time", Api.dateTime(now));
            row.put("over_time", Api.dateTime(now + t.getLongValue("valid_days") * 86400000L));
            row.put("used", 0);
            row.put("kind", "coupon");
            s.table("user_coupons").add(row);
        }
        rc.put("used", 1);
        rc.put("user_id", u.get("id"));
        return row;
    }

    /** A business failure with the message the app shows. */
    static final class Problem extends RuntimeException {
        Problem(String msg) {
            super(msg);
        }
    }

    /** The coupon as ShopCouponItem / the checkout's coupon read it, with the given status. */
    static JSONObject view(Req req, JSONObject c, int status) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"coupon_id", "coupon_config_id", "coupon_value", "coupon_name", "type_id", "coupon_money",
                "lowest_money", "shop_id", "shop_name", "category_name", "correlation_name", "start_time", "over_time"}) {
            v.put(k, c.get(k));
        }
        v.put("coupon_name", req.t(c.getString("coupon_name"), c.getString("en_name")));
        v.put("category_id", c.getString("category_id"));
        v.put("status", status);
        v.put("use_time", c.get("use_time"));
        JSONObject g = c.get("gather_id") == null ? null : req.store().find("gathers", "gather_id", c.get("gather_id"));
        v.put("order_id", g == null ? 0 : g.get("gather_id"));
        JSONObject f = req.store().find("freights", "freight_id", c.get("freight_id"));
        if (freeFreight(c)) {
            JSONObject fv = new JSONObject(true);
            fv.put("freight_id", c.get("freight_id"));
            fv.put("freight_name", f == null ? req.t("全部配送方式", "Any delivery method") : req.t(f.getString("freight_name"), f.getString("name")));
            v.put("freight", fv);
        }
        return v;
    }

    // ---- routes ---------------------------------------------------------------------------

    /** All of the user's coupons, or (query carIds) those for one shop's checkout with status 0 only when usable. */
    private static Object list(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        String carIds = req.param("carIds");
        List<JSONObject> lines = null;
        int shopId = req.intParam("shop_id", 0);
        if (carIds != null) {
            lines = new ArrayList<>();
            for (String id : CartApi.ids(carIds)) {
                JSONObject line = CartApi.line(s, u, id);
                JSONObject goods = line == null ? null : CartApi.goods(s, line.get("sku"));
                if (goods != null) {
                    JSONObject l = new JSONObject();
                    l.put("goods", goods);
                    l.put("product", CartApi.product(s, goods));
                    l.put("price", CartApi.linePrice(s, goods, line.getIntValue("qty")));
                    lines.add(l);
                }
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : s.findAll("user_coupons", "user_id", u.get("id"))) {
            int status;
            if (lines == null) {
                status = c.getIntValue("used") == 1 ? 1 : expired(c) ? 2 : 0;
            } else {
                if (c.getIntValue("used") == 1 || expired(c)) {
                    continue;
                }
                status = usable(s, c, shopId, lines, req.param("freight_id", "")) ? 0 : -1;
            }
            out.add(view(req, c, status));
        }
        JSONObject data = new JSONObject(true);
        data.put("shop_coupon", out);
        return Api.ok(data);
    }

    private static Object delete(Req req) {
        JSONObject u = req.user();
        JSONObject c = req.store().find("user_coupons", "coupon_id", req.param("id"));
        if (c == null || !u.get("id").equals(c.get("user_id"))) {
            return Api.fail(req.t("优惠券不存在", "Coupon not found"));
        }
        req.store().table("user_coupons").remove(c);
        return Api.done(req.t("删除成功", "Deleted"));
    }

    private static Object cash(Req req) {
        JSONObject u = req.user();
        JSONArray out = new JSONArray();
        for (JSONObject c : req.store().findAll("user_cash", "user_id", u.get("id"))) {
            JSONObject v = new JSONObject(true);
            v.put("id", c.get("id"));
            v.put("status", cashStatus(c));
            JSONObject cv = new JSONObject(true);
            cv.put("name", c.get("name"));
            cv.put("money", c.get("money"));
            cv.put("start_at", c.get("start_at"));
            cv.put("end_at", c.get("end_at"));
            v.put("coupon", cv);
            out.add(v);
        }
        return Api.ok(out);
    }

    /** Redeems form coupon=<code>; data "2" for a cash voucher, "1" for a coupon. */
    private static Object redeemCode(Req req) {
        JSONObject u = req.user();
        try {
            JSONObject row = redeem(req, u, req.param("coupon"));
            boolean cash = "cash".equals(row.getString("kind"));
            return Api.ok(cash ? "2" : "1", req.t("兑换成功", "Redeemed"));
        } catch (Problem p) {
            return Api.fail(p.getMessage());
        }
    }
}
