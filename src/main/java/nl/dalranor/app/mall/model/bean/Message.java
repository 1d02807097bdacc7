/*
 * Mirrors a message record from JSON: read flag, sender, type id, creation time, vip id, body and
 * operator. Each field is bound to its snake_case key through fastjson JSONField. InfoListBean
 * nests this class as its message field.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Message{

	/**
	 * is_read arrives as an int rather than a boolean, so checks have to compare it against
	 * numbers, and an absent key leaves it 0.
	 */
	@JSONField(name="is_read")
	private int isRead;

	@JSONField(name="sender")
	private String sender;

	@JSONField(name="type_id")
	private int typeId;

	/**
	 * created_at stays a raw string, and nothing here parses it into a date.
	 */
	@JSONField(name="created_at")
	private String createdAt;

	@JSONField(name="vip_id")
	private int vipId;

	@JSONField(name="body")
	private String body;

	@JSONField(name="operator")
	private String operator;

	public void setIsRead(int isRead){
		this.isRead = isRead;
	}

	public int getIsRead(){
		return isRead;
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

	public void setVipId(int vipId){
		this.vipId = vipId;
	}

	public int getVipId(){
		return vipId;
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

	@Override
 	public String toString(){
		return 
			"Message{" + 
			"is_read = '" + isRead + '\'' + 
			",sender = '" + sender + '\'' + 
			",type_id = '" + typeId + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",vip_id = '" + vipId + '\'' + 
			",body = '" + body + '\'' + 
			",operator = '" + operator + '\'' + 
			"}";
		}
}
