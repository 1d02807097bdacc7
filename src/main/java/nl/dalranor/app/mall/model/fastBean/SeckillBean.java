/*
 * Models one seckill session as a name, a start and end time, and the products on sale in it, each
 * product holding its own goods. fastjson fills it from snake_case keys through annotations, and
 * the nested types follow the same pattern. The times are longs in seconds, so comparing them with
 * System.currentTimeMillis() first needs a multiply or divide by 1000; for example, 1700000000
 * seconds is 1700000000000 ms.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A seckill session with its products.
 */
public class SeckillBean {
    @JSONField(name = "cn_name")
    private String cnName;
    /**
     * Epoch seconds.
     */
    @JSONField(name = "start_time")
    private long startTime;
    /**
     * Epoch seconds.
     */
    @JSONField(name = "end_time")
    private long endTime;
    /**
     * The products of this session; null when the key is missing.
     */
    private List<ProductBean> product;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * A product on sale in the session. The product-level fields identify it, while prices and
     * stock live on its goods.
     */
    public static class ProductBean {
        @JSONField(name = "product_id")
        private int productId;
        @JSONField(name = "cn_name")
        private String cnName;
        @JSONField(name = "major_photo")
        private String majorPhoto;
        /**
         * Goods entries of this product, each with its own price and stock counts; null when the
         * key is absent.
         */
        private List<GoodsBean> goods;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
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

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private String name;
            /**
             * price and seckill_price are both strings, so any saving shown must be computed after
             * parsing; for example, price "10.00" and seckill_price "7.50" give 2.50.
             */
            private String price;
            @JSONField(name = "seckill_price")
            private String seckillPrice;
            /**
             * num, sale_num and total_num are separate ints from the server. None is derived from
             * another here, and any key left out reads as 0.
             */
            private int num;
            /**
             * A sold ratio such as saleNum / totalNum must guard against totalNum being 0 and must
             * use floating point: with ints, 30 / 120 gives 0, while 30f / 120 gives 0.25.
             */
            @JSONField(name = "sale_num")
            private int saleNum;
            @JSONField(name = "total_num")
            private int totalNum;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public void setSeckillPrice(String seckillPrice) {
                this.seckillPrice = seckillPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
