/*
 * Registers two GET routes that read a product's reviews, sorted by descending id, and reshape
 * each one through view. indexProduct raises p to at least 1 and clamps s to 1..100, so with 10
 * reviews, s=3 and p=2 answer the 7th to 9th newest, and a page past the end answers empty data.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the shop backend's review reads. Reviews are table
 * "evaluations" rows, written by v1/evaluate/add (OrderApi), one per order item:
 * {id, order_item_id, gather_id, product_id, sku, spec_name, user_id, user:{name, header_img},
 * content, product_score (1-5), images (JSON array of absolute URLs), created_at
 * (yyyy-MM-dd HH:mm:ss)}. Newest first: getEvaluateThree answers the first three, indexProduct pages through the rest
 * (an object keyed "0", "1", ... on page 1, an array on later pages, as the app parses them).
 */
final class ReviewApi {

    /** Reviews shown on the product page by getEvaluateThree; indexProduct starts after them. */
    private static final int FIRST = 3;

    private ReviewApi() {
    }

    static void addRoutes(Router r) {
        r.get("v1/evaluate/getEvaluateThree", ReviewApi::firstThree);
        r.get("v1/evaluate/indexProduct", ReviewApi::more);
    }

    /** The product's reviews, newest first. */
    private static List<JSONObject> reviews(Req req) {
        List<JSONObject> rows = new ArrayList<>(req.store().findAll("evaluations", "product_id", req.param("product_id", "")));
        rows.sort(Comparator.comparingInt((JSONObject e) -> e.getIntValue("id")).reversed());
        return rows;
    }

    /** A review as AppraiseBean reads it; images stays a JSON array (the app re-parses its text). */
    private static JSONObject view(JSONObject e) {
        JSONObject v = new JSONObject(true);
        v.put("evaluate_id", e.get("id"));
        v.put("order_item_id", e.get("order_item_id"));
        v.put("product_id", e.get("product_id"));
        v.put("spec_name", e.get("spec_name"));
        v.put("content", e.getString("content") == null ? "" : e.getString("content"));
        v.put("product_score", e.getIntValue("product_score"));
        v.put("images", e.get("images") == null ? new JSONArray() : e.get("images"));
        v.put("user", e.get("user"));
        v.put("created", e.get("created_at"));
        v.put("created_at", e.get("created_at"));
        return v;
    }

    private static Object firstThree(Req req) {
        JSONArray out = new JSONArray();
        List<JSONObject> rows = reviews(req);
        for (JSONObject e : rows.subList(0, Math.min(FIRST, rows.size()))) {
            out.add(view(e));
        }
        return Api.ok(out);
    }

    /** Page p (size s) of the reviews after the first three; total counts all of them. */
    private static Object more(Req req) {
        List<JSONObject> rows = reviews(req);
        int page = Math.max(1, req.intParam("p", 1));
        int size = Math.max(1, Math.min(100, req.intParam("s", 30)));
        List<JSONObject> rest = rows.subList(Math.min(FIRST, rows.size()), rows.size());
        JSONObject out = new JSONObject(true);
        out.put("total", rows.size());
        int from = Math.min(rest.size(), (page - 1) * size);
        int to = Math.min(rest.size(), page * size);
        if (page == 1) {
            JSONObject data = new JSONObject(true);
            for (int i = from; i < to; i++) {
                data.put(String.valueOf(i - from), view(rest.get(i)));
            }
            out.put("data", data);
        } else {
            JSONArray data = new JSONArray();
            for (JSONObject e : rest.subList(from, to)) {
                data.add(view(e));
            }
            out.put("data", data);
        }
        return Api.ok(out);
    }
}
