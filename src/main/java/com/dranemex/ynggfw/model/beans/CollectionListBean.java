/*
 * Paged list response: code and msg as in the other envelopes, total for the server's count, and
 * data as a list of rows. Each DataBean row holds an identifier, a title, a publish time as text
 * and two integer type fields. Field names match the JSON keys, underscores included, so Gson can
 * fill them by name without annotations.
 */
package com.dranemex.ynggfw.model.beans;

import java.util.List;

public class CollectionListBean {

    /**
     * code : 值代表状态 200表示正常,其他为异常
     * msg : 表述信息
     */

    private int code;
    private String msg;
    /**
     * Taken from the server as given, not counted from data, so a page of 10 rows can report a
     * total of 35.
     */
    private int total;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create rows without an enclosing CollectionListBean instance.
     */
    public static class DataBean {
        private String data_guid;
        private String title;
        private String publish_time;
        private int industry_type;
        private int noticetype;

        public String getData_guid() {
            return data_guid;
        }

        public void setData_guid(String data_guid) {
            this.data_guid = data_guid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public int getIndustry_type() {
            return industry_type;
        }

        public void setIndustry_type(int industry_type) {
            this.industry_type = industry_type;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public void setNoticetype(int noticetype) {
            this.noticetype = noticetype;
        }
    }
}
