/*
 * Keeps the total review count as an int and leaves the reviews unparsed, so total can be used
 * before callers decode data.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * First page of a product's reviews.
 */
public class MoreCommentBean {
    private int total;
    /**
     * The reviews as JSON text of an object keyed by index; callers re-parse it.
     */
    private String data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
