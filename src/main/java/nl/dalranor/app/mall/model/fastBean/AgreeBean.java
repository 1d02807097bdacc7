/*
 * Maps two JSON keys, cn_content and colour, onto strings via fastjson. Both stay null when
 * absent, and the accessors pass them through unchanged.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class AgreeBean {


    @JSONField(name = "cn_content")
    private String cnContent;
    @JSONField(name = "colour")
    private String colour;


    public String getCnContent() {
        return cnContent;
    }

    public void setCnContent(String cnContent) {
        this.cnContent = cnContent;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }
}
