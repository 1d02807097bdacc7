/*
 * Holds one date entry parsed by fastjson: the date key as raw text, and excess as an int that
 * defaults to 0 when missing.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class DateSelsctBean {

    @JSONField(name = "date")
    private String date;
    @JSONField(name = "excess")
    private int excess;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getExcess() {
        return excess;
    }

    public void setExcess(int excess) {
        this.excess = excess;
    }
}
