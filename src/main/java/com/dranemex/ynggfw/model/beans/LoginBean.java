/*
 * Login response in which code and msg report the outcome and data holds one user record, not a
 * list. The nested DataBean keeps the JSON keys as field names, including guid, user_name,
 * user_mobile and zhu_ce_fu_ze_ren, so Gson maps them by name.
 */
package com.dranemex.ynggfw.model.beans;

public class LoginBean {

    /**
     * code : 值代表状态 200表示正常,其他为异常
     * msg : 表述信息
     */

    private int code;
    private String msg;
    /**
     * Stays null when the JSON carries no data key, so read it only after checking code.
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

    public static class DataBean {
        private String guid;
        private String user_name;
        private String zhu_ce_fu_ze_ren;
        private String user_mobile;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getZhu_ce_fu_ze_ren() {
            return zhu_ce_fu_ze_ren;
        }

        public void setZhu_ce_fu_ze_ren(String zhu_ce_fu_ze_ren) {
            this.zhu_ce_fu_ze_ren = zhu_ce_fu_ze_ren;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }
    }
}
