package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shop backend's addresses (api/client/address): list, add,
 * update and delete the user's addresses of each type (1 receiving, 2 invoice / company, 3 sender,
 * 4 China address with ID-card photos). Rows of table "addresses": {id, user_id, type, country,
 * area_code, default, info:{name, mobile, area_code, postcode, door_no, street, city, firm_name,
 * firm_kvk_code, firm_vat_code, provinces, address, id_card, front_card, back_card}, created_at}.
 * An NL address without street is completed from the postcode book (AccountApi.postcodeLookup).
 */
final class AddressApi {

    private static final String[] INFO_KEYS = {"name", "mobile", "area_code", "postcode", "door_no", "street", "city",
            "firm_name", "firm_kvk_code", "firm_vat_code", "provinces", "address", "id_card", "front_card", "back_card"};

    private AddressApi() {
    }

    static void addRoutes(Router r) {
        r.get("api/client/address", AddressApi::list);
        r.post("api/client/address", AddressApi::add);
        r.put("api/client/address/{id}", AddressApi::update);
        r.delete("api/client/address/{id}", AddressApi::delete);
    }

    /** The user's addresses of type, default first. */
    static List<JSONObject> ofType(Store s, JSONObject u, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : s.findAll("addresses", "user_id", u.get("id"))) {
            if (a.getIntValue("type") == type) {
                if (a.getIntValue("default") == 1) {
                    out.add(0, a);
                } else {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** The user's default address of type (else the first one), or null. */
    static JSONObject defaultOf(Store s, JSONObject u, int type) {
        List<JSONObject> all = ofType(s, u, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The user's address with this id, or null. */
    static JSONObject mine(Store s, JSONObject u, Object id) {
        JSONObject a = s.find("addresses", "id", id);
        return a != null && u.get("id").equals(a.get("user_id")) ? a : null;
    }

    /** The address as NewAddressBean reads it (company and China keys under their alias names too); null stays null. */
    static JSONObject view(JSONObject a) {
        if (a == null) {
            return null;
        }
        JSONObject v = new JSONObject(true);
        v.put("id", a.get("id"));
        v.put("type", a.get("type"));
        v.put("country", a.get("country"));
        v.put("area_code", a.get("area_code"));
        v.put("default", a.get("default"));
        JSONObject info = a.getJSONObject("info").clone();
        info.put("kvk_code", info.get("firm_kvk_code"));
        info.put("vat_code", info.get("firm_vat_code"));
        info.put("item_address", info.get("address"));
        v.put("info", info);
        return v;
    }

    private static Object list(Req req) {
        JSONObject u = req.user();
        int size = Math.max(1, req.intParam("size", 30));
        int page = Math.max(1, req.intParam("page", 1));
        List<JSONObject> all = ofType(req.store(), u, req.intParam("type", 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(view(all.get(i)));
        }
        return Api.ok(Api.page(data, page, size, all.size()));
    }

    private static Object add(Req req) {
        JSONObject u = req.user();
        JSONObject a = new JSONObject(true);
        a.put("id", req.store().nextId("addresses"));
        a.put("user_id", u.get("id"));
        a.put("created_at", Api.dateTime(System.currentTimeMillis()));
        String problem = fill(req, u, a);
        if (problem != null) {
            return Api.fail(problem);
        }
        req.store().table("addresses").add(a);
        return Api.done(req.t("添加成功", "Address added"));
    }

    private static Object update(Req req) {
        JSONObject u = req.user();
        JSONObject a = mine(req.store(), u, req.pathParam("id"));
        if (a == null) {
            return Api.fail(req.t("地址不存在", "Address not found"));
        }
        JSONObject copy = a.clone();
        copy.put("info", a.getJSONObject("info").clone());
        String problem = fill(req, u, copy);
        if (problem != null) {
            return Api.fail(problem);
        }
        a.putAll(copy);
        return Api.done(req.t("修改成功", "Address saved"));
    }

    private static Object delete(Req req) {
        JSONObject u = req.user();
        Store s = req.store();
        JSONObject a = mine(s, u, req.pathParam("id"));
        if (a == null) {
            return Api.fail(req.t("地址不存在", "Address not found"));
        }
        s.table("addresses").remove(a);
        if (a.getIntValue("default") == 1) {
            JSONObject next = defaultOf(s, u, a.getIntValue("type"));
            if (next != null) {
                next.put("default", 1);
            }
        }
        return Api.done(req.t("删除成功", "Address deleted"));
    }

    /** Copies the form (B2) into the row; the reason it is invalid, or null. Handles the default flag. */
    private static String fill(Req req, JSONObject u, JSONObject a) {
        Store s = req.store();
        int type = req.intParam("type", a.getIntValue("type"));
        if (type < 1 || type > 4) {
            return req.t("地址类型无效", "Unknown address type");
        }
        JSONObject form = req.tree().getJSONObject("info");
        JSONObject info = a.getJSONObject("info") == null ? new JSONObject(true) : a.getJSONObject("info");
        for (String k : INFO_KEYS) {
            if (form != null && form.containsKey(k)) {
                info.put(k, form.getString(k).trim());
            } else if (!info.containsKey(k)) {
                info.put(k, "");
            }
        }
        String country = req.param("country", a.getString("country") == null ? "NL" : a.getString("country")).trim();
        if (info.getString("name").isEmpty() || info.getString("mobile").isEmpty()) {
            return req.t("请填写姓名和电话", "Please fill in the name and phone number");
        }
        if (type == 4) {
            if (info.getString("provinces").isEmpty() || info.getString("address").isEmpty()) {
                return req.t("请填写省市和详细地址", "Please fill in the province and the address");
            }
            if (info.getString("id_card").isEmpty() || info.getString("front_card").isEmpty()
                    || info.getString("back_card").isEmpty()) {
                return req.t("请填写身份证号并上传身份证照片", "Please fill in the ID number and upload both ID photos");
            }
        } else {
            if (info.getString("postcode").isEmpty() || info.getString("door_no").isEmpty()) {
                return req.t("请填写邮编和门牌号", "Please fill in the postcode and house number");
            }
            if ("NL".equals(country)) {
                info.put("postcode", AccountApi.normalisePostcode(info.getString("postcode")));
                if (info.getString("street").isEmpty() || info.getString("city").isEmpty()) {
                    JSONObject found = AccountApi.postcodeLookup(s, info.getString("postcode"), info.getString("door_no"));
                    if (found == null) {
                        return req.t("没有找到对应的街道信息", "No street found for this postcode and house number");
                    }
                    info.put("street", found.get("street"));
                    info.put("city", found.get("city"));
                }
            } else if (info.getString("street").isEmpty() || info.getString("city").isEmpty()) {
                return req.t("请填写街道和城市", "Please fill in the street and city");
            }
        }
        a.put("type", type);
        a.put("country", country);
        a.put("area_code", req.param("area_code", info.getString("area_code")));
        a.put("info", info);
        boolean wantDefault = "1".equals(req.param("default", a.getString("default")));
        List<JSONObject> others = ofType(s, u, type);
        others.removeIf(o -> o.get("id").equals(a.get("id")));
        if (wantDefault || others.isEmpty()) {
            for (JSONObject o : others) {
                o.put("default", 0);
            }
            a.put("default", 1);
        } else {
            a.put("default", 0);
        }
        return null;
    }
}
