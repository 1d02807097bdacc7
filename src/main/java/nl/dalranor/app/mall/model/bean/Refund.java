/*
 * Holds one refund record that fastjson maps field by field from JSON, each field bound to its
 * snake_case key through @JSONField and reached through a getter/setter pair. Several fields are
 * typed Object, so their runtime type depends on what the JSON holds, and callers must check or
 * cast before use. Ids, status and counters are ints that default to 0 when absent, while times
 * and the fee stay as raw strings. toString lists all fields under their JSON keys.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Refund {

    /**
     * Integer ids here default to 0 when their key is missing, which cannot be told apart from a
     * real 0 sent in the JSON.
     */
    @JSONField(name = "refund_vip_id")
    private int refundVipId;
    @JSONField(name = "refund_status")
    private int refundStatus;
    @JSONField(name = "refund_shop_explain")
    private String refundShopExplain;
    @JSONField(name = "refund_explain")
    private String refundExplain;
    @JSONField(name = "is_refund_fee")
    private int isRefundFee;
    /**
     * Declared as Object, so fastjson stores whatever JSON value arrives: a String for text, a
     * number type for numbers, a JSON object or array for structured values, or null. Code reading
     * it should use instanceof checks rather than assume a String, and the same holds for every
     * other Object field in this class.
     */
    @JSONField(name = "invoice_title")
    private Object invoiceTitle;
    /**
     * Kept as the raw string received; no date parsing or ordering logic happens in this class.
     */
    @JSONField(name = "apply_time")
    private String applyTime;
    @JSONField(name = "remark")
    private Object remark;
    @JSONField(name = "refund_shop_id")
    private int refundShopId;
    @JSONField(name = "refund_user_phone")
    private Object refundUserPhone;
    @JSONField(name = "refund_id")
    private int refundId;
    /**
     * Typed Object like invoiceTitle, so this time may come back as a String, a number or null
     * depending on the payload, unlike applyTime, which is declared String.
     */
    @JSONField(name = "audit_time")
    private Object auditTime;
    @JSONField(name = "is_read")
    private int isRead;
    @JSONField(name = "refund_user_express_number")
    private Object refundUserExpressNumber;
    @JSONField(name = "refund_order_id")
    private int refundOrderId;
    /**
     * A JSON array of strings becomes this list. If the key is missing the field stays null rather
     * than an empty list, so callers should null-check before iterating.
     */
    @JSONField(name = "refund_img")
    private List<String> refundImg;
    @JSONField(name = "invoice_content")
    private Object invoiceContent;
    /**
     * The fee is a String, not a number, so arithmetic on it needs an explicit parse, and text
     * such as "12.50" keeps its exact digits until then.
     */
    @JSONField(name = "refund_fee")
    private String refundFee;
    @JSONField(name = "refund_user_express_name")
    private Object refundUserExpressName;
    @JSONField(name = "refund_address")
    private Object refundAddress;
    @JSONField(name = "refund_reason")
    private String refundReason;
    @JSONField(name = "over_time")
    private Object overTime;
    @JSONField(name = "invoice_number")
    private Object invoiceNumber;
    

    /**
     * Setters assign the value as given, with no range or null checks, so any int the JSON or a
     * caller supplies is kept.
     */
    public void setRefundVipId(int refundVipId) {
        this.refundVipId = refundVipId;
    }

    
    public int getRefundVipId() {
        return refundVipId;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    
    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundShopExplain(String refundShopExplain) {
        this.refundShopExplain = refundShopExplain;
    }

    
    public String getRefundShopExplain() {
        return refundShopExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    
    public String getRefundExplain() {
        return refundExplain;
    }

    public void setIsRefundFee(int isRefundFee) {
        this.isRefundFee = isRefundFee;
    }

    
    public int getIsRefundFee() {
        return isRefundFee;
    }

    public void setInvoiceTitle(Object invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    
    public Object getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    
    public String getApplyTime() {
        return applyTime;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    
    public Object getRemark() {
        return remark;
    }

    public void setRefundShopId(int refundShopId) {
        this.refundShopId = refundShopId;
    }

    
    public int getRefundShopId() {
        return refundShopId;
    }

    public void setRefundUserPhone(Object refundUserPhone) {
        this.refundUserPhone = refundUserPhone;
    }

    
    public Object getRefundUserPhone() {
        return refundUserPhone;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    
    public int getRefundId() {
        return refundId;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    
    public Object getAuditTime() {
        return auditTime;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    
    public int getIsRead() {
        return isRead;
    }

    public void setRefundUserExpressNumber(Object refundUserExpressNumber) {
        this.refundUserExpressNumber = refundUserExpressNumber;
    }

    
    public Object getRefundUserExpressNumber() {
        return refundUserExpressNumber;
    }

    public void setRefundOrderId(int refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    
    public int getRefundOrderId() {
        return refundOrderId;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are also seen
     * through this object.
     */
    public List<String> getRefundImg() {
        return refundImg;
    }

    public void setRefundImg(List<String> refundImg) {
        this.refundImg = refundImg;
    }

    public void setInvoiceContent(Object invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    
    public Object getInvoiceContent() {
        return invoiceContent;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    
    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundUserExpressName(Object refundUserExpressName) {
        this.refundUserExpressName = refundUserExpressName;
    }

    
    public Object getRefundUserExpressName() {
        return refundUserExpressName;
    }

    public void setRefundAddress(Object refundAddress) {
        this.refundAddress = refundAddress;
    }

    
    public Object getRefundAddress() {
        return refundAddress;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    
    public String getRefundReason() {
        return refundReason;
    }

    public void setOverTime(Object overTime) {
        this.overTime = overTime;
    }

    
    public Object getOverTime() {
        return overTime;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    
    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    
    /**
     * Prints each value under its JSON key in single quotes, with Object fields shown through
     * their own toString and the image list through List.toString, for example refund_img =
     * '[a.jpg, b.jpg]'. Null fields show as 'null'.
     */
    @Override
    public String toString() {
        return "Refund{" +
                "refund_vip_id = '" + refundVipId + '\'' +
                ",refund_status = '" + refundStatus + '\'' +
                ",refund_shop_explain = '" + refundShopExplain + '\'' +
                ",refund_explain = '" + refundExplain + '\'' +
                ",is_refund_fee = '" + isRefundFee + '\'' +
                ",invoice_title = '" + invoiceTitle + '\'' +
                ",apply_time = '" + applyTime + '\'' +
                ",remark = '" + remark + '\'' +
                ",refund_shop_id = '" + refundShopId + '\'' +
                ",refund_user_phone = '" + refundUserPhone + '\'' +
                ",refund_id = '" + refundId + '\'' +
                ",audit_time = '" + auditTime + '\'' +
                ",is_read = '" + isRead + '\'' +
                ",refund_user_express_number = '" + refundUserExpressNumber + '\'' +
                ",refund_order_id = '" + refundOrderId + '\'' +
                ",refund_img = '" + refundImg + '\'' +
                ",invoice_content = '" + invoiceContent + '\'' +
                ",refund_fee = '" + refundFee + '\'' +
                ",refund_user_express_name = '" + refundUserExpressName + '\'' +
                ",refund_address = '" + refundAddress + '\'' +
                ",refund_reason = '" + refundReason + '\'' +
                ",over_time = '" + overTime + '\'' +
                ",invoice_number = '" + invoiceNumber + '\'' +
                "}";
    }
}
