/*
 * Describes one shipping option as parsed from JSON by fastjson, with each @JSONField name tying a
 * snake_case key to a field, including a nested ConfigBean and lists of DistrictBean and
 * AgencyBean. It holds data only: getters return the stored objects themselves, not copies, so a
 * list changed through a getter changes this bean. Because it is Serializable, writing it with
 * Java serialization also writes the nested config and list elements, which then must be
 * serializable too.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import nl.dalranor.app.mall.bean.ConfigBean;
import nl.dalranor.app.mall.model.fastBean.AgencyBean;

/**
 * 描    述：运输
 */

public class FreightBean implements Serializable {
    /**
     * Starts at -1 rather than 0, so an instance built from JSON with no freight_id key, or with
     * the no-arg constructor, holds -1 and not a zero id.
     */
    @JSONField(name = "freight_id")
    private int freightId = -1;
    @JSONField(name = "freight_code")
    private String freightCode;
    /**
     * Defaults to an empty string, so getFreightName returns "" rather than null unless the JSON
     * or a setter supplies null.
     */
    @JSONField(name = "freight_name")
    private String freightName = "";
    @JSONField(name = "freight_info")
    private String freightInfo;
    @JSONField(name = "freight_img")
    private String freightImg;

    @JSONField(name = "shop_id")
    private int shopId;
    /**
     * This int flag, isShow, appointment and pushErp read 0 when their keys are absent, so an
     * unset flag looks the same as one sent as 0.
     */
    @JSONField(name = "is_update_config")
    private int isUpdateConfig;
    @JSONField(name = "is_show")
    private int isShow;
    /**
     * Fees and the night and weekend values are kept as text as received; parse them before any
     * arithmetic and allow for null.
     */
    @JSONField(name = "express_fee")
    private String expressFee;
    @JSONField(name = "shipping_free")
    private String shippingFree;
    @JSONField(name = "night")
    private String night;
    @JSONField(name = "weekend")
    private String weekend;
    @JSONField(name = "name")
    private String name;//运输方式CN名称
    /**
     * Left null when the JSON has no district key, so callers iterating it need a null check.
     */
    @JSONField(name = "district")
    private List<DistrictBean> districtBeans;
    @JSONField(name = "agency")
    private List<AgencyBean> agency;

    @JSONField(name = "end_hour")
    private String endHour;
    @JSONField(name = "type")
    private int type;

    /**
     * Nested object parsed from the config key; null when that key is absent.
     */
    @JSONField(name = "config")
    private ConfigBean config;
    @JSONField(name = "appointment")
    private int appointment;
    @JSONField(name = "push_erp")
    private int pushErp;

    public int getPushErp() {
        return pushErp;
    }

    public void setPushErp(int pushErp) {
        this.pushErp = pushErp;
    }

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }


    /**
     * Returns the stored list itself, so additions or removals made through it are seen by this
     * bean.
     */
    public List<DistrictBean> getDistrictBeans() {
        return districtBeans;
    }

    public void setDistrictBeans(List<DistrictBean> districtBeans) {
        this.districtBeans = districtBeans;
    }

    public List<AgencyBean> getAgency() {
        return agency;
    }

    public void setAgency(List<AgencyBean> agency) {
        this.agency = agency;
    }

    public int getFreightId() {
        return freightId;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public String getFreightCode() {
        return freightCode;
    }

    public void setFreightCode(String freightCode) {
        this.freightCode = freightCode;
    }

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }

    public String getFreightImg() {
        return freightImg;
    }

    public void setFreightImg(String freightImg) {
        this.freightImg = freightImg;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getIsUpdateConfig() {
        return isUpdateConfig;
    }

    public void setIsUpdateConfig(int isUpdateConfig) {
        this.isUpdateConfig = isUpdateConfig;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getShippingFree() {
        return shippingFree;
    }

    public void setShippingFree(String shippingFree) {
        this.shippingFree = shippingFree;
    }

    public String getNight() {
        return night;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
