/*
 * Receives the geoip lookup result; fastjson maps the country_code key onto countryCode through
 * the annotation, while country matches its key by name.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Country of the device's IP address from the geoip lookup.
 */
public class IpBean {
    @JSONField(name = "country_code")
    private String countryCode;
    private String country;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
