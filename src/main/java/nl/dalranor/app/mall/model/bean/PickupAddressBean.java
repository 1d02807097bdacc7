/*
 * Carries one pickup address record as fastjson reads and writes it: each private field is bound
 * through its @JSONField name to a snake_case JSON key, and plain getter/setter pairs give the
 * library and callers access. Fields hold values as received with no checks. A key missing from
 * the input leaves a String field null and an int field at 0. toString renders every field under
 * its JSON key for logging or debugging.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PickupAddressBean {

    @JSONField(name = "country")
    private String country;
    @JSONField(name = "city")
    private String city;
    /**
     * Numeric codes such as this one are plain ints, so after parsing an absent key and an
     * explicit 0 look the same.
     */
    @JSONField(name = "type_id")
    private int typeId;
    @JSONField(name = "postcode")
    private String postcode;
    @JSONField(name = "mobile")
    private String mobile;
    /**
     * Timestamps stay as the raw strings from the JSON; no date parsing or time zone handling
     * happens in this class.
     */
    @JSONField(name = "created_at")
    private String createdAt;
    @JSONField(name = "vip_id")
    private int vipId;
    /**
     * Kept as an int, not a boolean, so whatever integer the JSON carries is stored unchanged and
     * callers compare against the numbers themselves.
     */
    @JSONField(name = "is_default")
    private int isDefault;
    @JSONField(name = "pickup_id")
    private int pickupId;
    @JSONField(name = "firm_vat_code")
    private String firmVatCode;
    @JSONField(name = "status_id")
    private int statusId;
    @JSONField(name = "updated_at")
    private String updatedAt;
    @JSONField(name = "street")
    private String street;
    @JSONField(name = "door_no")
    private String doorNo;
    @JSONField(name = "firm_name")
    private String firmName;
    @JSONField(name = "fullname")
    private String fullname;
    @JSONField(name = "firm_kvk_code")
    private String firmKvkCode;


    /**
     * Setters assign without validation or trimming, and null is accepted for every String field.
     */
    public void setCountry(String country) {
        this.country = country;
    }


    public String getCountry() {
        return country;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getCity() {
        return city;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }


    public int getTypeId() {
        return typeId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }


    public String getPostcode() {
        return postcode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getMobile() {
        return mobile;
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

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }


    public int getIsDefault() {
        return isDefault;
    }

    public void setPickupId(int pickupId) {
        this.pickupId = pickupId;
    }


    public int getPickupId() {
        return pickupId;
    }

    public void setFirmVatCode(String firmVatCode) {
        this.firmVatCode = firmVatCode;
    }


    public String getFirmVatCode() {
        return firmVatCode;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }


    public int getStatusId() {
        return statusId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setStreet(String street) {
        this.street = street;
    }


    public String getStreet() {
        return street;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }


    public String getDoorNo() {
        return doorNo;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }


    public String getFirmName() {
        return firmName;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }


    public String getFullname() {
        return fullname;
    }

    public void setFirmKvkCode(String firmKvkCode) {
        this.firmKvkCode = firmKvkCode;
    }


    public String getFirmKvkCode() {
        return firmKvkCode;
    }


    /**
     * Labels each value with its JSON key and wraps every value, numbers included, in single
     * quotes, while unset Strings print as 'null'. For example, a bean with only country set to
     * "NL" yields "PickupAddressBean{country = 'NL',city = 'null',type_id = '0',..." and continues
     * the same way through firm_kvk_code.
     */
    @Override
    public String toString() {
        return "PickupAddressBean{" +
                "country = '" + country + '\'' +
                ",city = '" + city + '\'' +
                ",type_id = '" + typeId + '\'' +
                ",postcode = '" + postcode + '\'' +
                ",mobile = '" + mobile + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",vip_id = '" + vipId + '\'' +
                ",is_default = '" + isDefault + '\'' +
                ",pickup_id = '" + pickupId + '\'' +
                ",firm_vat_code = '" + firmVatCode + '\'' +
                ",status_id = '" + statusId + '\'' +
                ",updated_at = '" + updatedAt + '\'' +
                ",street = '" + street + '\'' +
                ",door_no = '" + doorNo + '\'' +
                ",firm_name = '" + firmName + '\'' +
                ",fullname = '" + fullname + '\'' +
                ",firm_kvk_code = '" + firmKvkCode + '\'' +
                "}";
    }
}
