package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the shop backend's checkout: the preview computed from the chosen
 * cart lines (goods, N+M gifts, shop coupons, freight by method / address / district / agency /
 * line, tax on agent goods, cash voucher, redeem code), the delivery methods, lines, advance and
 * delivery dates, and the submit that turns the lines into a gather (OrderApi.create).
 * Freight: 1 home delivery and 4 pickup point cost the method's express_fee, 3 parcel post the
 * country's "express_fees" row, 5 district delivery its fee inside its postcode ranges, 6/7 the
 * chosen line's express_cost (its tax_cost as tax); each is free from its shipping_free goods total.
 */
final class CheckoutApi {

    /** Seconds an unpaid order waits for payment (count_down). */
    static final int PAY_SECONDS = 1800;

    private CheckoutApi() {
    }

    static void addRoutes(Router r) {
        r.post("api/client/order/preview", CheckoutApi::preview);
        r.get("api/client/freight", CheckoutApi::freights);
        r.post("api/client/order/showlines", CheckoutApi::lines);
        r.post("api/client/order/advance_date", CheckoutApi::advanceDates);
        r.get("api/client/order/pickup_postcode_date", CheckoutApi::deliveryDates);
        r.post("api/client/order", CheckoutApi::submit);
    }

    /** One shop of a checkout: its lines ({line, goods, product, qty, price, gift}), subtotal and coupon. */
    static final class ShopPart {
        JSONObject shop;
        final List<JSONObject> lines = new ArrayList<>();
        double subtotal;
        JSONObject coupon;
        double couponMoney;
        int couponNum;
    }

    /** A computed checkout. */
    static final class Calc {
        final List<ShopPart> shops = new ArrayList<>();
        JSONObject freight;
        JSONObject agency;
        JSONObject line;
        JSONObject received;
        double goods;
        double express;
        double parcel;
        double tax;
        boolean agent;
        boolean tobacco;
        JSONObject cash;
        double cashFee;
        double pay;
    }

