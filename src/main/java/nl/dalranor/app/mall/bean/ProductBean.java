/*
 * Wraps one page of products: fastjson maps the JSON data array onto goodDataBeans, with one
 * GoodDataBean per entry.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the product list.
 */
public class ProductBean {
    @JSONField(name = "data")
    private List<GoodDataBean> goodDataBeans;

    public List<GoodDataBean> getGoodDataBeans() {
        return goodDataBeans;
    }

    public void setGoodDataBeans(List<GoodDataBean> goodDataBeans) {
        this.goodDataBeans = goodDataBeans;
    }
}
