/*
 * Maps a response whose top-level keys are ret and data, where data is the item count as a plain
 * int; an absent data key reads as 0.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * Number of items in the cart. Parsed without the HttpResult wrapper, so it carries ret and data
 * itself.
 */
public class ShopCountBean {
    private int ret;
    private int data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
