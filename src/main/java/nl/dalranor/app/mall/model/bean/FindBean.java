/*
 * Wraps the list under the JSON key data; the field stays null when that key is absent.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FindBean {

    @JSONField(name="data")
    private List<FindDataBean> dataBeans;

    public List<FindDataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<FindDataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

}