    /**
     * Computes the checkout of the form (order[i][shop_id], order[i][cart][j], order[i][coupon],
     * freight_id, agency_id, line_id, cash_id, address[received], and cd_key when redeem).
     * Throws CouponApi.Problem with the message for the app.
     */
    static Calc compute(Req req, JSONObject u, boolean redeem, boolean forSubmit) {
        Store s = req.store();
        JSONObject tree = req.tree();
        JSONObject order = tree.getJSONObject("order");
        if (order == null || order.isEmpty()) {
            throw new CouponApi.Problem(req.t("请选择商品", "Please choose the items to order"));
        }
        Calc c = new Calc();
        String freightId = req.param("freight_id", "");
        Map<Integer, JSONObject> byIndex = new TreeMap<>();
        for (String i : order.keySet()) {
            byIndex.put(Integer.parseInt(i), order.getJSONObject(i));
        }
        List<String> codes = new ArrayList<>();
        for (JSONObject o : byIndex.values()) {
            ShopPart part = new ShopPart();
            part.shop = s.find("shops", "shop_id", o.get("shop_id"));
            JSONObject cart = o.getJSONObject("cart");
            if (part.shop == null || cart == null || cart.isEmpty()) {
                throw new CouponApi.Problem(req.t("请选择商品", "Please choose the items to order"));
            }
            Map<Integer, String> carts = new TreeMap<>();
            for (String j : cart.keySet()) {
                carts.put(Integer.parseInt(j), cart.getString(j));
            }
            List<JSONObject> gifts = new ArrayList<>();
            for (String carId : carts.values()) {
                JSONObject line = CartApi.line(s, u, carId);
                if (line == null || !line.getString("shop_id").equals(part.shop.getString("shop_id"))) {
                    throw new CouponApi.Problem(req.t("购物车商品不存在", "An item is no longer in the cart"));
                }
                JSONObject goods = CartApi.goods(s, line.get("sku"));
                JSONObject product = goods == null ? null : CartApi.product(s, goods);
                String problem = CartApi.unavailable(req, product, goods);
                int qty = line.getIntValue("qty");
                if (problem == null && qty > CartApi.maxQty(s, u, product, goods)) {
                    problem = req.t("库存不足", "Not enough stock");
                }
                if (problem != null) {
                    throw new CouponApi.Problem((product == null ? "" : CartApi.name(req, product) + ": ") + problem);
                }
                JSONObject l = new JSONObject();
                l.put("line", line);
                l.put("goods", goods);
                l.put("product", product);
                l.put("qty", qty);
                l.put("price", round(CartApi.linePrice(s, goods, qty)));
                part.lines.add(l);
                part.subtotal += l.getDoubleValue("price");
                c.agent |= product.getIntValue("agent") == 1;
                c.tobacco |= product.getIntValue("is_tobacco") == 1;
                JSONObject ext = CartApi.runningExternal(s, goods);
                JSONObject rule = ext == null ? null : ext.getJSONObject("rule");
                if (rule != null && rule.getIntValue("goods_num") > 0 && rule.get("gift_sku") != null) {
                    int n = qty / rule.getIntValue("goods_num") * rule.getIntValue("gift_num");
                    JSONObject gg = CartApi.goods(s, rule.get("gift_sku"));
                    if (n > 0 && gg != null && gg.getIntValue("num") > 0) {
                        JSONObject g = new JSONObject();
                        g.put("goods", gg);
                        g.put("product", CartApi.product(s, gg));
                        g.put("qty", Math.min(n, gg.getIntValue("num")));
                        g.put("price", 0.0);
                        g.put("gift", true);
                        gifts.add(g);
                    }
                }
            }
            part.subtotal = round(part.subtotal);
            part.lines.addAll(gifts);
            codes.add(o.getString("coupon"));
            c.shops.add(part);
            c.goods += part.subtotal;
        }
        c.goods = round(c.goods);

        // a redeem code typed on the checkout: granted now, then used here
        String cdKey = redeem ? req.param("cd_key", "").trim() : "";
        JSONObject redeemed = cdKey.isEmpty() ? null : CouponApi.redeem(req, u, cdKey);
        for (int i = 0; i < c.shops.size(); i++) {
            ShopPart part = c.shops.get(i);
            String code = codes.get(i);
            List<JSONObject> paid = paidLines(part);
            if (code != null && !code.isEmpty()) {
                JSONObject coupon = CouponApi.coupon(s, u, code);
                if (coupon == null || !CouponApi.usable(s, coupon, part.shop.getIntValue("shop_id"), paid, freightId)) {
                    throw new CouponApi.Problem(req.t("优惠券不可用", "This coupon cannot be used for these items"));
                }
                part.coupon = coupon;
            } else if (redeemed != null && "coupon".equals(redeemed.getString("kind"))
                    && CouponApi.usable(s, redeemed, part.shop.getIntValue("shop_id"), paid, freightId)) {
                part.coupon = redeemed;
                redeemed = null;
            }
            if (part.coupon != null) {
                part.couponMoney = round(CouponApi.discount(s, part.coupon, paid));
            }
            for (JSONObject cp : s.findAll("user_coupons", "user_id", u.get("id"))) {
                part.couponNum += CouponApi.usable(s, cp, part.shop.getIntValue("shop_id"), paid, freightId) ? 1 : 0;
            }
        }
        if (redeemed != null && "coupon".equals(redeemed.getString("kind"))) {
            throw new CouponApi.Problem(req.t("兑换成功，但该优惠券不适用于这些商品",
                    "The code was redeemed, but its coupon cannot be used for these items"));
        }

        // freight
        JSONObject tree2 = tree.getJSONObject("address");
        String receivedId = tree2 == null ? null : tree2.getString("received");
        if (!freightId.isEmpty()) {
            c.freight = s.find("freights", "freight_id", freightId);
            if (c.freight == null || !c.freight.getJSONArray("cids").contains(req.cid())) {
                throw new CouponApi.Problem(req.t("该配送方式不可用", "This delivery method is not available"));
            }
            int fid = c.freight.getIntValue("freight_id");
            double fee = c.freight.getDoubleValue("express_fee");
            double free = c.freight.getDoubleValue("shipping_free");
            if (fid == 3) {
                JSONObject ef = s.find("express_fees", "cid", req.cid());
                fee = ef == null ? fee : ef.getDoubleValue("first_money");
                free = ef == null ? free : ef.getDoubleValue("shipping_free");
            }
            if (fid == 4) {
                String agencyKey = forSubmit ? receivedId : req.param("agency_id");
                c.agency = agency(s, agencyKey);
                if (forSubmit && (c.agency == null || agencyAddress(c.agency, req.param("agency_id")) == null)) {
                    throw new CouponApi.Problem(req.t("请选择代理点", "Please choose a pickup point"));
                }
            } else if (fid != 2 && fid != 7) {
                c.received = receivedId != null ? AddressApi.mine(s, u, receivedId) : AddressApi.defaultOf(s, u, 1);
                if (forSubmit && c.received == null) {
                    throw new CouponApi.Problem(req.t("请选择收货地址", "Please choose a delivery address"));
                }
            }
            if (fid == 5 && receivedId != null && c.received != null && !inDistrict(c.freight, c.received)) { // the preview sends no address
                throw new CouponApi.Problem(req.t("该地址不在配送范围内", "This address is outside the delivery districts"));
            }
            if (fid == 6 || fid == 7) {
                c.line = s.find("lines", "id", req.param("line_id"));
                if (c.line == null && forSubmit) {
                    throw new CouponApi.Problem(req.t("请选择线路", "Please choose a line"));
                }
                fee = c.line == null ? 0 : c.line.getDoubleValue("express_cost");
                c.tax += c.line == null ? 0 : c.line.getDoubleValue("tax_cost");
                free = 0;
            }
            c.express = free > 0 && c.goods >= free ? 0 : fee;
            for (ShopPart part : c.shops) {
                if (CouponApi.freeFreight(part.coupon)) {
                    c.express = 0;
                }
            }
        } else if (forSubmit) {
            throw new CouponApi.Problem(req.t("请选择配送方式", "Please choose a delivery method"));
        }
        for (ShopPart part : c.shops) {
            for (JSONObject l : part.lines) {
                if (l.getJSONObject("product").getIntValue("agent") == 1) {
                    c.tax += l.getDoubleValue("price") * l.getJSONObject("goods").getDoubleValue("tax_rate") / 100;
                }
            }
        }
        c.tax = round(c.tax);

        // cash voucher
        String cashId = req.param("cash_id", "");
        if (redeemed != null) {
            c.cash = redeemed;
        } else if (!cashId.isEmpty()) {
            c.cash = CouponApi.usableCash(s, u, cashId);
            if (c.cash == null) {
                throw new CouponApi.Problem(req.t("代金券不可用", "This voucher cannot be used"));
            }
        }
        double before = c.express + c.parcel + c.tax;
        for (ShopPart part : c.shops) {
            before += part.subtotal - part.couponMoney;
        }
        before = round(Math.max(0, before));
        c.cashFee = c.cash == null ? 0 : round(Math.min(before, c.cash.getDoubleValue("money")));
        c.pay = round(before - c.cashFee);
        return c;
    }

