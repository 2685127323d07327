/*
 * Shows a paged list from WorkFragmentAllPresenter for one state value stored in the fragment's
 * arguments. initData reads the state, gives the presenter the recycler view, adapter and
 * item-click setup, and requests page 1 with a loading dialog. Refresh, load-more and the retry
 * button all request with the shared pageNo and mState, and responses come back to
 * onRequestSuccess or onRequestError.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseFragment;
import com.dranemex.ynggfw.presenter.WorkFragmentAllPresenter;
import com.dranemex.ynggfw.presenter.mvpview.WorkFragmentAllView;
import com.dranemex.ynggfw.ui.adapter.WorkFragmentAllRvAdapter;

public class WorkFragmentAll extends BaseFragment<WorkFragmentAllPresenter> implements WorkFragmentAllView, XRecyclerView.LoadingListener {
    @BindView(R.id.fragment_workAll_xRecyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.fragment_workAll_content_noData)
    LinearLayout noData;

    @BindView(R.id.fragment_workAll_content_noNet)
    LinearLayout noNet;

    private WorkFragmentAllRvAdapter adapter;
    private int pageNo = 1;
    /**
     * False only between a load-more and its successful response; handleData receives it together
     * with pageNo.
     */
    private boolean reFresh = true;
    private int mState;

    /**
     * The state goes into the arguments, so a fragment the system recreates reads it back in
     * initData.
     */
    public static WorkFragmentAll getInstance(int state) {
        WorkFragmentAll wf = new WorkFragmentAll();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        wf.setArguments(bundle);
        return wf;
    }

    @Override
    public void onRequestSuccess(String value) {
        Log.e("WorkFragmentAll", "onRequestSuccess: " + value);
        mPresenter.handleData(value, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        // Example: page 2 fails, this line is skipped and reFresh stays false, so the next
        // load-more asks for 2 rather than 3.
        reFresh = true;
    }

    @Override
    public void onRequestError(String value) {
        Log.e("WorkFragmentAll", "onRequestError: " + value);
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_workall;
    }

    @Override
    protected WorkFragmentAllPresenter createPresenter() {
        return new WorkFragmentAllPresenter();
    }

    @Override
    protected void initData(View view) {
        // Throws if the fragment was not made through getInstance, as getArguments() is then null.
        mState = getArguments().getInt("state");
        mPresenter.setRecyclerView(this, mContext, recyclerView);
        adapter = new WorkFragmentAllRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mPresenter.rvItemOnclick(adapter, mContext, mState);
        mPresenter.requestNet(pageNo, mState);
        // The dialog is shown here for every state, with no exception for any value.
        mPresenter.showDialog(mContext);
    }

    @OnClick(R.id.content_noNet_btnNonetLoad)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.content_noNet_btnNonetLoad:
                // Retries the current page; after a failed load-more that is the failed page,
                // still sent with reFresh false.
                mPresenter.requestNet(pageNo, mState);
                mPresenter.showDialog(mContext);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, mState);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, unless the last load-more failed: that leaves
        // reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, mState);
    }
}
