/*
 * Parses the extra JSON of a push notification into a type code and a data object. type and data
 * map by their own names, while the nested DataBean maps its snake_case keys through fastjson
 * annotations.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Extra JSON of a push notification.
 */
public class TuiBean {
    /**
     * Selects the screen the notification opens.
     */
    private int type;
    /**
     * Null if the key is absent, so reading any field after type needs a null check.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Which fields are filled depends on type; keys not sent for that type leave ints at 0 and
     * strings null.
     */
    public static class DataBean {
        /**
         * A product, shop or category id, depending on type.
         */
        private int id;
        @JSONField(name = "gather_id")
        private int gatherId;
        /**
         * The key string must match the server's spelling exactly, evaludate_gather_id as shown. A
         * mismatch is not reported and just leaves the field at 0.
         */
        @JSONField(name = "evaludate_gather_id")
        private int evaludateGatherId;
        @JSONField(name = "key_word")
        private String keyWord;
        /**
         * Not annotated, so it maps by its own name.
         */
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGatherId() {
            return gatherId;
        }

        public void setGatherId(int gatherId) {
            this.gatherId = gatherId;
        }

        public int getEvaludateGatherId() {
            return evaludateGatherId;
        }

        public void setEvaludateGatherId(int evaludateGatherId) {
            this.evaludateGatherId = evaludateGatherId;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
