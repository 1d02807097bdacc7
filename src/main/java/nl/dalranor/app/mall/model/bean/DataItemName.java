/*
 * Pairs a keyword with a sum, both kept as strings, so the sum needs parsing before any
 * arithmetic.
 */
package nl.dalranor.app.mall.model.bean;

public class DataItemName {
    private String keyword;
    private String sum;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }



}
