/*
 * Shows a paged list from PoliticsFragmentAllPresenter for one state value stored in the
 * arguments. initData reads the state, hands the recycler view and adapter to the presenter and
 * requests page 1. Refresh, load-more and the retry button all request with the shared pageNo and
 * mState. Responses return through onRequestSuccess or onRequestError, and handleData reads pageNo
 * and reFresh as they stand at that moment.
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
import com.dranemex.ynggfw.presenter.PoliticsFragmentAllPresenter;
import com.dranemex.ynggfw.presenter.mvpview.PoliticsFragmentAllView;
import com.dranemex.ynggfw.ui.adapter.PoliticsFragmentAllRvAdapter;

public class PoliticsFragmentAll extends BaseFragment<PoliticsFragmentAllPresenter> implements PoliticsFragmentAllView, XRecyclerView.LoadingListener {
    @BindView(R.id.fragment_politicsAll_ll)
    LinearLayout linearLayout;

    @BindView(R.id.fragment_politicsAll_xRecyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.fragment_politicsAll_content_noData)
    LinearLayout noData;

    @BindView(R.id.fragment_politicsAll_content_noNet)
    LinearLayout noNet;

    private PoliticsFragmentAllRvAdapter adapter;

    /**
     * Page to request; onRefresh puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * False from onLoadMore until the next success or refresh.
     */
    private boolean reFresh = true;
    /**
     * Read once in initData; the value 4 skips the loading dialog, but only on the first request.
     */
    private int mState;

    /**
     * The state goes into the arguments, so a fragment the system recreates reads it back in
     * initData.
     */
    public static PoliticsFragmentAll getInstance(int state) {
        PoliticsFragmentAll pf = new PoliticsFragmentAll();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        pf.setArguments(bundle);
        return pf;
    }

    @Override
    public void onRequestSuccess(String value) {
        Log.e("PoliticsFragmentAll", "onRequestSuccess: " + value);
        mPresenter.handleData(value, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        // Example: at page 1, load-more makes it 2 with reFresh false; a success sets reFresh back
        // so the next load-more asks for 3, while an error skips this line and page 2 is asked for
        // again.
        reFresh = true;
    }

    @Override
    public void onRequestError(String value) {
        Log.e("PoliticsFragmentAll", "onRequestError: " + value);
        // pageNo and reFresh stay as they are, so the retry button repeats the same page with the
        // same flag.
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_politicsall;
    }

    @Override
    protected PoliticsFragmentAllPresenter createPresenter() {
        return new PoliticsFragmentAllPresenter();
    }

    @Override
    protected void initData(View view) {
        // Throws if the fragment was not made through getInstance, since getArguments() is then
        // null.
        mState = getArguments().getInt("state");
        mPresenter.setRecyclerView(this, mContext, recyclerView, view);
        adapter = new PoliticsFragmentAllRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mPresenter.rvItemOnclick(adapter, mContext, mState);
        mPresenter.requestNet(pageNo, mState, recyclerView, this, linearLayout);
        if (mState != 4) {
            mPresenter.showDialog(mContext);
        }
    }


    @OnClick(R.id.content_noNet_btnNonetLoad)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.content_noNet_btnNonetLoad:
                mPresenter.requestNet(pageNo, mState, recyclerView, this, linearLayout);
                // The retry shows the dialog for every state, 4 included.
                mPresenter.showDialog(mContext);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, mState, recyclerView, this, linearLayout);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, unless the last load-more failed: that leaves
        // reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, mState, recyclerView, this, linearLayout);
    }
}
