package com.dranemex.ynggfw.base;

/**
 * <p>
 * Desc：View 的顶层接口（基类）
 */

public interface BaseView {

}
