/*
 * Describes one agency as its id, its cn_name, a rate, a contact user and a list of pickup points,
 * read from JSON by fastjson. The outer class and both nested classes implement Serializable, so
 * Java serialization of an agency also writes its user and its pickup points. Any field type added
 * here must be Serializable too, or serialization throws NotSerializableException.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * An agency of the agency-pickup delivery method, with its pickup points. Serializable because
 * FreightBean is.
 */
public class AgencyBean implements Serializable {
    private int id;
    @JSONField(name = "cn_name")
    private String cnName;
    /**
     * An int, so a missing or null key reads as 0, which cannot be told apart from a real zero.
     */
    private int rate;
    /**
     * Null when the JSON has no user object, so callers must check it before reading the phone.
     */
    private UserBean user;
    /**
     * The agency's pickup points; each AddressBean also carries the agency id it belongs to. Null
     * when the key is absent.
     */
    private List<AddressBean> address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    /**
     * Only the contact's phone is mapped; fastjson ignores any other keys of the user object.
     */
    public static class UserBean implements Serializable {
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * A pickup point of the agency.
     */
    public static class AddressBean implements Serializable {
        private int id;
        /**
         * Nothing here checks that agency_id matches the id of the enclosing AgencyBean.
         */
        @JSONField(name = "agency_id")
        private int agencyId;
        private String country;
        private String city;
        private String street;
        /**
         * door_no maps to doorNo. The address parts stay separate strings and are not joined into
         * one line here.
         */
        @JSONField(name = "door_no")
        private String doorNo;
        private String postcode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(int agencyId) {
            this.agencyId = agencyId;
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

        public String getDoorNo() {
            return doorNo;
        }

        public void setDoorNo(String doorNo) {
            this.doorNo = doorNo;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }
    }
}
