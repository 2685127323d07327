package com.dranemex.ynggfw.model.beans;

//与NoticeBean字段相同：code, msg, total, data列表 {guid, title, content, publish_time}
public class PoliticsFragmentAllBean extends NoticeBean {
}
