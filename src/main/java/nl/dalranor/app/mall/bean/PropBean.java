/*
 * Models one product property row as fastjson decodes it, with string labels and values beside int
 * ids and a sort index. The three ids tie a row to a model property, a product and the product
 * property itself, but the bean only stores them. Nothing is checked or computed, so consistency
 * between names and values rests on the JSON.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PropBean {

    @JSONField(name = "cn_name")
    private String cnName;
    @JSONField(name = "en_value")
    private String enValue;
    @JSONField(name = "model_prop_id")
    private int modelPropId;
    @JSONField(name = "product_id")
    private int productId;
    @JSONField(name = "product_prop_id")
    private int productPropId;
    /**
     * prop, prop_name and prop_value are three separate strings; no accessor derives one from
     * another, so each is read only from its own key.
     */
    @JSONField(name = "prop")
    private String prop;
    @JSONField(name = "prop_name")
    private String propName;
    @JSONField(name = "prop_value")
    private String propValue;
    /**
     * Sort position as sent in the JSON; it reads 0 both when the key is absent and when it is
     * explicitly 0, and ordering rows by it is up to the caller.
     */
    @JSONField(name = "sort_index")
    private int sortIndex;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnValue() {
        return enValue;
    }

    public void setEnValue(String enValue) {
        this.enValue = enValue;
    }

    public int getModelPropId() {
        return modelPropId;
    }

    public void setModelPropId(int modelPropId) {
        this.modelPropId = modelPropId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductPropId() {
        return productPropId;
    }

    public void setProductPropId(int productPropId) {
        this.productPropId = productPropId;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
