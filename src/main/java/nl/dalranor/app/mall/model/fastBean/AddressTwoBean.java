/*
 * Wraps the array under the JSON key data as a list of NewAddressBean elements; a missing key
 * leaves the list null.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AddressTwoBean {


    @JSONField(name = "data")
    private List<NewAddressBean> list;

    public List<NewAddressBean> getList() {
        return list;
    }

    public void setList(List<NewAddressBean> list) {
        this.list = list;
    }
}
