/*
 * Holds the view a presenter reports to between attachView and detachView, so callers have to
 * check getView for null.
 */
package com.dranemex.ynggfw.base;

/**
 * <p>
 * Desc：Presenter 的顶层类（基类），持有视图的引用
 */

public class BasePresenter<V extends BaseView> {

    private V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    //视图销毁后返回null
    public V getView() {
        return mView;
    }
}
