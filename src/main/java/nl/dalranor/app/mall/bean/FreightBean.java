/*
 * Holds one freight option read by fastjson: an id, names in two fields, a code and an image
 * string, plus laravelThroughKey taken from the laravel_through_key key. There is no logic here.
 * ConfigBean reads an int under the same freight_id key name.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FreightBean {
    /**
     * An int, so a missing key reads as 0 rather than null, the same as an explicit 0.
     */
    @JSONField(name = "laravel_through_key")
    private int laravelThroughKey;
    @JSONField(name = "freight_id")
    private int freightId;
    @JSONField(name = "en_name")
    private String enName;
    @JSONField(name = "freight_name")
    private String freightName;
    @JSONField(name = "freight_code")
    private String freightCode;
    @JSONField(name = "freight_img")
    private String freightImg;

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFreightCode() {
        return freightCode;
    }

    public void setFreightCode(String freightCode) {
        this.freightCode = freightCode;
    }

    public int getFreightId() {
        return freightId;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public String getFreightImg() {
        return freightImg;
    }

    public void setFreightImg(String freightImg) {
        this.freightImg = freightImg;
    }

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public int getLaravelThroughKey() {
        return laravelThroughKey;
    }

    public void setLaravelThroughKey(int laravelThroughKey) {
        this.laravelThroughKey = laravelThroughKey;
    }
}
