package nl.dalranor.app.mall.model.bean;

import java.util.List;

/**
 * Recent or hot search keywords.
 */
public class NearSoBean {
    private List<DataItemName> data;

    public List<DataItemName> getData() {
        return data;
    }

    public void setData(List<DataItemName> data) {
        this.data = data;
    }
}
