/*
 * Fragment counterpart of the activity base. onCreateView inflates the layout without attaching it
 * to the container, binds views to it, creates the presenter and attaches this fragment as its
 * view, then hands the view to initData. onDestroyView detaches the presenter before unbinding, so
 * after that the presenter's getView returns null. Subclasses must implement BaseView.
 */
package com.dranemex.ynggfw.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <p>
 * Desc：Fragment 的基类，子类实现BaseView
 */

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = createPresenter();
        mPresenter.attachView((BaseView) this);
        initData(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void initData(View view);
}
