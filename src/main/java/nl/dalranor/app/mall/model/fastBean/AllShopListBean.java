/*
 * Maps a shop record from JSON onto Java objects with fastjson. Each private field carries the
 * JSON key it is read from and written to, and is reached through its getter and setter. The
 * record nests three levels deep: the shop holds a list of products, each product holds a list of
 * specs, and each spec holds a list of name and value pairs. Keys the JSON leaves out keep Java
 * defaults, so reference fields stay null and int fields stay 0, and a missing int cannot be told
 * apart from a sent zero.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Top-level object: its scalar fields describe the shop, and its product field carries the nested
 * ProductBean entries.
 */
public class AllShopListBean {
    /**
     * The two name fields come from separate keys, cn_name and en_name. Neither is filled from the
     * other, so either may be null on its own.
     */
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "en_name")
    private String enName;
    /**
     * Shop id as an int; the nested ProductBean has its own shop_id, and nothing here checks that
     * the two agree.
     */
    @JSONField(name = "shop_id")
    private int shopId;
    /**
     * Logo and banner are plain strings exactly as sent; nothing here loads, resolves or checks
     * them.
     */
    @JSONField(name = "shop_logo")
    private String shopLogo;
    @JSONField(name = "shop_banner")
    private String shopBanner;
    /**
     * Free text held unchanged; any formatting inside it is left to whoever displays it.
     */
    @JSONField(name = "shop_introduce")
    private String shopIntroduce;
    /**
     * qq, phone and wechat are all strings; no value is parsed or normalised here.
     */
    @JSONField(name = "qq")
    private String qq;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "wechat")
    private String wechat;
    /**
     * Held as an int rather than a boolean, so whatever number the JSON sends is stored as is;
     * when absent it reads 0.
     */
    @JSONField(name = "is_favorite")
    private int isFavorite;
    /**
     * Nested array of products, each mapped into a ProductBean. An empty JSON array gives an empty
     * list, and a missing key leaves null.
     */
    @JSONField(name = "product")
    private List<ProductBean> product;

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

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Returns the stored list itself, so changes made through the result affect this bean.
     */
    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * Static nested, so an instance can be created without an enclosing AllShopListBean, which
     * lets the parser build each array element on its own.
     */
    public static class ProductBean {
        /**
         * Product id; each nested SpecBean repeats it under its own product_id key.
         */
        @JSONField(name = "product_id")
        private int productId;
        @JSONField(name = "shop_id")
        private int shopId;
        /**
         * Category and brand are bare int ids; turning them into names happens outside this class.
         */
        @JSONField(name = "category_id")
        private int categoryId;
        @JSONField(name = "brand_id")
        private int brandId;
        @JSONField(name = "cn_name")
        private String cnName;
        /**
         * Typed Object instead of String, so the runtime type follows the JSON value: text, a
         * number, a nested object or null. Check the type before casting.
         */
        @JSONField(name = "en_name")
        private Object enName;
        /**
         * Prices arrive as strings, so any arithmetic needs explicit parsing, for example new
         * BigDecimal(priceEur), which avoids binary rounding of decimal amounts.
         */
        @JSONField(name = "price_eur")
        private String priceEur;
        /**
         * Second price string kept next to priceEur. No relation between the two is enforced here,
         * so either can be larger or missing.
         */
        @JSONField(name = "marketing_price_eur")
        private String marketingPriceEur;
        /**
         * Whole-number count from the key num. Each SpecBean has its own num and lock_num, and
         * this value is not summed from them here.
         */
        @JSONField(name = "num")
        private int num;
        /**
         * Two image strings stored independently; one being set does not mean the other is.
         */
        @JSONField(name = "major_photo")
        private String majorPhoto;
        @JSONField(name = "major_thumb")
        private String majorThumb;
        @JSONField(name = "remark")
        private String remark;
        /**
         * Fee held as text like the prices, so it also needs parsing before it can go into a
         * total.
         */
        @JSONField(name = "express_fee")
        private String expressFee;
        /**
         * A single string, whereas main_detail below is a list of strings; the two keys differ in
         * shape and must not be swapped.
         */
        @JSONField(name = "sub_detail")
        private String subDetail;
        /**
         * The key is spelled custome_code and must match the JSON exactly, or the field stays
         * null.
         */
        @JSONField(name = "custome_code")
        private String customeCode;
        @JSONField(name = "unit")
        private String unit;
        /**
         * Int ids default to 0 when the key is absent, which cannot be told apart from an id of 0
         * sent in the JSON.
         */
        @JSONField(name = "shop_staff_id")
        private int shopStaffId;
        /**
         * Status as a bare int; this class defines no meaning for its values.
         */
        @JSONField(name = "status_id")
        private int statusId;
        /**
         * The is_ fields here are ints, not booleans, so a value other than 0 or 1 is stored
         * without complaint.
         */
        @JSONField(name = "is_hot")
        private int isHot;
        @JSONField(name = "is_sale")
        private int isSale;
        /**
         * Object-typed like enName, so this timestamp may arrive as a string, a number or null;
         * inspect it before use.
         */
        @JSONField(name = "sale_time")
        private Object saleTime;
        @JSONField(name = "is_recommend")
        private int isRecommend;
        @JSONField(name = "is_new")
        private int isNew;
        /**
         * Same Object typing as saleTime, so it needs the same type checks.
         */
        @JSONField(name = "new_time")
        private Object newTime;
        @JSONField(name = "is_top")
        private int isTop;
        /**
         * Shop-side category id, separate from category_id above; both are kept and neither is
         * derived from the other.
         */
        @JSONField(name = "shop_cat_id")
        private int shopCatId;
        /**
         * Int flag stored alongside the spec list below; this class does not tie the flag to
         * whether spec is empty.
         */
        @JSONField(name = "is_spec")
        private int isSpec;
        @JSONField(name = "is_welfare")
        private int isWelfare;
        @JSONField(name = "is_stock")
        private int isStock;
        /**
         * Text stored next to is_welfare; it is kept even when that flag is 0.
         */
        @JSONField(name = "welfare_info")
        private String welfareInfo;
        /**
         * Bare int code; this class defines no meaning for its values.
         */
        @JSONField(name = "type")
        private int type;
        /**
         * createdAt is Object while updatedAt below is String, so the two timestamps need
         * different handling.
         */
        @JSONField(name = "created_at")
        private Object createdAt;
        @JSONField(name = "updated_at")
        private String updatedAt;
        @JSONField(name = "is_discounted")
        private int isDiscounted;
        /**
         * Product-level sales count. Each SpecBean carries its own sale_num, and no sum is taken
         * here.
         */
        @JSONField(name = "sale_num")
        private int saleNum;
        /**
         * Object-typed; a JSON null leaves it null, the same result a missing key gives.
         */
        @JSONField(name = "deleted_at")
        private Object deletedAt;
        /**
         * Kept as a string, so the code's text is held as sent, including leading zeros that an
         * int field would drop.
         */
        @JSONField(name = "gtin")
        private String gtin;
        /**
         * Ordering value as an int; SpecBean has a separate sort_index, and nothing here sorts
         * either list.
         */
        @JSONField(name = "sort_index")
        private int sortIndex;
        @JSONField(name = "keyword")
        private String keyword;
        @JSONField(name = "description")
        private String description;
        /**
         * Date kept as raw text, so parsing it and knowing its format are up to callers.
         */
        @JSONField(name = "expiration_date")
        private String expirationDate;
        /**
         * Score held as text, unlike evaluate_num beside it, which is an int count.
         */
        @JSONField(name = "evaluate_score")
        private String evaluateScore;
        /**
         * Product-level favourite flag, separate from the shop-level is_favorite on the outer
         * class.
         */
        @JSONField(name = "is_favorite")
        private int isFavorite;
        @JSONField(name = "evaluate_num")
        private int evaluateNum;
        /**
         * Unlike the other keys, this one is camelCase, goodsNum, and the JSON must match it
         * exactly.
         */
        @JSONField(name = "goodsNum")
        private int goodsNum;
        @JSONField(name = "hint")
        private String hint;
        /**
         * List of strings from main_detail. An empty array gives an empty list, and a missing key
         * gives null.
         */
        @JSONField(name = "main_detail")
        private List<String> mainDetail;
        /**
         * Nested array of SpecBean entries for this product; null when the key is absent.
         */
        @JSONField(name = "spec")
        private List<SpecBean> spec;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        /**
         * Returns the raw Object as parsed, so the caller decides how to read it.
         */
        public Object getEnName() {
            return enName;
        }

        public void setEnName(Object enName) {
            this.enName = enName;
        }

        public String getPriceEur() {
            return priceEur;
        }

        public void setPriceEur(String priceEur) {
            this.priceEur = priceEur;
        }

        public String getMarketingPriceEur() {
            return marketingPriceEur;
        }

        public void setMarketingPriceEur(String marketingPriceEur) {
            this.marketingPriceEur = marketingPriceEur;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getMajorPhoto() {
            return majorPhoto;
        }

        public void setMajorPhoto(String majorPhoto) {
            this.majorPhoto = majorPhoto;
        }

        public String getMajorThumb() {
            return majorThumb;
        }

        public void setMajorThumb(String majorThumb) {
            this.majorThumb = majorThumb;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(String expressFee) {
            this.expressFee = expressFee;
        }

        public String getSubDetail() {
            return subDetail;
        }

        public void setSubDetail(String subDetail) {
            this.subDetail = subDetail;
        }

        public String getCustomeCode() {
            return customeCode;
        }

        public void setCustomeCode(String customeCode) {
            this.customeCode = customeCode;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getShopStaffId() {
            return shopStaffId;
        }

        public void setShopStaffId(int shopStaffId) {
            this.shopStaffId = shopStaffId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public Object getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(Object saleTime) {
            this.saleTime = saleTime;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public Object getNewTime() {
            return newTime;
        }

        public void setNewTime(Object newTime) {
            this.newTime = newTime;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getShopCatId() {
            return shopCatId;
        }

        public void setShopCatId(int shopCatId) {
            this.shopCatId = shopCatId;
        }

        public int getIsSpec() {
            return isSpec;
        }

        public void setIsSpec(int isSpec) {
            this.isSpec = isSpec;
        }

        public int getIsWelfare() {
            return isWelfare;
        }

        public void setIsWelfare(int isWelfare) {
            this.isWelfare = isWelfare;
        }

        public int getIsStock() {
            return isStock;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
        }

        public String getWelfareInfo() {
            return welfareInfo;
        }

        public void setWelfareInfo(String welfareInfo) {
            this.welfareInfo = welfareInfo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Object createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getIsDiscounted() {
            return isDiscounted;
        }

        public void setIsDiscounted(int isDiscounted) {
            this.isDiscounted = isDiscounted;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public Object getDeletedAt() {
            return deletedAt;
        }

        public void setDeletedAt(Object deletedAt) {
            this.deletedAt = deletedAt;
        }

        public String getGtin() {
            return gtin;
        }

        public void setGtin(String gtin) {
            this.gtin = gtin;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getEvaluateScore() {
            return evaluateScore;
        }

        public void setEvaluateScore(String evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public List<String> getMainDetail() {
            return mainDetail;
        }

        public void setMainDetail(List<String> mainDetail) {
            this.mainDetail = mainDetail;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * One variant of a product, static nested like ProductBean so the parser can create it
         * directly. Its own spec_list breaks the variant into name and value pairs.
         */
        public static class SpecBean {
            /**
             * sku is an int here, so it can only hold a numeric code.
             */
            @JSONField(name = "sku")
            private int sku;
            @JSONField(name = "product_id")
            private int productId;
            /**
             * A single name and value pair stored flat, in addition to the list in spec_list; the
             * class does not keep the two in step.
             */
            @JSONField(name = "spec_name")
            private String specName;
            @JSONField(name = "spec_value")
            private String specValue;
            /**
             * Per-variant image string, separate from the product's major_photo.
             */
            @JSONField(name = "spec_photo")
            private String specPhoto;
            @JSONField(name = "sort_index")
            private int sortIndex;
            /**
             * Variant prices arrive as text like the product prices; discount_price is not derived
             * from spec_price here.
             */
            @JSONField(name = "spec_price")
            private String specPrice;
            @JSONField(name = "discount_price")
            private String discountPrice;
            /**
             * The tax rate is an int while the prices are strings, so it carries no fractional
             * part.
             */
            @JSONField(name = "tax_rate")
            private int taxRate;
            /**
             * Another price string; nothing in this class links it to spec_price or tax_rate.
             */
            @JSONField(name = "tax_ago_price")
            private String taxAgoPrice;
            /**
             * num and lock_num are two independent ints. This class computes nothing from them, so
             * any difference between them is left to callers.
             */
            @JSONField(name = "num")
            private int num;
            @JSONField(name = "lock_num")
            private int lockNum;
            /**
             * Free-form string; nothing in this class checks its format.
             */
            @JSONField(name = "relevance_code")
            private String relevanceCode;
            @JSONField(name = "created_at")
            private Object createdAt;
            @JSONField(name = "updated_at")
            private String updatedAt;
            @JSONField(name = "deleted_at")
            private Object deletedAt;
            /**
             * Length, width and height are ints with no unit stated here, and each is 0 when its
             * key is missing.
             */
            @JSONField(name = "length")
            private int length;
            @JSONField(name = "width")
            private int width;
            @JSONField(name = "height")
            private int height;
            /**
             * Weight is an int too, so it holds only whole numbers.
             */
            @JSONField(name = "weight")
            private int weight;
            /**
             * Object-typed; it may hold a string, a number, a nested object or null, depending on
             * the JSON.
             */
            @JSONField(name = "supplier")
            private Object supplier;
            @JSONField(name = "sale_num")
            private int saleNum;
            /**
             * One combined spec name string, separate from the spec_list pairs below.
             */
            @JSONField(name = "goods_specs_name")
            private String goodsSpecsName;
            /**
             * Nested pairs, each a SpecListBean; null when the key is absent.
             */
            @JSONField(name = "spec_list")
            private List<SpecListBean> specList;

            public int getSku() {
                return sku;
            }

            public void setSku(int sku) {
                this.sku = sku;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public String getSpecPhoto() {
                return specPhoto;
            }

            public void setSpecPhoto(String specPhoto) {
                this.specPhoto = specPhoto;
            }

            public int getSortIndex() {
                return sortIndex;
            }

            public void setSortIndex(int sortIndex) {
                this.sortIndex = sortIndex;
            }

            public String getSpecPrice() {
                return specPrice;
            }

            public void setSpecPrice(String specPrice) {
                this.specPrice = specPrice;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getTaxRate() {
                return taxRate;
            }

            public void setTaxRate(int taxRate) {
                this.taxRate = taxRate;
            }

            public String getTaxAgoPrice() {
                return taxAgoPrice;
            }

            public void setTaxAgoPrice(String taxAgoPrice) {
                this.taxAgoPrice = taxAgoPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getLockNum() {
                return lockNum;
            }

            public void setLockNum(int lockNum) {
                this.lockNum = lockNum;
            }

            public String getRelevanceCode() {
                return relevanceCode;
            }

            public void setRelevanceCode(String relevanceCode) {
                this.relevanceCode = relevanceCode;
            }

            public Object getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Object createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public Object getDeletedAt() {
                return deletedAt;
            }

            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public Object getSupplier() {
                return supplier;
            }

            public void setSupplier(Object supplier) {
                this.supplier = supplier;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public String getGoodsSpecsName() {
                return goodsSpecsName;
            }

            public void setGoodsSpecsName(String goodsSpecsName) {
                this.goodsSpecsName = goodsSpecsName;
            }

            /**
             * Returns the stored list itself; null if the JSON had no spec_list key.
             */
            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            /**
             * Innermost level: a bare name and value pair, static nested so it can be built on its
             * own.
             */
            public static class SpecListBean {
                @JSONField(name = "spec_name")
                private String specName;
                @JSONField(name = "spec_value")
                private String specValue;

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }
            }
        }
    }
}
