/*
 * Shared setup for screens that pair with a presenter. onCreate inflates the subclass layout,
 * styles the status bar and binds views. It then creates the presenter and attaches this activity
 * as its view before initData runs, and onDestroy detaches the presenter and unbinds the views.
 * Subclasses must also implement BaseView, because the activity is cast to it.
 */
package com.dranemex.ynggfw.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranemex.ynggfw.utils.StatusUtil;

/**
 * <p>
 * Desc：Activity 的基类，子类实现BaseView
 */

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        StatusUtil.setStatus(this);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = createPresenter();
        mPresenter.attachView((BaseView) this);
        initData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void initData();
}
