/*
 * Holds the name and code of the last refund bank account, read by fastjson from bank_name and
 * bank_code via JSONField; both stay null when absent.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The bank account the user last refunded to.
 */
public class BlankCardBean {
    @JSONField(name = "bank_name")
    private String bankName;
    @JSONField(name = "bank_code")
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
