/*
 * Immutable group of the area-code index. key and list are set only by the constructor and have no
 * setters, and the list is kept as passed, not copied.
 */
package nl.dalranor.app.mall.bean;

import java.util.List;

/**
 * One index group of the area-code list: the group letter ("#" for the hot group) and its codes.
 */
public class AreaCodeBean {
    private String key;
    private List<PhoneBean> list;

    public AreaCodeBean(String key, List<PhoneBean> list) {
        this.key = key;
        this.list = list;
    }

    public String getKey() {
        return key;
    }

    public List<PhoneBean> getList() {
        return list;
    }
}
