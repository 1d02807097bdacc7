/*
 * Carries one configuration record read by fastjson, pairing scalar settings with an append list
 * of min/max ranges. Values such as start, stop, shipping_free and first_money stay strings, so
 * any numeric or time use needs parsing by the caller. The nested AppendBean holds only two ints
 * and is filled once per element of the append array. toString prints every field for logging.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConfigBean {
    @JSONField(name = "updated_at")
    private String updatedAt;
    @JSONField(name = "start")
    private String start;
    @JSONField(name = "stop")
    private String stop;
    /**
     * Kept as a string rather than a number, so the decimal text from the JSON is held exactly as
     * sent. Parse it before comparing or adding.
     */
    @JSONField(name = "shipping_free")
    private String shippingFree;
    @JSONField(name = "first_money")
    private String firstMoney;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "en_description")
    private String enDescription;
    /**
     * The field is named cId while the accessors are getCId/setCId; the annotation pins the JSON
     * key to c_id whichever name is used.
     */
    @JSONField(name = "c_id")
    private int cId;
    @JSONField(name = "freight_id")
    private int freightId;
    @JSONField(name = "freight_config_id")
    private int freightConfigId;
    /**
     * Null when the key is absent and empty for an empty array, so callers iterating it should
     * check for null first.
     */
    @JSONField(name = "append")
    private List<AppendBean> append;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public int getFreightId() {
        return freightId;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public String getEnDescription() {
        return enDescription;
    }

    public void setEnDescription(String enDescription) {
        this.enDescription = enDescription;
    }

    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getShippingFree() {
        return shippingFree;
    }

    public void setShippingFree(String shippingFree) {
        this.shippingFree = shippingFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFreightConfigId() {
        return freightConfigId;
    }

    public void setFreightConfigId(int freightConfigId) {
        this.freightConfigId = freightConfigId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AppendBean> getAppend() {
        return append;
    }

    public void setAppend(List<AppendBean> append) {
        this.append = append;
    }

    /**
     * Lists the fields in a different order from the declarations. append is rendered through
     * List.toString, and since AppendBean defines no toString, its elements print as class name
     * plus hash code.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "updatedAt='" + updatedAt + '\'' +
                ", start='" + start + '\'' +
                ", firstMoney='" + firstMoney + '\'' +
                ", freightId=" + freightId +
                ", enDescription='" + enDescription + '\'' +
                ", cId=" + cId +
                ", description='" + description + '\'' +
                ", stop='" + stop + '\'' +
                ", shippingFree='" + shippingFree + '\'' +
                ", name='" + name + '\'' +
                ", freightConfigId=" + freightConfigId +
                ", type=" + type +
                ", append=" + append +
                '}';
    }

    /**
     * One range entry of the append array. Both bounds are stored exactly as read, and no ordering
     * between min and max is enforced here. A missing min or max key leaves that bound at 0.
     */
    public static class AppendBean {
        @JSONField(name = "min")
        private int min;
        @JSONField(name = "max")
        private int max;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
