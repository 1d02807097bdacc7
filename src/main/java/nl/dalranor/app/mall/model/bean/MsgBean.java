/*
 * One page of messages: each DataBean pairs a message group id with its Message, and the outer
 * class holds only the list.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

/**
 * One page of messages of a type. Not the same class as model.request.MsgBean.
 */
public class MsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The snake_case name matches the JSON key, so no annotation is needed; the value defaults
         * to 0 when absent.
         */
        private int message_group_id;
        private Message message;

        public int getMessage_group_id() {
            return message_group_id;
        }

        public void setMessage_group_id(int message_group_id) {
            this.message_group_id = message_group_id;
        }

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }
    }
}
