/*
 * Mirrors a newest-message record from JSON with fastjson. It keeps update and creation times,
 * sender, type, message and vip ids, a sum, body, operator, status and read number. It shares
 * several keys with Message (sender, type_id, created_at, vip_id, body and operator), but it is a
 * separate class with no link to it, so a change to one JSON shape has to be made in each class by
 * hand.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NewestMessage{

	/**
	 * Both timestamps are kept as unparsed strings, so sorting by them depends on the string
	 * format the JSON provides.
	 */
	@JSONField(name="updated_at")
	private String updatedAt;

	@JSONField(name="sender")
	private String sender;

	@JSONField(name="type_id")
	private int typeId;

	@JSONField(name="created_at")
	private String createdAt;

	@JSONField(name="message_id")
	private int messageId;

	@JSONField(name="vip_id")
	private int vipId;

	/**
	 * sum, status and read_number are plain ints that default to 0 when their keys are missing, so
	 * an absent value cannot be told apart from a real zero.
	 */
	@JSONField(name="sum")
	private int sum;

	@JSONField(name="body")
	private String body;

	@JSONField(name="operator")
	private String operator;

	@JSONField(name="status")
	private int status;

	@JSONField(name="read_number")
	private int readNumber;

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setSender(String sender){
		this.sender = sender;
	}

	public String getSender(){
		return sender;
	}

	public void setTypeId(int typeId){
		this.typeId = typeId;
	}

	public int getTypeId(){
		return typeId;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setMessageId(int messageId){
		this.messageId = messageId;
	}

	public int getMessageId(){
		return messageId;
	}

	public void setVipId(int vipId){
		this.vipId = vipId;
	}

	public int getVipId(){
		return vipId;
	}

	public void setSum(int sum){
		this.sum = sum;
	}

	public int getSum(){
		return sum;
	}

	public void setBody(String body){
		this.body = body;
	}

	public String getBody(){
		return body;
	}

	public void setOperator(String operator){
		this.operator = operator;
	}

	public String getOperator(){
		return operator;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setReadNumber(int readNumber){
		this.readNumber = readNumber;
	}

	public int getReadNumber(){
		return readNumber;
	}

	@Override
 	public String toString(){
		return 
			"NewestMessage{" + 
			"updated_at = '" + updatedAt + '\'' + 
			",sender = '" + sender + '\'' + 
			",type_id = '" + typeId + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",message_id = '" + messageId + '\'' + 
			",vip_id = '" + vipId + '\'' + 
			",sum = '" + sum + '\'' + 
			",body = '" + body + '\'' + 
			",operator = '" + operator + '\'' + 
			",status = '" + status + '\'' + 
			",read_number = '" + readNumber + '\'' + 
			"}";
		}
}