    static List<JSONObject> paidLines(ShopPart part) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : part.lines) {
            if (!l.getBooleanValue("gift")) {
                out.add(l);
            }
        }
        return out;
    }

    static JSONObject agency(Store s, String id) {
        JSONObject f = s.find("freights", "freight_id", 4);
        JSONArray agencies = f == null ? null : f.getJSONArray("agency");
        for (int i = 0; id != null && agencies != null && i < agencies.size(); i++) {
            if (id.equals(agencies.getJSONObject(i).getString("id"))) {
                return agencies.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject agencyAddress(JSONObject agency, String id) {
        JSONArray a = agency.getJSONArray("address");
        for (int i = 0; id != null && a != null && i < a.size(); i++) {
            if (id.equals(a.getJSONObject(i).getString("id"))) {
                return a.getJSONObject(i);
            }
        }
        return null;
    }

    static boolean inDistrict(JSONObject freight, JSONObject address) {
        String pc = address.getJSONObject("info").getString("postcode");
        int n;
        try {
            n = Integer.parseInt(pc.substring(0, Math.min(4, pc.length())));
        } catch (RuntimeException e) {
            return false;
        }
        JSONArray d = freight.getJSONArray("district");
        for (int i = 0; d != null && i < d.size(); i++) {
            if (n >= d.getJSONObject(i).getIntValue("min") && n <= d.getJSONObject(i).getIntValue("max")) {
                return true;
            }
        }
        return false;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- routes ---------------------------------------------------------------------------

    /** GoodInvoiceBean of the chosen lines. */
    private static Object preview(Req req) {
        JSONObject u = req.user();
        Calc c;
        try {
            c = compute(req, u, true, false);
        } catch (CouponApi.Problem p) {
            return Api.fail(p.getMessage());
        }
        Store s = req.store();
        JSONObject out = new JSONObject(true);
        out.put("payment_fee", c.pay);
        out.put("total_price", c.goods);
        out.put("parcel_fee", c.parcel);
        out.put("express_fee", c.freight == null ? null : Api.money(c.express));
        out.put("erp_tax_fee", Api.money(c.tax));
        out.put("agent", c.agent || c.line != null ? 1 : 0);
        out.put("cash_name", c.cash == null ? "" : c.cash.getString("name"));
        out.put("cash_fee", Api.money(c.cashFee));
        out.put("cash_id", c.cash == null ? "" : c.cash.getString("id"));
        out.put("is_tobacco", c.tobacco ? 1 : 0);
        out.put("count_down", String.valueOf(PAY_SECONDS));
        out.put("status_name", req.t("待付款", "Awaiting payment"));
        out.put("delivery_name", c.freight == null ? "" : req.t(c.freight.getString("freight_name"), c.freight.getString("name")));
        JSONObject address = new JSONObject(true);
        address.put("address", AddressApi.view(c.received != null ? c.received : AddressApi.defaultOf(s, u, 1)));
        address.put("invoice_address", AddressApi.view(AddressApi.defaultOf(s, u, 2)));
        address.put("home_push", AddressApi.view(AddressApi.defaultOf(s, u, 3)));
        address.put("home_received", AddressApi.view(AddressApi.defaultOf(s, u, 4)));
        out.put("address", address);
        JSONArray orders = new JSONArray();
        for (ShopPart part : c.shops) {
            JSONObject o = new JSONObject(true);
            o.put("shop_id", part.shop.get("shop_id"));
            o.put("cn_name", CartApi.name(req, part.shop));
            o.put("en_name", part.shop.get("en_name"));
            o.put("shop_logo", req.url(part.shop.getString("shop_logo")));
            o.put("phone", part.shop.get("phone"));
            o.put("normal_price", part.subtotal);
            o.put("coupon_money", part.couponMoney);
            o.put("total_fee", Api.money(part.subtotal - part.couponMoney));
            o.put("coupon_num", part.couponNum);
            o.put("coupon", part.coupon == null ? null : CouponApi.view(req, part.coupon, 0));
            JSONArray items = new JSONArray();
            for (JSONObject l : part.lines) {
                items.add(itemView(req, l));
            }
            o.put("item", items);
            orders.add(o);
        }
        out.put("order", orders);
        return Api.ok(out);
    }

    private static JSONObject itemView(Req req, JSONObject l) {
        JSONObject goods = l.getJSONObject("goods");
        JSONObject product = l.getJSONObject("product");
        JSONObject line = l.getJSONObject("line");
        boolean gift = l.getBooleanValue("gift");
        JSONObject i = new JSONObject(true);
        i.put("car_id", line == null ? 0 : line.get("car_id"));
        i.put("product_id", product.get("product_id"));
        i.put("sku", goods.get("sku"));
        i.put("shop_id", product.get("shop_id"));
        i.put("qty", l.get("qty"));
        i.put("cn_name", CartApi.name(req, product));
        i.put("major_photo", req.url(product.getString("major_photo")));
        i.put("category_id", product.get("category_id"));
        i.put("spec_name", goods.get("spec_name"));
        i.put("spec_price", gift ? "0.00" : Api.money(goods.getDoubleValue("spec_price")));
        double unit = l.getDoubleValue("price") / l.getIntValue("qty");
        i.put("coupon_price", !gift && unit < goods.getDoubleValue("spec_price") - 0.001 ? Api.money(unit) : null);
        i.put("is_recommend", product.get("is_recommend"));
        i.put("type", gift ? 29 : goods.get("type"));
        i.put("advance", goods.get("advance"));
        i.put("advance_info", goods.get("advance_info"));
        i.put("external", gift ? null : CartApi.externalView(req, goods));
        JSONObject g = new JSONObject(true);
        g.put("sku", goods.get("sku"));
        g.put("spec_price", goods.get("spec_price"));
        g.put("external_price", goods.get("external_price"));
        g.put("external_quota", goods.get("external_quota"));
        g.put("type", goods.get("type"));
        g.put("num", goods.get("num"));
        i.put("goods", g);
        return i;
    }

    /** The delivery methods for the country (cid header); agency rates as numbers. */
    private static Object freights(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject f : req.store().table("freights")) {
            if (!f.getJSONArray("cids").contains(req.cid())) {
                continue;
            }
            JSONObject v = f.clone();
            v.remove("cids");
            v.put("freight_name", req.t(f.getString("freight_name"), f.getString("name")));
            JSONArray agencies = new JSONArray();
            for (Object a : f.getJSONArray("agency")) {
                JSONObject av = ((JSONObject) a).clone();
                av.put("rate", (int) Math.round(av.getDoubleValue("rate")));
                av.put("cn_name", CartApi.name(req, av));
                agencies.add(av);
            }
            v.put("agency", agencies);
            out.add(v);
        }
        return Api.ok(out);
    }

    /** The lines (routes) for freight 6/7 with their cost. */
    private static Object lines(Req req) {
        req.user();
        int freight = req.intParam("freight_id", 6);
        JSONArray out = new JSONArray();
        for (JSONObject l : req.store().table("lines")) {
            if (l.getJSONArray("freight_ids").contains(freight)) {
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"id", "name", "express_cost", "tax_cost", "idcheck", "product_express_id"}) {
                    v.put(k, l.get(k));
                }
                v.put("total", round(l.getDoubleValue("express_cost") + l.getDoubleValue("tax_cost")));
                out.add(v);
            }
        }
        return Api.ok(out);
    }

    /** Delivery dates inside the pre-sale items' send window (all advance items' windows overlapping). */
    private static Object advanceDates(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        String from = Api.date(System.currentTimeMillis() + 86400000L);
        String to = null;
        JSONObject order = req.tree().getJSONObject("order");
        for (String i : order == null ? new java.util.HashSet<String>() : order.keySet()) {
            JSONObject cart = order.getJSONObject(i).getJSONObject("cart");
            for (String j : cart == null ? new java.util.HashSet<String>() : cart.keySet()) {
                JSONObject line = CartApi.line(s, u, cart.getString(j));
                JSONObject goods = line == null ? null : CartApi.goods(s, line.get("sku"));
                JSONObject window = goods == null ? null : goods.getIntValue("advance") == 1 ? goods.getJSONObject("advance_info")
                        : goods.getIntValue("type") == 31 ? s.find("externals", "id", goods.get("external_id")) : null;
                if (window != null && window.getString("send_start_date") != null) {
                    from = max(from, window.getString("send_start_date"));
                    to = to == null ? window.getString("send_end_date") : min(to, window.getString("send_end_date"));
                }
            }
        }
        JSONArray out = new JSONArray();
        if (to != null) {
            for (String d = from; d.compareTo(to) <= 0; d = nextDay(d)) {
                out.add(d);
            }
        }
        return Api.ok(out);
    }

    /** The next 14 delivery days (no Sundays); a day with 20 booked deliveries to the same postcode area is full. */
    private static Object deliveryDates(Req req) {
        JSONObject u = req.user();
        JSONObject tree = req.tree();
        JSONObject addr = tree.getJSONObject("address");
        JSONObject a = addr == null ? null : AddressApi.mine(req.store(), u, addr.getString("received"));
        if (a == null) {
            a = AddressApi.defaultOf(req.store(), u, 1);
        }
        return Api.ok(dates(req.store(), a == null ? "" : a.getJSONObject("info").getString("postcode")));
    }

    /** [{date, excess}] for the 14 days from tomorrow, skipping Sundays. */
    static JSONArray dates(Store s, String postcode) {
        JSONArray out = new JSONArray();
        String area = postcode == null || postcode.length() < 2 ? "" : postcode.substring(0, 2);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        for (int i = 1; out.size() < 14 && i < 30; i++) {
            cal.setTimeInMillis(System.currentTimeMillis() + i * 86400000L);
            if (cal.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
                continue;
            }
            String date = Api.date(cal.getTimeInMillis());
            int booked = 0;
            for (JSONObject g : s.table("gathers")) {
                if (date.equals(g.getString("plan_send_time")) && area.equals(g.getString("postcode_area"))) {
                    booked++;
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("date", date);
            d.put("excess", booked >= 20 ? 1 : 0);
            out.add(d);
        }
        return out;
    }

    /** Submits the order: a gather with one order per shop; empties those cart lines. SnBean {gather_id, order_sn}. */
    private static Object submit(Req req) {
        JSONObject u = req.user();
        Calc c;
        try {
            c = compute(req, u, false, true);
        } catch (CouponApi.Problem p) {
            return Api.fail(p.getMessage());
        }
        JSONObject addr = req.tree().getJSONObject("address");
        JSONObject g;
        try {
            g = OrderApi.create(req, u, c, addr == null ? new JSONObject() : addr);
        } catch (CouponApi.Problem p) {
            return Api.fail(p.getMessage());
        }
        JSONObject out = new JSONObject(true);
        out.put("gather_id", g.get("gather_id"));
        out.put("order_sn", g.get("gather_sn"));
        return Api.ok(out, req.t("下单成功", "Order placed"));
    }

    private static String max(String a, String b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    private static String min(String a, String b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    static String nextDay(String date) {
        try {
            java.util.Date d = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).parse(date);
            return Api.date(d.getTime() + 86400000L + 3600000L);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }
}
