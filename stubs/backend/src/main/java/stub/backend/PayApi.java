package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.security.SecureRandom;
import java.util.HashMap;

/**
 * Stand-in for the shop backend's payments: the payment methods of a gather,
 * payment by balance (deducting the user's balance), iDEAL (the seed's bank list and a page on
 * this server, pay/ideal/{token}, that says no bank is connected) and the balance.
 * There is no payment provider behind iDEAL, WeChat, Alipay, Bancontact, PayPal, Sofort or card:
 * WeChat Pay and Alipay get an unsigned wallet order for their SDK, iDEAL a session whose page
 * leaves the order unpaid, the others answer that the order stays unpaid. Only a test, in
 * process, confirms an iDEAL session (idealConfirmed). iDEAL sessions are table
 * "payment_sessions" rows {token, gather_id, user_id, pay_id, bank_tag, amount, paid}.
 */
public final class PayApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The app id in the wallet orders (Alipay, WeChat Pay); no provider account stands behind it. */
    private static final String WALLET_APP_ID = "mall-stand-in";

    private PayApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/payment/list/{gather}", PayApi::methods);
        r.post("api/client/payment", PayApi::pay);
        r.get("pay/ideal/{token}", PayApi::idealCheckout);
        r.get("v1/payment/getIdealBankList", PayApi::banks);
        r.post("v1/order/get_erp_balance", PayApi::balance);
    }

    /** Marks the gather paid by pay_code: status by delivery method, invoice and parcel numbers, messages. */
    static void markPaid(Req req, JSONObject u, JSONObject g, String payCode, String payName) {
        long now = System.currentTimeMillis();
        g.put("pay_code", payCode);
        g.put("pay_name", payName);
        g.put("pay_time", Api.dateTime(now));
        g.put("invoice_number", "INV" + Api.date(now).substring(0, 4) + g.getString("gather_id"));
        g.put("express_num", "PK" + g.getString("gather_sn"));
        g.put("express_code", "mall-express");
        g.put("tms_order_no", "T" + g.getString("gather_sn"));
        OrderApi.setStatus(req, g, OrderApi.paidStatus(g));
        OrderApi.track(g, req.t("已付款，商家正在备货", "Paid; the shop is preparing your parcel"));
        MessageApi.send(req.store(), u, 4, req.t("订单通知", "Orders"),
                req.t("订单" + g.getString("gather_sn") + "已付款 €" + Api.money(g.getDoubleValue("payment_fee")) + "。",
                        "Order " + g.getString("gather_sn") + " is paid: €" + Api.money(g.getDoubleValue("payment_fee")) + "."));
    }

    /** The enabled methods; balance only when it covers the amount. */
    private static Object methods(Req req) {
        JSONObject u = req.user();
        JSONObject g = OrderApi.mine(req, u, req.pathParam("gather"));
        if (g == null || !"2".equals(g.getString("status"))) {
            return Api.fail(req.t("该订单无需支付", "This order does not need paying"));
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : req.store().table("payments")) {
            if (p.getIntValue("enabled") != 1
                    || p.getIntValue("pay_id") == 4 && u.getDoubleValue("balance") < g.getDoubleValue("payment_fee")) {
                continue;
            }
            JSONObject v = new JSONObject(true);
            v.put("pay_id", p.get("pay_id"));
            v.put("pay_name", p.get("pay_name"));
            out.add(v);
        }
        return Api.ok(out);
    }

    private static Object pay(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        JSONObject g = s.find("gathers", "gather_sn", req.param("gather_sn"));
        if (g == null || !u.get("id").equals(g.get("user_id")) || g.getBooleanValue("deleted")) {
            return Api.fail(req.t("订单不存在", "Order not found"));
        }
        if (!"2".equals(g.getString("status"))) {
            return Api.fail(req.t("该订单已支付或已关闭", "This order is already paid or closed"));
        }
        int payId = req.intParam("pay_id", 0);
        JSONObject method = s.find("payments", "pay_id", payId);
        if (method == null || method.getIntValue("enabled") != 1) {
            return Api.fail(req.t("不支持该支付方式", "This payment method is not available"));
        }
        double amount = g.getDoubleValue("payment_fee");
        if (payId == 4) {
            double balance = u.getDoubleValue("balance");
            if (balance < amount) {
                return Api.fail(req.t("余额不足", "Your balance is not enough"));
            }
            u.put("balance", CheckoutApi.round(balance - amount));
            markPaid(req, u, g, "4", method.getString("pay_name"));
            return Api.ok("", req.t("支付成功", "Paid"));
        }
        if (payId == 5) {
            JSONObject tree = req.tree();
            String bank = tree.getJSONObject("params") == null ? null : tree.getJSONObject("params").getString("bank_tag");
            JSONObject banks = s.object("banks").getJSONObject("ideal");
            if (bank == null || !banks.containsKey(bank)) {
                return Api.fail(req.t("请选择银行", "Please choose your bank"));
            }
            JSONObject session = new JSONObject(true);
            byte[] b = new byte[12];
            RANDOM.nextBytes(b);
            StringBuilder token = new StringBuilder();
            for (byte x : b) {
                token.append(String.format("%02x", x));
            }
            session.put("token", token.toString());
            session.put("gather_id", g.get("gather_id"));
            session.put("user_id", u.get("id"));
            session.put("pay_id", 5);
            session.put("bank_tag", bank);
            session.put("amount", amount);
            session.put("paid", 0);
            s.table("payment_sessions").add(session);
            return Api.ok(req.url("pay/ideal/" + token), req.t("请在银行页面完成支付", "Please finish the payment at your bank"));
        }
        if (payId == 3 || payId == 1) { // the app hands these to the wallet SDK; with no provider they stay unpaid
            String nonce = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36);
            JSONObject out = new JSONObject(true);
            if (payId == 3) {
                // Unlike Alipay's own app-pay order string, which carries out_trade_no and
                // total_amount inside biz_content and also has sign_type and sign, this string
                // lists them as plain fields and has no signature.
                out.put("pay_str", "app_id=" + WALLET_APP_ID + "&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                        + "&out_trade_no=" + g.getString("gather_sn") + "&total_amount=" + Api.money(amount) + "&nonce=" + nonce);
            } else {
                for (String[] k : new String[][]{{"app_id", WALLET_APP_ID}, {"partnerid", WALLET_APP_ID},
                        {"prepay_id", "wx" + g.getString("gather_sn") + nonce}, {"nonce_str", nonce}, {"wc_sign", nonce.toUpperCase()}}) {
                    out.put(k[0], k[1]);
                }
                out.put("timestamp", System.currentTimeMillis() / 1000);
                out.put("package", "Sign=WXPay");
            }
            return Api.ok(out);
        }
        return Api.fail(req.t("该支付方式暂时无法完成付款，订单仍为待付款",
                "This payment method cannot complete payments here; the order stays unpaid"));
    }

    /** The iDEAL checkout page: no bank is connected here, so the order stays unpaid. */
    private static Object idealCheckout(Req req) {
        Store s = req.store();
        JSONObject session = s.find("payment_sessions", "token", req.pathParam("token"));
        if (session == null) {
            throw new Api.NotFound(req.path());
        }
        JSONObject g = s.find("gathers", "gather_id", session.get("gather_id"));
        String text = "No bank is connected to this shop here, so nothing was charged: order " + g.getString("gather_sn")
                + " stays unpaid. You can return to the app.";
        return Api.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>iDEAL</title></head><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>");
    }

    /**
     * Pays the iDEAL session of this token as its bank would confirm it, and returns its gather. No
     * route calls this: only a test does, in process (holding the Store's lock).
     */
    public static JSONObject idealConfirmed(Store s, String token) {
        JSONObject session = s.find("payment_sessions", "token", token);
        JSONObject g = s.find("gathers", "gather_id", session.get("gather_id"));
        JSONObject u = s.find("users", "id", session.get("user_id"));
        String bank = s.object("banks").getJSONObject("ideal").getJSONObject(session.getString("bank_tag")).getString("value");
        session.put("paid", 1);
        Req req = new Req(s, "POST", "pay/ideal/" + token, null, new Headers(), new byte[0], "127.0.0.1", new HashMap<>());
        markPaid(req, u, g, "5", "iDEAL (" + bank + ")");
        return g;
    }

    private static Object banks(Req req) {
        JSONObject ideal = req.store().object("banks").getJSONObject("ideal");
        JSONObject banks = new JSONObject(true);
        for (String tag : ideal.keySet()) {
            JSONObject b = new JSONObject(true);
            b.put("value", ideal.getJSONObject(tag).get("value"));
            b.put("logo", req.url(ideal.getJSONObject(tag).getString("logo")));
            banks.put(tag, b);
        }
        JSONObject out = new JSONObject(true);
        out.put("ideal", banks);
        return Api.ok(out);
    }

    private static Object balance(Req req) {
        JSONObject out = new JSONObject(true);
        out.put("balance", Api.money(req.user().getDoubleValue("balance")));
        return Api.ok(out);
    }
}
