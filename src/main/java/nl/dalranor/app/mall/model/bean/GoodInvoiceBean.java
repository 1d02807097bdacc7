/*
 * Binds a nested JSON payload into plain objects with fastjson, and back again. At the top level
 * it holds fees, an address, status text and an "order" array of DataBean entries, one per shop.
 * Each DataBean holds one CouponBean and an "item" array of ItemBean lines. Each ItemBean in turn
 * holds an AdvanceBean, an ExternalBean and a GoodsBean. Each field is tied to a snake_case key by
 * @JSONField, and that key, not the Java name, must match the payload. The accessors only read and
 * write fields, with no checks, defaults or conversions.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import nl.dalranor.app.mall.bean.ExternalBean;
import nl.dalranor.app.mall.model.fastBean.AdvanceBean;
import nl.dalranor.app.mall.model.fastBean.OrderAddressBean;

/**
 * Root of the payload. When a key is absent, the double fields (totalPrice, parcelFee, paymentFee)
 * read 0.0 and the int fields read 0, so zero cannot be told apart from a missing key. String,
 * list and object fields stay null instead.
 */
public class GoodInvoiceBean {

    /**
     * The four cash_* values are kept as the exact text received, so any arithmetic on them needs
     * parsing first. Null means the key was absent or null.
     */
    @JSONField(name = "cash_name")
    private String cashName;
    @JSONField(name = "cash_fee")
    private String cashFee;
    @JSONField(name = "cash_id")
    private String cashId;
    @JSONField(name = "cash_sum")
    private String cashSum;
    /**
     * Bound to the key "erp_tax_fee" although the Java field and its accessors use texFee. JSON
     * code must use the key and Java code must use the field name.
     */
    @JSONField(name = "erp_tax_fee")
    private String texFee;
    /**
     * Filled from the nested "address" object. It stays null when the payload carries no address,
     * so callers reading address fields must check for null first.
     */
    @JSONField(name = "address")
    private OrderAddressBean addressBean;
    /**
     * Filled from the JSON array under "order", not from a key named "data". Each element becomes
     * one DataBean. The field is null when the key is missing and an empty list when the array is
     * empty.
     */
    @JSONField(name = "order")
    private List<DataBean> data;
    /**
     * totalPrice, parcelFee and paymentFee are binary doubles, unlike the String amounts beside
     * them. For example, 0.1 + 0.2 gives 0.30000000000000004, so sums of these values need
     * rounding before display or equality checks.
     */
    @JSONField(name = "total_price")
    private double totalPrice;
    @JSONField(name = "parcel_fee")
    private double parcelFee;
    @JSONField(name = "payment_fee")
    private double paymentFee;
    /**
     * Kept as the raw integer under "is_tobacco". Nothing maps it to a boolean, and 0 is also what
     * an absent key yields.
     */
    @JSONField(name = "is_tobacco")
    private int isTobacco;
    /**
     * expressFee is a String while parcelFee is a double. Adding the two needs an explicit
     * conversion, such as Double.parseDouble(expressFee) + parcelFee, which throws if expressFee
     * is null or not numeric.
     */
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "agent")
    private int agent;
    /**
     * countDown is held as text. Nothing here parses it to a number or updates it over time, so
     * any ticking is up to the code that reads it.
     */
    @JSONField(name = "count_down")
    private String countDown;
    /**
     * statusName and deliveryName are display text taken as received. Nothing here derives them
     * from numeric status fields such as DataBean.statusId.
     */
    @JSONField(name = "status_name")
    private String statusName;
    @JSONField(name = "delivery_name")
    private String deliveryName;

    public String getCashName() {
        return cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getCashId() {
        return cashId;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public String getCashSum() {
        return cashSum;
    }

    public void setCashSum(String cashSum) {
        this.cashSum = cashSum;
    }

    public String getTexFee() {
        return texFee;
    }

    public void setTexFee(String texFee) {
        this.texFee = texFee;
    }

    public OrderAddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(OrderAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by every other
     * holder of this bean. The result is null when "order" was absent.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list also
     * change this bean's data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getParcelFee() {
        return parcelFee;
    }

    public void setParcelFee(double parcelFee) {
        this.parcelFee = parcelFee;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    public void setPaymentFee(double paymentFee) {
        this.paymentFee = paymentFee;
    }

    public int getIsTobacco() {
        return isTobacco;
    }

    public void setIsTobacco(int isTobacco) {
        this.isTobacco = isTobacco;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }


    /**
     * One element of the "order" array. It carries shop details, per-shop money values, one coupon
     * and that shop's item lines. Because it is a static nested class, it can be created with no
     * enclosing GoodInvoiceBean instance.
     */
    public static class DataBean {

        @JSONField(name = "shop_id")
        private int shopId;
        @JSONField(name = "cn_name")
        private String cnName;
        @JSONField(name = "en_name")
        private String enName;
        @JSONField(name = "phone")
        private String phone;
        @JSONField(name = "vip_id")
        private int vipId;
        /**
         * Bound to the key "u_id". Its accessors are getUId and setUId.
         */
        @JSONField(name = "u_id")
        private int uId;
        @JSONField(name = "status_id")
        private int statusId;
        /**
         * remark and warnEmail are typed Object, so each keeps whatever JSON value arrives: text,
         * a number, a nested object or null. Callers must check the runtime type before casting.
         */
        @JSONField(name = "remark")
        private Object remark;
        @JSONField(name = "stock_warn")
        private int stockWarn;
        @JSONField(name = "warn_email")
        private Object warnEmail;
        /**
         * createdAt and updatedAt are plain text with no date parsing. Comparing them as Strings
         * matches time order only if every value uses the same fixed-width format.
         */
        @JSONField(name = "created_at")
        private String createdAt;
        @JSONField(name = "is_check")
        private int isCheck;
        /**
         * useMoney and usableMoney are Strings, so they must be parsed before comparing or
         * subtracting them. A null or non-numeric value makes Double.parseDouble throw.
         */
        @JSONField(name = "use_money")
        private String useMoney;
        @JSONField(name = "usable_money")
        private String usableMoney;
        @JSONField(name = "shop_logo")
        private String shopLogo;
        @JSONField(name = "shop_banner")
        private String shopBanner;
        @JSONField(name = "wechat")
        private String wechat;
        @JSONField(name = "qq")
        private String qq;
        @JSONField(name = "shop_introduce")
        private String shopIntroduce;
        @JSONField(name = "click")
        private int click;
        @JSONField(name = "is_excellent")
        private int isExcellent;
        /**
         * show, isExcellent, isCheck and click are raw ints. No constants here name their values,
         * and each reads 0 when its key is missing.
         */
        @JSONField(name = "show")
        private int show;
        @JSONField(name = "updated_at")
        private String updatedAt;
        /**
         * totalFee is a String, while normalPrice and couponMoney below are doubles. The three
         * come from separate keys, and nothing here checks that they agree.
         */
        @JSONField(name = "total_fee")
        private String totalFee;
        @JSONField(name = "normal_price")
        private double normalPrice;
        /**
         * Uses the same key name "coupon_money" as CouponBean.couponMoney, but here it is a double
         * and there a String. A value cannot be copied between the two without converting it.
         */
        @JSONField(name = "coupon_money")
        private double couponMoney;
        /**
         * Holds a single coupon object per shop entry, not a list, and is null when "coupon" is
         * missing. couponNum comes from its own key and is not counted from this field.
         */
        @JSONField(name = "coupon")
        private CouponBean coupon;
        @JSONField(name = "coupon_num")
        private int couponNum;
        @JSONField(name = "is_favorite")
        private int isFavorite;
        /**
         * A list of boxed Integers. A JSON null inside the array becomes a null element, and
         * unboxing that element to int throws NullPointerException.
         */
        @JSONField(name = "item_category_ids")
        private List<Integer> itemCategoryIds;
        /**
         * Filled from the "item" array, one ItemBean per element. Like data, the getter hands out
         * the stored list itself.
         */
        @JSONField(name = "item")
        private List<ItemBean> item;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public int getVipId() {
            return vipId;
        }

        public void setVipId(int vipId) {
            this.vipId = vipId;
        }

        public int getUId() {
            return uId;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getStockWarn() {
            return stockWarn;
        }

        public void setStockWarn(int stockWarn) {
            this.stockWarn = stockWarn;
        }

        public Object getWarnEmail() {
            return warnEmail;
        }

        public void setWarnEmail(Object warnEmail) {
            this.warnEmail = warnEmail;
        }

        public String getUseMoney() {
            return useMoney;
        }

        public void setUseMoney(String useMoney) {
            this.useMoney = useMoney;
        }

        public String getUsableMoney() {
            return usableMoney;
        }

        public void setUsableMoney(String usableMoney) {
            this.usableMoney = usableMoney;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopBanner() {
            return shopBanner;
        }

        public void setShopBanner(String shopBanner) {
            this.shopBanner = shopBanner;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public void setShopIntroduce(String shopIntroduce) {
            this.shopIntroduce = shopIntroduce;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public int getIsExcellent() {
            return isExcellent;
        }

        public void setIsExcellent(int isExcellent) {
            this.isExcellent = isExcellent;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public double getNormalPrice() {
            return normalPrice;
        }

        public void setNormalPrice(double normalPrice) {
            this.normalPrice = normalPrice;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        /**
         * May return null. Check it before reading any coupon field.
         */
        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public List<Integer> getItemCategoryIds() {
            return itemCategoryIds;
        }

        public void setItemCategoryIds(List<Integer> itemCategoryIds) {
            this.itemCategoryIds = itemCategoryIds;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * The coupon attached to a DataBean. Money values (couponValue, couponMoney, lowestMoney)
         * and times (startTime, overTime) are unparsed Strings. Ids, typeId and status are ints
         * that read 0 when absent.
         */
        public static class CouponBean {

            @JSONField(name = "coupon_id")
            private int couponId;
            @JSONField(name = "coupon_name")
            private String couponName;
            @JSONField(name = "coupon_value")
            private String couponValue;
            @JSONField(name = "coupon_money")
            private String couponMoney;
            /**
             * categoryId is a String here but an int in ItemBean, so matching a coupon to an item
             * needs a conversion, for example Integer.parseInt on this value.
             */
            @JSONField(name = "category_id")
            private String categoryId;
            @JSONField(name = "shop_id")
            private int shopId;
            /**
             * lowestMoney is text. A numeric comparison against an order amount must parse it
             * first, and parsing throws on null or non-numeric input.
             */
            @JSONField(name = "lowest_money")
            private String lowestMoney;
            @JSONField(name = "type_id")
            private int typeId;
            /**
             * Typed Object, so it keeps whatever value arrives, which may be null, text or a
             * number. Inspect the runtime type before use.
             */
            @JSONField(name = "use_time")
            private Object useTime;
            @JSONField(name = "order_id")
            private int orderId;
            @JSONField(name = "vip_id")
            private int vipId;
            @JSONField(name = "u_id")
            private int uId;
            /**
             * A raw int with no named values here. It reads 0 when the key is absent.
             */
            @JSONField(name = "status")
            private int status;
            /**
             * startTime and overTime are Strings with no parsing. Any validity window check has to
             * parse both first.
             */
            @JSONField(name = "start_time")
            private String startTime;
            @JSONField(name = "over_time")
            private String overTime;
            @JSONField(name = "coupon_config_id")
            private int couponConfigId;
            @JSONField(name = "category_name")
            private String categoryName;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(String couponValue) {
                this.couponValue = couponValue;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getLowestMoney() {
                return lowestMoney;
            }

            public void setLowestMoney(String lowestMoney) {
                this.lowestMoney = lowestMoney;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public Object getUseTime() {
                return useTime;
            }

            public void setUseTime(Object useTime) {
                this.useTime = useTime;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getVipId() {
                return vipId;
            }

            public void setVipId(int vipId) {
                this.vipId = vipId;
            }

            public int getUId() {
                return uId;
            }

            public void setUId(int uId) {
                this.uId = uId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getOverTime() {
                return overTime;
            }

            public void setOverTime(String overTime) {
                this.overTime = overTime;
            }

            public int getCouponConfigId() {
                return couponConfigId;
            }

            public void setCouponConfigId(int couponConfigId) {
                this.couponConfigId = couponConfigId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        /**
         * One line in a shop's "item" array. Besides its own ids, quantity and price text, it
         * holds three nested objects under "advance_info", "external" and "goods", each null when
         * its key is absent.
         */
        public static class ItemBean {
            @JSONField(name = "vip_id")
            private int vipId;
            @JSONField(name = "u_id")
            private int uId;
            /**
             * Bound to the key "car_id".
             */
            @JSONField(name = "car_id")
            private int carId;
            @JSONField(name = "type")
            private int type;
            @JSONField(name = "product_id")
            private int productId;
            @JSONField(name = "sku")
            private int sku;
            @JSONField(name = "shop_id")
            private int shopId;
            /**
             * qty is an int count that reads 0 both when the payload says 0 and when the key is
             * missing. Nothing here checks that it is positive.
             */
            @JSONField(name = "qty")
            private int qty;
            @JSONField(name = "cn_name")
            private String cnName;
            @JSONField(name = "major_photo")
            private String majorPhoto;
            @JSONField(name = "category_id")
            private int categoryId;
            @JSONField(name = "created_at")
            private String createdAt;
            @JSONField(name = "updated_at")
            private String updatedAt;
            @JSONField(name = "spec_name")
            private String specName;
            /**
             * specPrice and couponPrice are Strings. A line total such as specPrice times qty
             * needs parsing first. For example, "12.50" and 3 give 37.5 after Double.parseDouble.
             */
            @JSONField(name = "spec_price")
            private String specPrice;
            @JSONField(name = "is_recommend")
            private int isRecommend;
            @JSONField(name = "coupon_price")
            private String couponPrice;
            /**
             * advance comes from its own int key and advanceBean from "advance_info". Nothing here
             * ties the two together, and GoodsBean carries a separate advance value as well.
             */
            @JSONField(name = "advance")
            private int advance;
            @JSONField(name = "advance_info")
            private AdvanceBean advanceBean;
            /**
             * Filled from the nested "external" object and null when that key is absent.
             */
            @JSONField(name = "external")
            private ExternalBean externalBean;
            /**
             * Filled from the nested "goods" object. That object repeats some fields of this one
             * (productId, sku, specName, specPrice, type), and the copies are set independently
             * from different keys, so they can hold different values.
             */
            @JSONField(name = "goods")
            private GoodsBean goodsBean;

            public ExternalBean getExternalBean() {
                return externalBean;
            }

            public void setExternalBean(ExternalBean externalBean) {
                this.externalBean = externalBean;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Callers must handle null here, since the "goods" key may be missing.
             */
            public GoodsBean getGoodsBean() {
                return goodsBean;
            }

            public void setGoodsBean(GoodsBean goodsBean) {
                this.goodsBean = goodsBean;
            }

            /**
             * Returns null when "advance_info" was absent, even if advance is non-zero.
             */
            public AdvanceBean getAdvanceBean() {
                return advanceBean;
            }

            public void setAdvanceBean(AdvanceBean advanceBean) {
                this.advanceBean = advanceBean;
            }

            public int getAdvance() {
                return advance;
            }

            public void setAdvance(int advance) {
                this.advance = advance;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getVipId() {
                return vipId;
            }

            public void setVipId(int vipId) {
                this.vipId = vipId;
            }

            public int getUId() {
                return uId;
            }

            public void setUId(int uId) {
                this.uId = uId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getSku() {
                return sku;
            }

            public void setSku(int sku) {
                this.sku = sku;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public String getMajorPhoto() {
                return majorPhoto;
            }

            public void setMajorPhoto(String majorPhoto) {
                this.majorPhoto = majorPhoto;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getSpecPrice() {
                return specPrice;
            }

            public void setSpecPrice(String specPrice) {
                this.specPrice = specPrice;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }
        }
    }
}
