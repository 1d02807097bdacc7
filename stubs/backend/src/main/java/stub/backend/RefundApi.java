package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the shop backend's refunds: apply for a whole gather (paid,
 * not shipped: 12 / 13) or for items of a received one (5 / 6 / 7), with reason, photos and the way
 * back (pay_type 1 bank account, 2 balance, 3 the original method). Refunds to the balance (2, or 3
 * of a balance payment) are made at once: the balance is credited, status 12 (the app's "refunded"), and a whole gather
 * becomes 15 (refunded). Others stay open (status 10) with the gather at 11 (refund in progress).
 * Rows of table "refunds": {refund_id, refund_order_id, gather_id, user_id, items (order_item_ids,
 * empty = whole gather), refund_fee, refund_reason, refund_explain, refund_img (list), refund_status,
 * pay_type, bank_code, bank_name, old_status, apply_time}.
 */
final class RefundApi {

    private RefundApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/refund", RefundApi::list);
        r.post("api/client/refund/{gather}", RefundApi::whole);
        r.post("api/client/refund/item/{gather}", RefundApi::items);
        r.get("api/client/refund/bank", RefundApi::bank);
    }

    /** The newest refund of the gather, or null. */
    static JSONObject latest(Store s, JSONObject g) {
        JSONObject last = null;
        for (JSONObject r : s.findAll("refunds", "gather_id", g.get("gather_id"))) {
            last = r;
        }
        return last;
    }

    /** The refund as fastBean.RefundBean reads it (refund_img a comma string). */
    static JSONObject detailView(JSONObject r) {
        JSONObject v = new JSONObject(true);
        v.put("refund_id", r.get("refund_id"));
        v.put("refund_order_id", r.getString("refund_order_id"));
        v.put("gather_id", r.getString("gather_id"));
        v.put("refund_fee", Api.money(r.getDoubleValue("refund_fee")));
        v.put("refund_reason", r.get("refund_reason"));
        v.put("refund_explain", r.get("refund_explain"));
        v.put("refund_img", String.join(",", r.getJSONArray("refund_img").toJavaList(String.class)));
        v.put("refund_status", r.getString("refund_status"));
        v.put("is_refund_fee", r.getIntValue("refund_status") == 12 ? "1" : "0");
        v.put("apply_time", r.get("apply_time"));
        return v;
    }

    private static Object list(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        int size = Math.max(1, req.intParam("size", 15));
        int page = Math.max(1, req.intParam("page", 1));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject r : s.findAll("refunds", "user_id", u.get("id"))) {
            all.add(0, r);
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject r = all.get(i);
            JSONObject g = s.find("gathers", "gather_id", r.get("gather_id"));
            JSONObject v = new JSONObject(true);
            v.put("refund_order_id", r.get("refund_order_id"));
            v.put("gather_id", r.get("gather_id"));
            v.put("refund_status", r.get("refund_status"));
            v.put("refund_fee", Api.money(r.getDoubleValue("refund_fee")));
            v.put("refund_reason", r.get("refund_reason"));
            v.put("apply_time", r.get("apply_time"));
            v.put("refund_img", r.get("refund_img"));
            List<JSONObject> only = null;
            if (!r.getJSONArray("items").isEmpty()) {
                only = new ArrayList<>();
                for (JSONObject item : OrderApi.items(g)) {
                    if (r.getJSONArray("items").contains(item.getIntValue("order_item_id"))) {
                        only.add(item);
                    }
                }
            }
            JSONObject gv = new JSONObject(true);
            gv.put("gather_sn", g.get("gather_sn"));
            gv.put("payment_fee", Api.money(g.getDoubleValue("payment_fee")));
            JSONArray orders = new JSONArray();
            for (Object o : g.getJSONArray("orders")) {
                JSONObject ov = OrderApi.orderView(req, g, (JSONObject) o, only);
                if (!ov.getJSONArray("item").isEmpty()) {
                    orders.add(ov);
                }
            }
            gv.put("order", orders);
            v.put("gather", gv);
            data.add(v);
        }
        JSONObject out = new JSONObject(true);
        out.put("total", all.size());
        out.put("current_page", page);
        out.put("data", data);
        return Api.ok(out);
    }

    private static Object whole(Req req) {
        JSONObject u = req.user();
        JSONObject g = OrderApi.mine(req, u, req.pathParam("gather"));
        if (g == null || !Arrays.asList("12", "13").contains(g.getString("status"))) {
            return Api.fail(req.t("该订单不能申请退款", "A refund cannot be requested for this order"));
        }
        double max = g.getDoubleValue("payment_fee") + g.getDoubleValue("cash_fee");
        return apply(req, u, g, new ArrayList<JSONObject>(), max);
    }

    private static Object items(Req req) {
        JSONObject u = req.user();
        JSONObject g = OrderApi.mine(req, u, req.pathParam("gather"));
        if (g == null || !Arrays.asList("5", "6", "7").contains(g.getString("status"))) {
            return Api.fail(req.t("该订单不能申请售后", "An after-sale refund cannot be requested for this order"));
        }
        JSONObject chosen = req.tree().getJSONObject("item");
        List<JSONObject> items = new ArrayList<>();
        double max = 0;
        for (String k : chosen == null ? new java.util.HashSet<String>() : chosen.keySet()) {
            JSONObject found = null;
            for (JSONObject item : OrderApi.items(g)) {
                if (item.getString("order_item_id").equals(chosen.getString(k))) {
                    found = item;
                }
            }
            if (found == null || found.getIntValue("type") == 29 || found.getDoubleValue("refund_fee") > 0 || found.getIntValue("status_id") != 1) {
                return Api.fail(req.t("所选商品不能退款", "A chosen item cannot be refunded"));
            }
            items.add(found);
            max += found.getDoubleValue("practical_price") - found.getDoubleValue("coupon_fee");
        }
        if (items.isEmpty()) {
            return Api.fail(req.t("请选择退款商品", "Please choose the items to refund"));
        }
        if (req.tree().getJSONObject("refund_img") == null) {
            return Api.fail(req.t("请上传图片", "Please add photos of the items"));
        }
        return apply(req, u, g, items, max);
    }

    private static Object apply(Req req, JSONObject u, JSONObject g, List<JSONObject> items, double max) {
        Store s = req.store();
        double fee;
        try {
            fee = Double.parseDouble(req.param("refund_fee", "").trim());
        } catch (NumberFormatException e) {
            return Api.fail(req.t("退款金额不正确", "Invalid refund amount"));
        }
        if (fee <= 0 || fee > CheckoutApi.round(max) + 0.001) {
            return Api.fail(req.t("退款金额不能超过", "The refund cannot exceed ") + "€" + Api.money(max));
        }
        if (req.param("refund_reason", "").trim().isEmpty()) {
            return Api.fail(req.t("请选择退款原因", "Please choose a reason"));
        }
        int payType = req.intParam("pay_type", 3);
        String bankCode = req.param("bank_code", "").trim();
        String bankName = req.param("bank_name", "").trim();
        if (payType == 1) {
            if (!bankCode.replace(" ", "").matches("[A-Za-z]{2}\\d{2}[A-Za-z0-9]{8,30}") || bankName.isEmpty()) {
                return Api.fail(req.t("请填写正确的银行账户", "Please fill in a valid IBAN and account holder"));
            }
            JSONObject b = s.find("refund_banks", "user_id", u.get("id"));
            if (b == null) {
                b = new JSONObject(true);
                b.put("user_id", u.get("id"));
                s.table("refund_banks").add(b);
            }
            b.put("bank_code", bankCode);
            b.put("bank_name", bankName);
        }
        JSONArray imgs = new JSONArray();
        JSONObject img = req.tree().getJSONObject("refund_img");
        for (String k : img == null ? new java.util.HashSet<String>() : img.keySet()) {
            if (!img.getString(k).isEmpty()) {
                imgs.add(req.url(img.getString(k)));
            }
        }
        JSONObject r = new JSONObject(true);
        int id = s.nextId("refunds");
        r.put("refund_id", id);
        r.put("refund_order_id", "R" + g.getString("gather_sn") + "-" + id);
        r.put("gather_id", g.get("gather_id"));
        r.put("user_id", u.get("id"));
        JSONArray ids = new JSONArray();
        for (JSONObject item : items) {
            ids.add(item.getIntValue("order_item_id"));
        }
        r.put("items", ids);
        r.put("refund_fee", CheckoutApi.round(fee));
        r.put("refund_reason", req.param("refund_reason").trim());
        r.put("refund_explain", req.param("refund_explain", ""));
        r.put("refund_img", imgs);
        r.put("pay_type", payType);
        r.put("bank_code", payType == 1 ? bankCode : "");
        r.put("bank_name", payType == 1 ? bankName : "");
        r.put("old_status", g.getString("status"));
        r.put("apply_time", Api.dateTime(System.currentTimeMillis()));
        s.table("refunds").add(r);
        boolean toBalance = payType == 2 || payType == 3 && "4".equals(g.getString("pay_code"));
        for (JSONObject item : items) {
            item.put("status_id", toBalance ? 11 : 10);
        }
        if (toBalance) {
            r.put("refund_status", 12);
            u.put("balance", CheckoutApi.round(u.getDoubleValue("balance") + fee));
            for (JSONObject item : items) {
                item.put("refund_fee", CheckoutApi.round(fee * (item.getDoubleValue("practical_price") - item.getDoubleValue("coupon_fee")) / max));
            }
            if (items.isEmpty()) {
                OrderApi.setStatus(req, g, "15");
                OrderApi.release(s, g);
            }
            OrderApi.track(g, req.t("退款已退回余额：€", "Refunded to your balance: €") + Api.money(fee));
        } else {
            r.put("refund_status", 10);
            OrderApi.setStatus(req, g, "11");
            OrderApi.track(g, req.t("已申请退款：€", "Refund requested: €") + Api.money(fee));
        }
        MessageApi.send(s, u, 3, req.t("订单通知", "Orders"), toBalance
                ? req.t("订单" + g.getString("gather_sn") + "的退款€" + Api.money(fee) + "已退回您的余额。",
                "The refund of €" + Api.money(fee) + " for order " + g.getString("gather_sn") + " has been added to your balance.")
                : req.t("订单" + g.getString("gather_sn") + "的退款申请已提交。",
                "Your refund request for order " + g.getString("gather_sn") + " has been received."));
        return Api.done(req.t("退款申请已提交", "Refund requested"));
    }

    private static Object bank(Req req) {
        JSONObject b = req.store().find("refund_banks", "user_id", req.user().get("id"));
        if (b == null) {
            return Api.fail(req.t("没有银行账户", "No bank account saved yet"));
        }
        JSONObject out = new JSONObject(true);
        out.put("bank_name", b.get("bank_name"));
        out.put("bank_code", b.get("bank_code"));
        return Api.ok(out);
    }
}
