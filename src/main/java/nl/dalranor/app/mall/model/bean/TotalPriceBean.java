/*
 * Holds the totals as text under keys that match the field names exactly, so fastjson needs no
 * annotations. All three are strings, the quantity included, so they must be parsed before any
 * arithmetic; a missing key leaves null.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * Totals of the selected cart lines.
 */
public class TotalPriceBean {
    private String total_price;
    private String total_discount;
    private String total_qty;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }
}
