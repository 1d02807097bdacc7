/*
 * Holds a user's name and header image value, mapped by fastjson from the "name" and "header_img"
 * keys, with plain accessors and a toString that labels values by those keys.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class User {

    @JSONField(name = "header_img")
    private String headerImg;

    @JSONField(name = "name")
    private String name;

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "User{" +
                "header_img = '" + headerImg + '\'' +
                ",name = '" + name + '\'' +
                "}";
    }
}
