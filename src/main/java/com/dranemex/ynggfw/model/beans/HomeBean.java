/*
 * Holds a parsed reply: a status code, a message and one nested DataBean of seven integer counts,
 * each read and written through plain getters and setters. Fields never set keep Java's defaults,
 * 0 for the ints and null for msg and data.
 */
package com.dranemex.ynggfw.model.beans;

public class HomeBean {

    /**
     * code : 值代表状态 200表示正常,其他为异常
     * msg : 表述信息
     */

    private int code;
    private String msg;
    /**
     * The nested counts object. It stays null when never set, so reading any count through getData
     * needs a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Seven int counters named exactly as their accessors are. Each one keeps 0 unless a setter or
     * the parser assigns it.
     */
    public static class DataBean {
        private int num_ck;
        private int num_tk;
        private int num_td;
        private int num_gcjs;
        private int num_zfcg;
        private int num_swzc;
        private int num_gq;

        public int getNum_zfcg() {
            return num_zfcg;
        }

        public void setNum_zfcg(int num_zfcg) {
            this.num_zfcg = num_zfcg;
        }

        public int getNum_gcjs() {
            return num_gcjs;
        }

        public void setNum_gcjs(int num_gcjs) {
            this.num_gcjs = num_gcjs;
        }

        public int getNum_td() {
            return num_td;
        }

        public void setNum_td(int num_td) {
            this.num_td = num_td;
        }

        public int getNum_ck() {
            return num_ck;
        }

        public void setNum_ck(int num_ck) {
            this.num_ck = num_ck;
        }

        public int getNum_tk() {
            return num_tk;
        }

        public void setNum_tk(int num_tk) {
            this.num_tk = num_tk;
        }

        public int getNum_swzc() {
            return num_swzc;
        }

        public void setNum_swzc(int num_swzc) {
            this.num_swzc = num_swzc;
        }

        public int getNum_gq() {
            return num_gq;
        }

        public void setNum_gq(int num_gq) {
            this.num_gq = num_gq;
        }
    }
}
