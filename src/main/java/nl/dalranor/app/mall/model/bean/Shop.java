/*
 * Binds a shop's JSON object through fastjson: each @JSONField name maps one snake_case key onto a
 * camelCase field, and the same names are used when writing JSON back out. Beyond that mapping the
 * class only stores and returns values. Ids and flags are ints starting at 0, text and money are
 * Strings, and remark and updated_at are typed Object.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Shop {

    @JSONField(name = "warn_email")
    private String warnEmail;

    @JSONField(name = "qq")
    private String qq;

    /**
     * This money value and use_money are text, so no rounding happens on read; any arithmetic
     * needs the caller to parse them, and nothing relates the two.
     */
    @JSONField(name = "usable_money")
    private String usableMoney;

    @JSONField(name = "shop_banner")
    private String shopBanner;

    @JSONField(name = "wechat")
    private String wechat;

    /**
     * created_at is a String while updated_at is an Object, so the two timestamps can arrive as
     * different runtime types and are not comparable without conversion.
     */
    @JSONField(name = "created_at")
    private String createdAt;

    @JSONField(name = "vip_id")
    private int vipId;

    /**
     * Declared as Object, so it holds whatever fastjson builds for the incoming JSON value, such
     * as a string, a number, a nested JSON object or null; its runtime type depends on the input.
     */
    @JSONField(name = "remark")
    private Object remark;

    @JSONField(name = "shop_logo")
    private String shopLogo;

    @JSONField(name = "shop_id")
    private int shopId;

    @JSONField(name = "cn_name")
    private String cnName;

    @JSONField(name = "status_id")
    private int statusId;

    @JSONField(name = "updated_at")
    private Object updatedAt;

    @JSONField(name = "phone")
    private String phone;

    @JSONField(name = "stock_warn")
    private int stockWarn;

    @JSONField(name = "use_money")
    private String useMoney;

    @JSONField(name = "is_check")
    private int isCheck;

    @JSONField(name = "shop_introduce")
    private String shopIntroduce;

    public void setWarnEmail(String warnEmail) {
        this.warnEmail = warnEmail;
    }

    public String getWarnEmail() {
        return warnEmail;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }

    public String getUsableMoney() {
        return usableMoney;
    }

    public void setShopBanner(String shopBanner) {
        this.shopBanner = shopBanner;
    }

    public String getShopBanner() {
        return shopBanner;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWechat() {
        return wechat;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getVipId() {
        return vipId;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored object as is; check its type before casting, because a cast that does not
     * match the JSON value received throws ClassCastException.
     */
    public Object getRemark() {
        return remark;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * As with getRemark, the runtime type follows the JSON value received, and the result is null
     * when it was absent.
     */
    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setStockWarn(int stockWarn) {
        this.stockWarn = stockWarn;
    }

    public int getStockWarn() {
        return stockWarn;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its field name and wraps every value in
        // single quotes, ints included: a vipId of 0 prints as vip_id = '0' and a null remark as
        // remark = 'null'. The text therefore cannot tell a null from the string "null".
        return "Shop{" +
                "warn_email = '" + warnEmail + '\'' +
                ",qq = '" + qq + '\'' +
                ",usable_money = '" + usableMoney + '\'' +
                ",shop_banner = '" + shopBanner + '\'' +
                ",wechat = '" + wechat + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",vip_id = '" + vipId + '\'' +
                ",remark = '" + remark + '\'' +
                ",shop_logo = '" + shopLogo + '\'' +
                ",shop_id = '" + shopId + '\'' +
                ",cn_name = '" + cnName + '\'' +
                ",status_id = '" + statusId + '\'' +
                ",updated_at = '" + updatedAt + '\'' +
                ",phone = '" + phone + '\'' +
                ",stock_warn = '" + stockWarn + '\'' +
                ",use_money = '" + useMoney + '\'' +
                ",is_check = '" + isCheck + '\'' +
                ",shop_introduce = '" + shopIntroduce + '\'' +
                "}";
    }
}
