/*
 * Carries one phone area entry decoded by fastjson, mapping area_code, cn_name, en_name and
 * num_limit onto string fields with plain accessors.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PhoneBean {

    @JSONField(name = "area_code")
    private String areaCode;
    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "en_name")
    private String enName;
    /**
     * num_limit is kept as a string, so any numeric comparison has to parse it first; it is null
     * when the key is missing.
     */
    @JSONField(name = "num_limit")
    private String numLimit;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(String numLimit) {
        this.numLimit = numLimit;
    }


}
