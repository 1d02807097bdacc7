/*
 * Holds one entry of a message list as parsed by fastjson: sender, type id, unread count and a
 * nested Message object, each bound to its JSON key through JSONField.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class InfoListBean{

	@JSONField(name="sender")
	private String sender;

	@JSONField(name="type_id")
	private int typeId;

	/**
	 * Stays 0 when the key is missing from the JSON, because the int field keeps its Java default.
	 */
	@JSONField(name="unreadCount")
	private int unreadCount;

	@JSONField(name="message")
	private Message message;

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

	public void setUnreadCount(int unreadCount){
		this.unreadCount = unreadCount;
	}

	public int getUnreadCount(){
		return unreadCount;
	}

	public void setMessage(Message message){
		this.message = message;
	}

	public Message getMessage(){
		return message;
	}

	/**
	 * message is concatenated through its own toString, so the nested Message fields appear
	 * inline, or the text null when no message was set.
	 */
	@Override
	public String toString() {
		return "InfoListBean{" +
				"sender = '" + sender + '\'' +
				",type_id = '" + typeId + '\'' +
				",unreadCount = '" + unreadCount + '\'' +
				",message = '" + message + '\'' +
				"}";
	}
}
