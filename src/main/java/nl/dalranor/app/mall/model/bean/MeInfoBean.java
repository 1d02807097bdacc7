/*
 * Profile of the signed-in user, filled by fastjson: snake_case keys such as vip_id, area_code,
 * header_img and door_no are bound through JSONField, and the rest match by name. The same object
 * is also cached as JSON, so the field names and annotations govern both the server reply and the
 * stored copy. Renaming either changes what an earlier cached copy restores into.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The signed-in user's profile. Also cached as JSON in the userInfo preference.
 */
public class MeInfoBean {
    /**
     * A String, so it can be compared with the vipId preference.
     */
    private String id;
    /**
     * An int, unlike id, so it defaults to 0 when the key is absent.
     */
    @JSONField(name = "vip_id")
    private int vipId;
    private String name;
    private String email;
    /**
     * Starts with area_code.
     */
    private String phone;
    /**
     * Because phone already starts with this code, joining the two would repeat it.
     */
    @JSONField(name = "area_code")
    private String areaCode;
    @JSONField(name = "header_img")
    private String headerImg;
    /**
     * Kept as text; no date format is enforced here.
     */
    private String birthday;
    private String country;
    private String city;
    private String street;
    private String postcode;
    @JSONField(name = "door_no")
    private String doorNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }
}
