/*
 * One node of the region tree: value is the node's text, and children holds the child list
 * unparsed, so each level is decoded only when it is needed.
 */
package nl.dalranor.app.mall.model.AddressChinaBean;

/**
 * A region of the China address tree (province, city or district).
 */
public class BaseAddressBean {
    private String value;
    /**
     * The sub-regions are kept as JSON text; the dialog parses them when the next tab opens.
     */
    private String children;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
}
