/*
 * Reads the tracking response, whose entries sit two levels deep: data holds an object whose own
 * data is the list of events. Each event has text and a time string. Either wrapper being absent
 * leaves a null, so callers must check both levels.
 */
package nl.dalranor.app.mall.model.fastBean;

import java.util.List;

/**
 * Tracking timeline of an order, newest first.
 */
public class WuLiuBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String context;
            /**
             * Kept as text; no time parsing or reordering happens here.
             */
            private String ftime;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }
        }
    }
}
