/*
 * Binds a JSON object with keys allSum, newestMessage, sender, type_id and unreadCount to fields
 * through fastjson; only type_id differs from its field name, landing in typeId.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SenderItem {

    @JSONField(name = "allSum")
    private int allSum;

    @JSONField(name = "newestMessage")
    private NewestMessage newestMessage;

    @JSONField(name = "sender")
    private String sender;

    @JSONField(name = "type_id")
    private int typeId;

    /**
     * Count kept as given; nothing here checks it against allSum, so an unreadCount above allSum
     * is not rejected.
     */
    @JSONField(name = "unreadCount")
    private int unreadCount;

    public void setAllSum(int allSum) {
        this.allSum = allSum;
    }

    public int getAllSum() {
        return allSum;
    }

    public void setNewestMessage(NewestMessage newestMessage) {
        this.newestMessage = newestMessage;
    }

    public NewestMessage getNewestMessage() {
        return newestMessage;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String toString() {
        // Labels typeId with its JSON key type_id and quotes every value, so a typeId of 3 prints
        // as type_id = '3' and a null newestMessage as 'null'.
        return "SenderItem{" +
                "allSum = '" + allSum + '\'' +
                ",newestMessage = '" + newestMessage + '\'' +
                ",sender = '" + sender + '\'' +
                ",type_id = '" + typeId + '\'' +
                ",unreadCount = '" + unreadCount + '\'' +
                "}";
    }
}
