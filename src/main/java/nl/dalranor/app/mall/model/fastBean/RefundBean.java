/*
 * Holds one refund record parsed from JSON, with each private field bound to its snake_case key
 * through @JSONField. All fields except refundId are Strings, so ids, flags and amounts arrive as
 * text and are never converted. The getters and setters only pass values through.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class RefundBean {
    /**
     * apply_time is stored as received; no date format is enforced.
     */
    @JSONField(name = "apply_time")
    private String applyTime;
    @JSONField(name = "gather_id")
    private String gatherId;
    /**
     * is_read and is_refund_fee are Strings, so they must be tested with string equality, for
     * example "1".equals(getIsRead()), not with numeric comparison.
     */
    @JSONField(name = "is_read")
    private String isRead;
    @JSONField(name = "is_refund_fee")
    private String isRefundFee;
    @JSONField(name = "refund_explain")
    private String refundExplain;
    /**
     * refund_fee is text; any sum or comparison must parse it, and a non-numeric value is accepted
     * here unchanged.
     */
    @JSONField(name = "refund_fee")
    private String refundFee;
    /**
     * refund_id is the only int field: an absent key leaves 0, whereas every other absent field
     * stays null.
     */
    @JSONField(name = "refund_id")
    private int refundId;
    /**
     * refund_img is held as one String even if it lists several images; splitting it is left to
     * the caller.
     */
    @JSONField(name = "refund_img")
    private String refundImg;
    /**
     * refund_order_id, refund_shop_id and refund_vip_id are Strings, so matching them against int
     * ids such as ProductBeanXX.shop_id needs a conversion first.
     */
    @JSONField(name = "refund_order_id")
    private String refundOrderId;
    @JSONField(name = "refund_reason")
    private String refundReason;
    @JSONField(name = "refund_shop_id")
    private String refundShopId;
    /**
     * refund_status is text; callers compare it as a String value.
     */
    @JSONField(name = "refund_status")
    private String refundStatus;
    @JSONField(name = "refund_vip_id")
    private String refundVipId;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getGatherId() {
        return gatherId;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsRefundFee() {
        return isRefundFee;
    }

    public void setIsRefundFee(String isRefundFee) {
        this.isRefundFee = isRefundFee;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getRefundImg() {
        return refundImg;
    }

    public void setRefundImg(String refundImg) {
        this.refundImg = refundImg;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundShopId() {
        return refundShopId;
    }

    public void setRefundShopId(String refundShopId) {
        this.refundShopId = refundShopId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundVipId() {
        return refundVipId;
    }

    public void setRefundVipId(String refundVipId) {
        this.refundVipId = refundVipId;
    }
}
