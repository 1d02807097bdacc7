/*
 * Groups the tracking events of one parcel: express_number maps to expressNumber via JSONField,
 * and data holds the events as ExpressItem objects in the order of the JSON array.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Tracking events of a parcel number.
 */
public class ExpressInfoBean {
    @JSONField(name = "express_number")
    private String expressNumber;
    private List<ExpressItem> data;

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public List<ExpressItem> getData() {
        return data;
    }

    public void setData(List<ExpressItem> data) {
        this.data = data;
    }
}
