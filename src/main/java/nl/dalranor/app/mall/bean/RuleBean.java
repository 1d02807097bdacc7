/*
 * Holds one rule of three values decoded by fastjson, with plain accessors and no logic.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RuleBean {

    @JSONField(name = "gift_num")
    private int giftNum;
    /**
     * goods_num is a string while gift_num is an int, so comparing the two needs a parse first.
     */
    @JSONField(name = "goods_num")
    private String goodsNum;
    @JSONField(name = "iterate")
    private int iterate;

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getIterate() {
        return iterate;
    }

    public void setIterate(int iterate) {
        this.iterate = iterate;
    }
}
