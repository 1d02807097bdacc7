/*
 * fastjson bean for the contact and location fields of one order address. JSONField names map the
 * snake_case keys door_no and item_address; the other fields bind by their own names. All fields
 * are Strings and stay null when their key is absent.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The info part of an address snapshot in an order (OrderDetailsBean.address).
 */
public class AddressInfoBean {
    /**
     * Contact of the address; mobile and postcode are kept as text, so leading zeros and
     * separators survive.
     */
    private String name;
    private String mobile;
    private String postcode;
    private String city;
    private String street;
    @JSONField(name = "door_no")
    private String doorNo;
    private String provinces;
    /**
     * The street-level part of a China address.
     */
    @JSONField(name = "item_address")
    private String itemAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
    }
}
