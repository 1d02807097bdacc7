/*
 * Holds order counts read from JSON, one int per category (pay_wait, confirm_good_wait,
 * refund_exchange, evaluate_wait), plus a message count. Each field is bound to its key by
 * fastjson JSONField.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderCountBean{

	@JSONField(name="confirm_good_wait")
	private int confirmGoodWait;

	@JSONField(name="pay_wait")
	private int payWait;

	@JSONField(name="refund_exchange")
	private int refundExchange;

	@JSONField(name="evaluate_wait")
	private int evaluateWait;

	/**
	 * Any count whose key is missing stays 0, so callers cannot tell a missing key from a real
	 * zero.
	 */
	@JSONField(name = "message")
	private int message;

	public int getMessage() {
		return message;
	}

	public void setMessage(int message) {
		this.message = message;
	}

	public void setPayWait(int payWait){
		this.payWait = payWait;
	}

	public int getPayWait(){
		return payWait;
	}

	public void setRefundExchange(int refundExchange){
		this.refundExchange = refundExchange;
	}

	public int getRefundExchange(){
		return refundExchange;
	}

	public void setEvaluateWait(int evaluateWait){
		this.evaluateWait = evaluateWait;
	}

	public int getEvaluateWait(){
		return evaluateWait;
	}

	public void setConfirmGoodWait(int confirmGoodWait){
		this.confirmGoodWait = confirmGoodWait;
	}

	public int getConfirmGoodWait(){
		return confirmGoodWait;
	}

	@Override
 	public String toString(){
		// The printed order differs from the field order and starts with pay_wait, and each value
		// is labelled with its JSON key name.
		return 
			"OrderCountBean{" +
			"pay_wait = '" + payWait + '\'' + 
			",refund_exchange = '" + refundExchange + '\'' + 
			",evaluate_wait = '" + evaluateWait + '\'' + 
			",confirm_good_wait = '" + confirmGoodWait + '\'' + 
			"}";
		}
}
