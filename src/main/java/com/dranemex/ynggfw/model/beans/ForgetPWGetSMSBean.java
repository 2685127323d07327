package com.dranemex.ynggfw.model.beans;

public class ForgetPWGetSMSBean {

    /**
     * code : 值代表状态 200表示正常,其他为异常
     * msg : 表述信息
     */

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
