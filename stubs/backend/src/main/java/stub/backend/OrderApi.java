/*
 * Create builds a gather from a computed checkout, with one order per shop part: it takes the
 * stock, marks the coupons and voucher used, removes the cart lines, and marks the gather paid at
 * once when nothing is owed. The routes then move the gather's String status, each change through
 * setStatus and a tracking entry put first in its list. Release gives the stock, coupons and
 * voucher back when an order is cancelled. Views build the app's shape from the stored gather, and
 * labels and invoices are rendered as one-page PDFs. Evaluations update the product's average
 * score and the orders' is_evaluate flags.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the shop backend's orders and evaluations (v1/evaluate/add).
 * A checkout makes one table "gathers" row (payment group) holding its per-shop "orders" and their
 * "items", address snapshots and "tracking" entries; the status (a String) moves only through
 * these calls, payment (PayApi.markPaid) and refunds (RefundApi):
 * 2 unpaid → 12 paid (13 with a delivery appointment; 6 / 21 parcel pickup to book / booked,
 * as the order list offers "book pickup" on 6 and "cancel pickup" on 21, 23 parcel to bring,
 * for freight 6 / 7) → 7 completed (confirm receipt); 2 → 9 cancelled;
 * 11 refund open, 15 refunded. An item's status_id is its refund state, as the app reads it:
 * 1 refundable, 10 refund open, 11 refunded. Evaluations are table "evaluations" rows {id, order_item_id,
 * gather_id, product_id, sku, spec_name, user_id, user:{name, header_img}, content,
 * product_score (1-5), images (JSON array of URLs), created_at}, read by the reviews endpoints.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/order", OrderApi::list);
        r.get("v1/order/statistics", OrderApi::statistics);
        r.get("api/client/order/{id}", OrderApi::detail);
        r.delete("v1/order/{id}", OrderApi::cancelOrDelete);
        r.delete("v1/order/cancel/{id}", OrderApi::cancelAppointment);
        r.post("v1/order/confirm", OrderApi::confirm);
        r.post("v1/order/buy", OrderApi::buyAgain);
        r.get("api/client/order/express/{gather}", OrderApi::express);
        r.get("v1/order/tracking", OrderApi::tracking);
        r.get("api/client/order/package_label/{gather}", OrderApi::packageLabel);
        r.get("api/client/order/downloadPDF/{gather}", OrderApi::invoices);
        r.get("documents/{name}", OrderApi::document);
        r.post("api/client/order/package_appointment/{gather}", OrderApi::bookPickup);
        r.post("api/client/order/package_cancel_pickup/{gather}", OrderApi::cancelPickup);
        r.post("v1/order/get_all_available_date", OrderApi::availableDates);
        r.get("v1/order/re", OrderApi::reschedule);
        r.post("v1/evaluate/add", OrderApi::evaluate);
    }

    static String statusName(Req req, String status) {
        switch (status) {
            case "2":
                return req.t("待付款", "Awaiting payment");
            case "12":
                return req.t("待发货", "Paid, awaiting shipment");
            case "13":
                return req.t("已预约", "Delivery booked");
            case "5":
                return req.t("配送中", "Out for delivery");
            case "7":
                return req.t("已完成", "Completed");
            case "9":
                return req.t("已取消", "Cancelled");
            case "11":
                return req.t("退款中", "Refund in progress");
            case "15":
                return req.t("已退款", "Refunded");
            case "6":
                return req.t("待预约取件", "Book a pickup");
            case "21":
                return req.t("已预约取件", "Pickup booked");
            case "22":
                return req.t("已预约取件", "Pickup booked");
            case "23":
                return req.t("待送件", "Bring the parcel");
            default:
                return status;
        }
    }

    // ---- creation, payment, shared lookups ------------------------------------------------

    /** Units of sku the user has in orders that are not cancelled (for per-user quotas). */
    static int orderedQty(Store s, JSONObject u, String sku) {
        int n = 0;
        for (JSONObject g : s.findAll("gathers", "user_id", u.get("id"))) {
            if ("9".equals(g.getString("status"))) {
                continue;
            }
            for (JSONObject item : items(g)) {
                if (sku.equals(item.getString("sku")) && item.getIntValue("type") != 29) {
                    n += item.getIntValue("quantity");
                }
            }
        }
        return n;
    }

    static List<JSONObject> items(JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : g.getJSONArray("orders")) {
            for (Object i : ((JSONObject) o).getJSONArray("items")) {
                out.add((JSONObject) i);
            }
        }
        return out;
    }

    /** The user's gather (not deleted) with this id, or null. */
    static JSONObject mine(Req req, JSONObject u, String id) {
        JSONObject g = req.store().find("gathers", "gather_id", id);
        return g != null && u.get("id").equals(g.get("user_id")) && !g.getBooleanValue("deleted") ? g : null;
    }

    static void track(JSONObject g, String context) {
        JSONObject t = new JSONObject(true);
        long now = System.currentTimeMillis();
        t.put("context", context);
        t.put("ftime", Api.dateTime(now));
        t.put("mtime", Api.dateTime(now));
        t.put("status_id", g.get("status"));
        t.put("outer_time", Api.dateTime(now));
        g.getJSONArray("tracking").add(0, t);
    }

    static void setStatus(Req req, JSONObject g, String status) {
        g.put("status", status);
        g.put("updated_at", Api.dateTime(System.currentTimeMillis()));
        g.put("is_can_canceled", "12".equals(status) || "13".equals(status) ? 1 : 0);
    }

    /** Creates the gather of a computed checkout: reserves stock, uses coupons and voucher, empties the cart lines. */
    static JSONObject create(Req req, JSONObject u, CheckoutApi.Calc c, JSONObject addr) {
        Store s = req.store();
        long now = System.currentTimeMillis();
        int fid = c.freight.getIntValue("freight_id");
        JSONObject addresses = new JSONObject(true);
        addresses.put("address", null);
        addresses.put("invoice_address", null);
        addresses.put("home_push", null);
        addresses.put("home_received", null);
        String[][] keys = {{"received", "address", "1"}, {"invoice", "invoice_address", "2"},
                {"home_push", "home_push", "3"}, {"home_received", "home_received", "4"}};
        for (String[] k : keys) {
            String id = addr.getString(k[0]);
            if (id == null || id.isEmpty() || fid == 4 && "received".equals(k[0])) {
                continue;
            }
            JSONObject a = AddressApi.mine(s, u, id);
            if (a == null || !k[2].equals(a.getString("type"))) {
                throw new CouponApi.Problem(req.t("地址无效", "Please choose a valid address"));
            }
            addresses.put(k[1], AddressApi.view(a));
        }
        if ((fid == 6 || fid == 7) && (addresses.get("home_push") == null || addresses.get("home_received") == null)) {
            throw new CouponApi.Problem(req.t("请选择寄件和收件地址", "Please choose the sender and recipient addresses"));
        }
        JSONObject agencyAddress = null;
        if (fid == 4) {
            agencyAddress = CheckoutApi.agencyAddress(c.agency, req.param("agency_id"));
            JSONObject a = new JSONObject(true);
            a.put("id", agencyAddress.get("id"));
            a.put("country", agencyAddress.get("country"));
            JSONObject info = new JSONObject(true);
            info.put("name", CartApi.name(req, c.agency));
            info.put("mobile", c.agency.getJSONObject("user").get("phone"));
            info.put("postcode", "");
            info.put("city", agencyAddress.get("city"));
            info.put("street", agencyAddress.get("street"));
            info.put("door_no", agencyAddress.get("door_no"));
            a.put("info", info);
            addresses.put("address", a);
        }

        JSONObject g = new JSONObject(true);
        int id = s.nextId("gathers");
        String sn = Api.date(now).replace("-", "") + id;
        g.put("gather_id", id);
        g.put("gather_sn", sn);
        g.put("user_id", u.get("id"));
        g.put("vip_id", u.get("vip_id"));
        g.put("status", "2");
        g.put("created_at", Api.dateTime(now));
        g.put("created_millis", now);
        g.put("updated_at", Api.dateTime(now));
        g.put("freight_id", fid);
        g.put("agency_id", agencyAddress == null ? 0 : agencyAddress.getIntValue("agency_id"));
        g.put("line_id", c.line == null ? null : c.line.get("id"));
        String plan = req.param("plan_send_time", "");
        g.put("plan_send_time", plan);
        JSONObject received = addresses.getJSONObject("address");
        g.put("postcode_area", received == null || received.getJSONObject("info").getString("postcode").length() < 2 ? ""
                : received.getJSONObject("info").getString("postcode").substring(0, 2));
        g.put("total_price", c.goods);
        g.put("express_fee", c.express);
        g.put("parcel_fee", c.parcel);
        g.put("erp_tax_fee", c.tax);
        g.put("cash_fee", c.cashFee);
        g.put("cash_id", c.cash == null ? null : c.cash.get("id"));
        g.put("payment_fee", c.pay);
        g.put("pay_code", "0");
        g.put("pay_name", "");
        g.put("pay_time", "");
        g.put("invoice_number", "");
        g.put("express_num", "");
        g.put("express_code", "");
        g.put("tms_order_no", "");
        g.put("is_evaluate", 0);
        g.put("is_can_canceled", 0);
        g.put("is_tobacco", c.tobacco ? 1 : 0);
        g.put("remark", req.param("remark", ""));
        g.put("source", req.param("source", "ANDROID"));
        g.put("addresses", addresses);
        g.put("tracking", new JSONArray());
        boolean advance = false;
        double couponTotal = 0;
        JSONArray orders = new JSONArray();
        int k = 0;
        for (CheckoutApi.ShopPart part : c.shops) {
            JSONObject o = new JSONObject(true);
            o.put("order_id", s.nextId("orders"));
            o.put("order_sn", sn + "-" + (++k));
            o.put("gather_id", id);
            o.put("shop_id", part.shop.get("shop_id"));
            o.put("total_fee", part.subtotal);
            o.put("coupon_fee", part.couponMoney);
            o.put("payment_fee", CheckoutApi.round(part.subtotal - part.couponMoney));
            o.put("coupon_id", part.coupon == null ? null : part.coupon.get("coupon_id"));
            o.put("is_evaluate", 0);
            o.put("created_at", g.get("created_at"));
            JSONArray items = new JSONArray();
            int quantity = 0;
            for (JSONObject l : part.lines) {
                JSONObject goods = l.getJSONObject("goods");
                JSONObject product = l.getJSONObject("product");
                boolean gift = l.getBooleanValue("gift");
                int qty = l.getIntValue("qty");
                double price = l.getDoubleValue("price");
                double share = part.coupon == null || gift || part.subtotal <= 0 ? 0
                        : CheckoutApi.round(part.couponMoney * price / part.subtotal);
                JSONObject ext = gift ? null : CartApi.runningExternal(s, goods);
                JSONObject item = new JSONObject(true);
                item.put("order_item_id", s.nextId("order_items"));
                item.put("order_id", o.get("order_id"));
                item.put("product_id", product.get("product_id"));
                item.put("sku", goods.get("sku"));
                item.put("shop_id", product.get("shop_id"));
                item.put("category_id", product.get("category_id"));
                item.put("cn_name", product.get("cn_name"));
                item.put("en_name", product.get("en_name"));
                item.put("spec_name", goods.get("spec_name"));
                item.put("photo_url", goods.getString("photo_url") == null ? product.get("major_photo") : goods.get("photo_url"));
                item.put("price_eur", gift ? 0.0 : goods.getDoubleValue("spec_price"));
                item.put("practical_price", price);
                item.put("coupon_fee", share);
                item.put("coupon_price_eur", qty == 0 ? 0.0 : CheckoutApi.round((price - share) / qty));
                item.put("discount_name", ext != null ? ext.getString("en_name") : part.coupon != null && share > 0
                        ? req.t(part.coupon.getString("coupon_name"), part.coupon.getString("en_name")) : "");
                item.put("quantity", qty);
                item.put("type", gift ? 29 : goods.getIntValue("type"));
                item.put("external_id", gift ? 0 : goods.getIntValue("external_id"));
                item.put("status_id", 1);
                item.put("is_evaluate", 0);
                item.put("refund_fee", 0.0);
                items.add(item);
                quantity += qty;
                advance |= goods.getIntValue("advance") == 1;
                goods.put("num", goods.getIntValue("num") - qty);
                goods.put("sale_num", goods.getIntValue("sale_num") + qty);
                product.put("sale_num", product.getIntValue("sale_num") + qty);
                if (!gift) {
                    s.table("cart").remove(l.getJSONObject("line"));
                }
            }
            o.put("quantity", quantity);
            o.put("items", items);
            orders.add(o);
            couponTotal += part.couponMoney;
            if (part.coupon != null) {
                part.coupon.put("used", 1);
                part.coupon.put("gather_id", id);
                part.coupon.put("use_time", Api.dateTime(now));
            }
        }
        g.put("coupon_fee", CheckoutApi.round(couponTotal));
        g.put("advance", advance ? 1 : 0);
        g.put("orders", orders);
        if (c.cash != null) {
            c.cash.put("used", 1);
            c.cash.put("gather_id", id);
        }
        s.table("gathers").add(g);
        track(g, req.t("订单已提交", "Order placed"));
        MessageApi.send(s, u, 3, req.t("订单通知", "Orders"),
                req.t("您的订单" + sn + "已提交，请尽快付款。", "Your order " + sn + " has been placed. Please pay it soon."));
        if (c.pay <= 0) {
            PayApi.markPaid(req, u, g, "0", req.t("无需支付", "Nothing to pay"));
        }
        return g;
    }

    /** Status of a gather just paid: by its delivery method and whether a delivery date is booked. */
    static String paidStatus(JSONObject g) {
        int fid = g.getIntValue("freight_id");
        boolean booked = !g.getString("plan_send_time").isEmpty();
        if (fid == 6) {
            return booked ? "21" : "6";
        }
        if (fid == 7) {
            return "23";
        }
        return booked ? "13" : "12";
    }

    /** Gives the stock, coupons and voucher of a gather back (cancel, refund of the whole gather). */
    static void release(Store s, JSONObject g) {
        for (JSONObject item : items(g)) {
            JSONObject goods = CartApi.goods(s, item.get("sku"));
            if (goods != null) {
                goods.put("num", goods.getIntValue("num") + item.getIntValue("quantity"));
                goods.put("sale_num", Math.max(0, goods.getIntValue("sale_num") - item.getIntValue("quantity")));
            }
        }
        for (JSONObject c : s.findAll("user_coupons", "gather_id", g.get("gather_id"))) {
            c.put("used", 0);
            c.remove("gather_id");
            c.remove("use_time");
        }
        for (JSONObject c : s.findAll("user_cash", "gather_id", g.get("gather_id"))) {
            c.put("used", 0);
            c.remove("gather_id");
        }
    }

    // ---- views ----------------------------------------------------------------------------

    static JSONObject itemView(Req req, JSONObject g, JSONObject i) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"order_item_id", "order_id", "product_id", "sku", "shop_id", "spec_name", "quantity",
                "type", "status_id", "is_evaluate"}) {
            v.put(k, i.get(k));
        }
        v.put("gather_id", g.get("gather_id"));
        v.put("cn_name", req.t(i.getString("cn_name"), i.getString("en_name")));
        v.put("en_name", i.get("en_name"));
        // relative, as stored: the pre-order and review-next lists put the host in front themselves
        v.put("photo_url", i.get("photo_url"));
        v.put("price_eur", Api.money(i.getDoubleValue("price_eur")));
        v.put("practical_price", Api.money(i.getDoubleValue("practical_price")));
        v.put("coupon_fee", Api.money(i.getDoubleValue("coupon_fee")));
        v.put("coupon_price_eur", Api.money(i.getDoubleValue("coupon_price_eur")));
        v.put("refund_fee", Api.money(i.getDoubleValue("refund_fee")));
        v.put("discount_name", i.get("discount_name"));
        v.put("a_id", 0);
        v.put("d_id", 0);
        JSONObject append = new JSONObject(true);
        append.put("category_id", i.get("category_id"));
        v.put("append", append);
        JSONObject goods = new JSONObject();
        goods.put("external_id", i.get("external_id"));
        v.put("external", i.getIntValue("external_id") == 0 ? null : CartApi.externalView(req, goods));
        return v;
    }

    static JSONObject orderView(Req req, JSONObject g, JSONObject o, List<JSONObject> onlyItems) {
        JSONObject v = new JSONObject(true);
        JSONObject shop = req.store().find("shops", "shop_id", o.get("shop_id"));
        v.put("order_id", o.get("order_id"));
        v.put("order_sn", o.get("order_sn"));
        v.put("gather_id", g.get("gather_id"));
        v.put("shop_id", o.get("shop_id"));
        JSONObject sv = new JSONObject(true);
        sv.put("shop_id", o.get("shop_id"));
        sv.put("cn_name", shop == null ? "" : CartApi.name(req, shop));
        sv.put("en_name", shop == null ? "" : shop.get("en_name"));
        v.put("shop", sv);
        v.put("shop_name", sv.get("cn_name"));
        v.put("quantity", o.get("quantity"));
        v.put("total_fee", Api.money(o.getDoubleValue("total_fee")));
        v.put("payment_fee", Api.money(o.getDoubleValue("payment_fee")));
        v.put("coupon_fee", Api.money(o.getDoubleValue("coupon_fee")));
        v.put("is_evaluate", o.get("is_evaluate"));
        v.put("created_at", o.get("created_at"));
        v.put("plan_send_time", g.get("plan_send_time"));
        v.put("status_id", g.get("status"));
        JSONArray items = new JSONArray();
        for (Object i : o.getJSONArray("items")) {
            if (onlyItems == null || onlyItems.contains(i)) {
                items.add(itemView(req, g, (JSONObject) i));
            }
        }
        v.put("item", items);
        v.put("order_items", items);
        return v;
    }

    /** The gather in the superset shape of OrderItemBeans, fastBean.DataBean and OrderDetailsBean. */
    static JSONObject view(Req req, JSONObject g) {
        Store s = req.store();
        JSONObject v = new JSONObject(true);
        String status = g.getString("status");
        v.put("gather_id", g.get("gather_id"));
        v.put("gather_sn", g.get("gather_sn"));
        v.put("u_id", g.get("user_id"));
        v.put("vip_id", g.get("vip_id"));
        v.put("status", status);
        v.put("status_name", statusName(req, status));
        for (String k : new String[]{"payment_fee", "total_price", "cash_fee", "coupon_fee", "express_fee", "parcel_fee", "erp_tax_fee"}) {
            v.put(k, Api.money(g.getDoubleValue(k)));
        }
        v.put("two_pay_now_commission", "0.00");
        v.put("pay_code", g.get("pay_code"));
        v.put("pay_name", g.get("pay_name"));
        v.put("pay_time", g.get("pay_time"));
        v.put("pay_status", "2".equals(status) ? 0 : 1);
        JSONObject f = s.find("freights", "freight_id", g.get("freight_id"));
        v.put("delivery_type", g.get("freight_id"));
        v.put("delivery_name", f == null ? "" : req.t(f.getString("freight_name"), f.getString("name")));
        v.put("agency_id", g.get("agency_id"));
        v.put("is_can_canceled", g.get("is_can_canceled"));
        v.put("is_evaluate", g.get("is_evaluate"));
        v.put("is_tobacco", g.get("is_tobacco"));
        v.put("advance", g.get("advance"));
        v.put("express_num", g.get("express_num"));
        v.put("express_code", g.get("express_code"));
        v.put("tms_order_no", g.get("tms_order_no"));
        v.put("invoice_number", g.get("invoice_number"));
        v.put("plan_send_time", g.get("plan_send_time"));
        long left = CheckoutApi.PAY_SECONDS - (System.currentTimeMillis() - g.getLongValue("created_millis")) / 1000;
        left = "2".equals(status) ? Math.max(0, left) : 0;
        // the time left to pay as the order list's countdown reads it: hours:minutes:seconds
        v.put("count_down", String.format("%d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
        v.put("created_at", g.get("created_at"));
        v.put("updated_at", g.get("updated_at"));
        v.put("receiver_sign_time", g.get("receiver_sign_time"));
        v.put("source", g.get("source"));
        v.put("buyer_memo", g.get("remark"));
        if (f != null) {
            JSONObject fv = new JSONObject(true);
            fv.put("freight_id", f.get("freight_id"));
            fv.put("freight_name", req.t(f.getString("freight_name"), f.getString("name")));
            fv.put("name", f.get("name"));
            fv.put("type", f.get("type"));
            fv.put("appointment", f.get("appointment"));
            fv.put("push_erp", f.get("push_erp"));
            v.put("freight", fv);
        }
        if (g.get("line_id") != null) {
            JSONObject agent = new JSONObject(true);
            agent.put("id", g.get("gather_id"));
            agent.put("gather_id", g.get("gather_id"));
            agent.put("line_id", String.valueOf(g.get("line_id")));
            agent.put("express_global_number", g.get("express_num"));
            agent.put("express_china_number", "");
            agent.put("created_at", g.get("created_at"));
            v.put("agent", agent);
        } else {
            v.put("agent", null);
        }
        v.put("location", g.get("location"));
        v.put("address", g.get("addresses"));
        v.put("address_all", g.get("addresses"));
        JSONObject refund = RefundApi.latest(s, g);
        v.put("refund", refund == null ? null : RefundApi.detailView(refund));
        JSONArray orders = new JSONArray();
        for (Object o : g.getJSONArray("orders")) {
            orders.add(orderView(req, g, (JSONObject) o, null));
        }
        v.put("order", orders);
        return v;
    }

    /** Whether the gather belongs to the list filter: 1 all, 2 to pay, 3 to receive, 4 to evaluate, 6 invoiced, 5 done. */
    private static boolean inFilter(JSONObject g, String filter) {
        String st = g.getString("status");
        switch (filter) {
            case "2":
                return "2".equals(st);
            case "3":
                return Arrays.asList("12", "13", "10", "4", "5", "6", "21", "22", "23", "24").contains(st);
            case "4":
                return "7".equals(st) && g.getIntValue("is_evaluate") == 0;
            case "5":
                return "7".equals(st);
            case "6":
                return !g.getString("invoice_number").isEmpty();
            default:
                return true;
        }
    }

    // ---- routes ---------------------------------------------------------------------------

    private static Object list(Req req) {
        JSONObject u = req.user();
        String filter = req.param("status", "1");
        int size = Math.max(1, req.intParam("size", 15));
        int page = Math.max(1, req.intParam("page", 1));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject g : req.store().findAll("gathers", "user_id", u.get("id"))) {
            if (!g.getBooleanValue("deleted") && inFilter(g, filter)) {
                all.add(0, g);
            }
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(view(req, all.get(i)));
        }
        return Api.ok(Api.page(data, page, size, all.size()));
    }

    private static Object statistics(Req req) {
        JSONObject u = req.user();
        int pay = 0;
        int receive = 0;
        int evaluate = 0;
        int refund = 0;
        for (JSONObject g : req.store().findAll("gathers", "user_id", u.get("id"))) {
            if (g.getBooleanValue("deleted")) {
                continue;
            }
            pay += inFilter(g, "2") ? 1 : 0;
            receive += inFilter(g, "3") ? 1 : 0;
            evaluate += inFilter(g, "4") ? 1 : 0;
            refund += "11".equals(g.getString("status")) ? 1 : 0;
        }
        int unread = 0;
        for (JSONObject m : req.store().findAll("messages", "user_id", u.get("id"))) {
            unread += m.getIntValue("is_read") == 0 ? 1 : 0;
        }
        JSONObject out = new JSONObject(true);
        out.put("pay_wait", pay);
        out.put("confirm_good_wait", receive);
        out.put("evaluate_wait", evaluate);
        out.put("refund_exchange", refund);
        out.put("message", unread);
        return Api.ok(out);
    }

    private static Object detail(Req req) {
        JSONObject g = mine(req, req.user(), req.pathParam("id"));
        return g == null ? Api.fail(req.t("订单不存在", "Order not found")) : Api.ok(view(req, g));
    }

    /** Cancels an unpaid gather (status 9, stock, coupons and voucher back); deletes a cancelled or refunded one. */
    private static Object cancelOrDelete(Req req) {
        JSONObject u = req.user();
        JSONObject g = mine(req, u, req.pathParam("id"));
        if (g == null) {
            return Api.fail(req.t("订单不存在", "Order not found"));
        }
        String st = g.getString("status");
        if ("2".equals(st)) {
            setStatus(req, g, "9");
            release(req.store(), g);
            track(g, req.t("订单已取消", "Order cancelled"));
            return Api.done(req.t("订单已取消", "Order cancelled"));
        }
        if ("9".equals(st) || "15".equals(st)) {
            g.put("deleted", true);
            return Api.done(req.t("订单已删除", "Order deleted"));
        }
        return Api.fail(req.t("该订单不能取消", "This order can no longer be cancelled"));
    }

    /** Cancels the delivery appointment of a paid, not yet delivered gather. */
    private static Object cancelAppointment(Req req) {
        JSONObject g = mine(req, req.user(), req.pathParam("id"));
        if (g == null || !Arrays.asList("12", "13").contains(g.getString("status")) || g.getString("plan_send_time").isEmpty()) {
            return Api.fail(req.t("没有可取消的预约", "There is no appointment to cancel"));
        }
        g.put("plan_send_time", "");
        setStatus(req, g, "12");
        track(g, req.t("送货预约已取消", "Delivery appointment cancelled"));
        return Api.done(req.t("预约已取消", "Appointment cancelled"));
    }

    /** Confirms receipt of a paid gather that is not completed yet: status 7. */
    private static Object confirm(Req req) {
        JSONObject u = req.user();
        JSONObject g = mine(req, u, req.param("gather_id"));
        if (g == null || !inFilter(g, "3")) {
            return Api.fail(req.t("该订单不能确认收货", "This order cannot be confirmed"));
        }
        setStatus(req, g, "7");
        g.put("receiver_sign_time", Api.dateTime(System.currentTimeMillis()));
        track(g, req.t("已签收", "Received by the customer"));
        MessageApi.send(req.store(), u, 2, req.t("物流通知", "Deliveries"),
                req.t("订单" + g.getString("gather_sn") + "已确认收货，欢迎评价。",
                        "Order " + g.getString("gather_sn") + " has been received. Tell us what you think of it."));
        return Api.done(req.t("确认收货成功", "Receipt confirmed"));
    }

    /** Puts the items of a gather back into the cart (skipping those that cannot be bought now). */
    private static Object buyAgain(Req req) {
        JSONObject u = req.user();
        JSONObject g = mine(req, u, req.param("gather_id"));
        if (g == null) {
            return Api.fail(req.t("订单不存在", "Order not found"));
        }
        int added = 0;
        String problem = null;
        for (JSONObject item : items(g)) {
            if (item.getIntValue("type") == 29) {
                continue;
            }
            String p = CartApi.addToCart(req, u, item.getString("sku"), item.getIntValue("quantity"));
            if (p == null) {
                added++;
            } else {
                problem = req.t(item.getString("cn_name"), item.getString("en_name")) + ": " + p;
            }
        }
        if (added == 0) {
            return Api.fail(problem == null ? req.t("没有可购买的商品", "Nothing to add") : problem);
        }
        return Api.done(problem == null ? req.t("已加入购物车", "Added to the cart")
                : req.t("已加入购物车，部分商品不可购买", "Added to the cart; some items are unavailable"));
    }

    private static Object express(Req req) {
        JSONObject g = mine(req, req.user(), req.pathParam("gather"));
        if (g == null) {
            return Api.fail(req.t("订单不存在", "Order not found"));
        }
        JSONArray rows = new JSONArray();
        for (Object t : g.getJSONArray("tracking")) {
            JSONObject r = new JSONObject(true);
            r.put("context", ((JSONObject) t).get("context"));
            r.put("ftime", ((JSONObject) t).get("ftime"));
            rows.add(r);
        }
        JSONObject inner = new JSONObject(true);
        inner.put("data", rows);
        JSONObject out = new JSONObject(true);
        out.put("data", inner);
        return Api.ok(out);
    }

    private static Object tracking(Req req) {
        JSONObject u = req.user();
        String num = req.param("express_num", "");
        for (JSONObject g : req.store().findAll("gathers", "user_id", u.get("id"))) {
            if (!num.isEmpty() && num.equals(g.getString("express_num"))) {
                JSONObject out = new JSONObject(true);
                out.put("express_number", num);
                out.put("data", g.getJSONArray("tracking"));
                return Api.ok(out);
            }
        }
        return Api.fail(req.t("没有物流信息", "No tracking information for this number"));
    }

    private static Object packageLabel(Req req) {
        JSONObject g = mine(req, req.user(), req.pathParam("gather"));
        if (g == null || g.getString("express_num").isEmpty()) {
            return Api.fail(req.t("面单尚未生成", "The parcel label is not ready yet"));
        }
        JSONObject out = new JSONObject(true);
        out.put("down_url", req.url("documents/label-" + g.getString("gather_sn") + ".pdf"));
        return Api.ok(out);
    }

    private static Object invoices(Req req) {
        JSONObject g = mine(req, req.user(), req.pathParam("gather"));
        if (g == null || g.getString("invoice_number").isEmpty()) {
            return Api.fail(req.t("发票尚未开具", "No invoice yet: the order is not paid"));
        }
        JSONArray out = new JSONArray();
        for (Object o : g.getJSONArray("orders")) {
            String osn = ((JSONObject) o).getString("order_sn");
            JSONObject d = new JSONObject(true);
            d.put("name", req.t("发票 ", "Invoice ") + osn);
            d.put("url", req.url("documents/invoice-" + osn + ".pdf"));
            out.add(d);
        }
        return Api.ok(out);
    }

    /** The PDF of documents/label-<gather_sn>.pdf or documents/invoice-<order_sn>.pdf, made from the order. */
    private static Object document(Req req) {
        String name = req.pathParam("name");
        Store s = req.store();
        List<String> lines = new ArrayList<>();
        for (JSONObject g : s.table("gathers")) {
            if (name.equals("label-" + g.getString("gather_sn") + ".pdf") && !g.getString("express_num").isEmpty()) {
                lines.add("Parcel label " + g.getString("express_num"));
                lines.add("Order " + g.getString("gather_sn"));
                for (String k : new String[]{"home_received", "address"}) {
                    JSONObject a = g.getJSONObject("addresses").getJSONObject(k);
                    if (a != null) {
                        JSONObject i = a.getJSONObject("info");
                        lines.add("To: " + i.getString("name") + ", " + i.getString("street") + " " + i.getString("door_no")
                                + ", " + i.getString("postcode") + " " + i.getString("city") + " " + a.getString("country")
                                + (i.getString("address") == null || i.getString("address").isEmpty() ? "" : " " + i.getString("address")));
                        break;
                    }
                }
                return pdf(lines);
            }
            for (Object oo : g.getJSONArray("orders")) {
                JSONObject o = (JSONObject) oo;
                if (name.equals("invoice-" + o.getString("order_sn") + ".pdf") && !g.getString("invoice_number").isEmpty()) {
                    JSONObject shop = s.find("shops", "shop_id", o.get("shop_id"));
                    lines.add("Invoice " + g.getString("invoice_number") + " / " + o.getString("order_sn"));
                    lines.add("Seller: " + (shop == null ? "" : shop.getString("en_name")) + "   Date: " + g.getString("pay_time"));
                    JSONObject inv = g.getJSONObject("addresses").getJSONObject("invoice_address");
                    if (inv != null) {
                        JSONObject i = inv.getJSONObject("info");
                        lines.add("Bill to: " + i.getString("name") + " " + nz(i.getString("firm_name")) + ", " + i.getString("street")
                                + " " + i.getString("door_no") + ", " + i.getString("postcode") + " " + i.getString("city"));
                    }
                    lines.add("");
                    for (Object it : o.getJSONArray("items")) {
                        JSONObject i = (JSONObject) it;
                        lines.add(i.getIntValue("quantity") + " x " + i.getString("en_name") + " (" + i.getString("spec_name") + ")  EUR "
                                + Api.money(i.getDoubleValue("practical_price")));
                    }
                    lines.add("Coupon: -EUR " + Api.money(o.getDoubleValue("coupon_fee")));
                    lines.add("Total: EUR " + Api.money(o.getDoubleValue("payment_fee")));
                    return pdf(lines);
                }
            }
        }
        throw new Api.NotFound(req.path());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A one-page PDF with these text lines (Helvetica 11). */
    static Api.Raw pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
        for (String l : lines) {
            content.append('(').append(l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(")
                    .replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            pdf.append(String.format("%010d 00000 n \n", o));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Api.Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Books the parcel pickup (freight 6) at a receiving address of the user on a date: status 21. */
    private static Object bookPickup(Req req) {
        JSONObject u = req.user();
        JSONObject g = mine(req, u, req.pathParam("gather"));
        JSONObject a = AddressApi.mine(req.store(), u, req.param("address_id"));
        String date = req.param("plan_send_time", "");
        if (g == null || g.getIntValue("freight_id") != 6 || !Arrays.asList("6", "21").contains(g.getString("status"))) {
            return Api.fail(req.t("该订单不能预约取件", "A pickup cannot be booked for this order"));
        }
        if (a == null || date.isEmpty()) {
            return Api.fail(req.t("请选择取件地址和日期", "Please choose the pickup address and date"));
        }
        g.put("pickup_address", AddressApi.view(a));
        g.getJSONObject("addresses").put("home_push", AddressApi.view(a));
        g.put("plan_send_time", date);
        setStatus(req, g, "21");
        track(g, req.t("已预约取件：", "Pickup booked for ") + date);
        return Api.ok("", req.t("预约成功", "Pickup booked"));
    }

    private static Object cancelPickup(Req req) {
        JSONObject g = mine(req, req.user(), req.pathParam("gather"));
        if (g == null || !"21".equals(g.getString("status"))) {
            return Api.fail(req.t("没有可取消的取件预约", "There is no pickup to cancel"));
        }
        g.put("plan_send_time", "");
        setStatus(req, g, "6");
        track(g, req.t("取件预约已取消", "Pickup cancelled"));
        return Api.ok("", req.t("已取消取件", "Pickup cancelled"));
    }

    /** Unwrapped ExpressTimeBean: the bookable delivery dates for the postcode. */
    private static Object availableDates(Req req) {
        JSONObject g = mine(req, req.user(), req.param("gather_id"));
        if (g == null) {
            return Api.fail(req.t("订单不存在", "Order not found"));
        }
        JSONArray out = new JSONArray();
        for (Object d : CheckoutApi.dates(req.store(), AccountApi.normalisePostcode(req.param("postcode", "")))) {
            if (((JSONObject) d).getIntValue("excess") == 0) {
                out.add(((JSONObject) d).get("date"));
            }
        }
        return Api.ok(out);
    }

    /** Reschedules a paid gather's delivery (and its receiving address or pickup point): status 13. */
    private static Object reschedule(Req req) {
        JSONObject u = req.user();
        JSONObject g = mine(req, u, req.param("gather_id"));
        String date = req.param("plan_send_time", "");
        if (g == null || !Arrays.asList("12", "13").contains(g.getString("status"))) {
            return Api.fail(req.t("该订单不能修改预约", "The delivery of this order cannot be changed"));
        }
        if (date.isEmpty()) {
            return Api.fail(req.t("请选择日期", "Please choose a date"));
        }
        String addressId = req.param("address_id", "");
        if (!addressId.isEmpty()) {
            if (g.getIntValue("freight_id") == 4) {
                JSONObject agency = CheckoutApi.agency(req.store(), String.valueOf(g.get("agency_id")));
                JSONObject aa = null;
                for (Object ag : req.store().find("freights", "freight_id", 4).getJSONArray("agency")) {
                    aa = aa != null ? aa : CheckoutApi.agencyAddress((JSONObject) ag, addressId);
                }
                if (aa == null && agency == null) {
                    return Api.fail(req.t("代理点无效", "Unknown pickup point"));
                }
                if (aa != null) {
                    g.put("agency_id", aa.getIntValue("agency_id"));
                }
            } else {
                JSONObject a = AddressApi.mine(req.store(), u, addressId);
                if (a == null) {
                    return Api.fail(req.t("地址无效", "Please choose a valid address"));
                }
                g.getJSONObject("addresses").put("address", AddressApi.view(a));
                String pc = a.getJSONObject("info").getString("postcode");
                g.put("postcode_area", pc.length() < 2 ? "" : pc.substring(0, 2));
            }
        }
        g.put("plan_send_time", date);
        setStatus(req, g, "13");
        track(g, req.t("送货日期：", "Delivery booked for ") + date);
        JSONObject out = Api.done(req.t("预约成功", "Delivery booked"));
        out.put("is_tobacco", g.get("is_tobacco"));
        return out;
    }

    /** Evaluations of order items of completed gathers: evaluate[i][order_item_id|content|product_score|images][k]. */
    private static Object evaluate(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        JSONObject all = req.tree().getJSONObject("evaluate");
        if (all == null || all.isEmpty()) {
            return Api.fail(req.t("请填写评价", "Please write your review"));
        }
        List<JSONObject[]> todo = new ArrayList<>();
        for (String k : all.keySet()) {
            JSONObject e = all.getJSONObject(k);
            JSONObject[] found = null;
            for (JSONObject g : s.findAll("gathers", "user_id", u.get("id"))) {
                for (JSONObject item : items(g)) {
                    if (item.getString("order_item_id").equals(e.getString("order_item_id"))) {
                        found = new JSONObject[]{g, item, e};
                    }
                }
            }
            if (found == null || !"7".equals(found[0].getString("status"))) {
                return Api.fail(req.t("只能评价已完成的订单", "Only completed orders can be reviewed"));
            }
            if (found[1].getIntValue("is_evaluate") == 1) {
                return Api.fail(req.t("该商品已评价", "This item has already been reviewed"));
            }
            int score = e.getIntValue("product_score");
            if (score < 1 || score > 5) {
                return Api.fail(req.t("请选择星级", "Please give 1 to 5 stars"));
            }
            todo.add(found);
        }
        for (JSONObject[] t : todo) {
            JSONObject g = t[0];
            JSONObject item = t[1];
            JSONObject e = t[2];
            JSONArray images = new JSONArray();
            JSONObject imgs = e.getJSONObject("images");
            if (imgs != null) {
                for (String k : imgs.keySet()) {
                    if (!imgs.getString(k).isEmpty()) {
                        images.add(req.url(imgs.getString(k)));
                    }
                }
            }
            JSONObject ev = new JSONObject(true);
            ev.put("id", s.nextId("evaluations"));
            ev.put("order_item_id", item.get("order_item_id"));
            ev.put("gather_id", g.get("gather_id"));
            ev.put("product_id", item.get("product_id"));
            ev.put("sku", item.get("sku"));
            ev.put("spec_name", item.get("spec_name"));
            ev.put("user_id", u.get("id"));
            JSONObject user = new JSONObject(true);
            user.put("name", u.get("name"));
            String header = u.getString("header_img");
            user.put("header_img", req.url(header == null || header.isEmpty() ? "files/avatar.png" : header));
            ev.put("user", user);
            ev.put("content", e.getString("content") == null ? "" : e.getString("content").trim());
            ev.put("product_score", e.getIntValue("product_score"));
            ev.put("images", images);
            ev.put("created_at", Api.dateTime(System.currentTimeMillis()));
            s.table("evaluations").add(ev);
            item.put("is_evaluate", 1);
            JSONObject product = s.find("products", "product_id", item.get("product_id"));
            if (product != null) {
                double sum = 0;
                List<JSONObject> evs = s.findAll("evaluations", "product_id", item.get("product_id"));
                for (JSONObject x : evs) {
                    sum += x.getIntValue("product_score");
                }
                product.put("evaluate_score", (int) Math.round(sum / evs.size()));
            }
            boolean gatherDone = true;
            for (Object oo : g.getJSONArray("orders")) {
                JSONObject o = (JSONObject) oo;
                boolean orderDone = true;
                for (Object it : o.getJSONArray("items")) {
                    JSONObject i = (JSONObject) it;
                    orderDone &= i.getIntValue("is_evaluate") == 1 || i.getIntValue("type") == 29;
                }
                o.put("is_evaluate", orderDone ? 1 : 0);
                gatherDone &= orderDone;
            }
            g.put("is_evaluate", gatherDone ? 1 : 0);
        }
        return Api.done(req.t("评价成功", "Thank you for your review"));
    }
}
