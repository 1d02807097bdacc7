/*
 * Collects, for one shop, a coupon, freight data, an EditText, an id String, a tiem String, and an
 * AgencyBean together with one of its AddressBean entries. Only plain accessors are defined;
 * nothing is computed, validated or bound to JSON here.
 */
package nl.dalranor.app.mall.model.fastBean;

import android.widget.EditText;

import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.bean.GoodInvoiceBean;

public class ShopItemCommit {
    /**
     * The coupon type is nested in GoodInvoiceBean.DataBean, so that nesting must stay as it is
     * for this field to compile.
     */
    private GoodInvoiceBean.DataBean.CouponBean couponBean;
    private int shopId;//商家id
    private FreightBean data;
    /**
     * Holds a live EditText reference, so reading its text later returns whatever the widget holds
     * at that moment.
     */
    private EditText editText;
    private String id;
    /**
     * tiem is kept as a plain String with no format checks.
     */
    private String tiem;
    private AgencyBean agencyBean;
    /**
     * addressBean is set separately from agencyBean, and nothing here checks that the address
     * belongs to that agency.
     */
    private AgencyBean.AddressBean addressBean;

    public String getTiem() {
        return tiem;
    }

    public void setTiem(String tiem) {
        this.tiem = tiem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AgencyBean getAgencyBean() {
        return agencyBean;
    }

    public AgencyBean.AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AgencyBean.AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    /**
     * Replaces only the agency; any addressBean set earlier stays unchanged.
     */
    public void setAgencyBean(AgencyBean agencyBean) {
        this.agencyBean = agencyBean;
    }

    public FreightBean getData() {
        return data;
    }

    public void setData(FreightBean data) {
        this.data = data;
    }

    public GoodInvoiceBean.DataBean.CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(GoodInvoiceBean.DataBean.CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
