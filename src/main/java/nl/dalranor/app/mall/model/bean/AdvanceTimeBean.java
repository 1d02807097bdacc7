/*
 * Carries the same agreement in two languages, mapped from cn_content and en_content by JSONField;
 * the caller picks which one to show, and either stays null if the server omits it.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Agreement text shown before a pre-sale delivery date is chosen.
 */
public class AdvanceTimeBean {
    @JSONField(name = "cn_content")
    private String cnContent;
    @JSONField(name = "en_content")
    private String enContent;

    public String getCnContent() {
        return cnContent;
    }

    public void setCnContent(String cnContent) {
        this.cnContent = cnContent;
    }

    public String getEnContent() {
        return enContent;
    }

    public void setEnContent(String enContent) {
        this.enContent = enContent;
    }
}
