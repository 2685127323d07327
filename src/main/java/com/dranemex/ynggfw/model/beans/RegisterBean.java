package com.dranemex.ynggfw.model.beans;

//与CollectionBean字段相同：code, msg, data为提示信息
public class RegisterBean extends CollectionBean {
}
