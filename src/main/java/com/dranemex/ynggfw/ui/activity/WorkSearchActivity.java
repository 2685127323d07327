/*
 * Searches the work guide by keyword within one of three platforms and pages the results in an
 * XRecyclerView. The platform labels, the search icon and the retry button send a request through
 * WorkSearchPresenter and show a dialog, while refresh and load-more send one without the dialog.
 * Replies reach onRequestSuccess or onRequestError, which pass the list, the adapter and the
 * no-data and no-network panels to the presenter. mState, pageNo and reFresh are shared by every
 * path and decide which page is requested and whether it replaces or extends the list.
 */
package com.dranemex.ynggfw.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.WorkSearchPresenter;
import com.dranemex.ynggfw.presenter.mvpview.WorkSearchView;
import com.dranemex.ynggfw.ui.adapter.WorkFragmentAllRvAdapter;

public class WorkSearchActivity extends BaseActivity<WorkSearchPresenter> implements WorkSearchView, XRecyclerView.LoadingListener {


    @BindView(R.id.activity_workSearch_content_noData)
    LinearLayout noData;
    @BindView(R.id.activity_workSearch_content_noNet)
    LinearLayout noNet;
    @BindView(R.id.activity_workSearch_tvService)
    TextView service;
    @BindView(R.id.activity_workSearch_tvTransaction)
    TextView transaction;
    @BindView(R.id.activity_workSearch_tvLook)
    TextView look;
    @BindView(R.id.activity_workSearch_et_search)
    EditText search;
    @BindView(R.id.activity_workSearch_xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.header_blue_content)
    TextView content;

    private int mState = 0;//当前状态(0:服务平台，1：交易平台，2：监督平台services、transaction、look)
    private int pageNo = 1;//默认第一页
    private WorkFragmentAllRvAdapter adapter;
    /**
     * This is true for a first page or after a request that succeeded. onLoadMore sets it false
     * until a reply succeeds, and that is how a failed load-more is retried on the same page.
     */
    private boolean reFresh = true;//刷新状态


    @Override
    public void onRequestSuccess(String msg) {
        Log.e("WorkSearchActivity", "onRequestSuccess: " + msg);
        // handleData reads reFresh to tell a replacing page from an added one before reFresh is
        // set back to true, so the next load-more advances the page.
        mPresenter.handleData(msg, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        reFresh = true;

        // Item clicks are bound again after each successful reply with the current mState, so an
        // opened item follows the platform last chosen.
        mPresenter.rvItemOnclick(adapter, mContext, mState);
    }

    @Override
    public void onRequestError(String msg) {
        Log.e("WorkSearchActivity", "onRequestError: " + msg);
        // reFresh and pageNo stay as they were, so the retry button and the next load-more resend
        // the same page.
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @OnClick({R.id.header_blue_left, R.id.activity_workSearch_tvService, R.id.activity_workSearch_tvTransaction, R.id.activity_workSearch_tvLook, R.id.activity_workSearch_icon_search, R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.activity_workSearch_tvService:
                mState = 0;
                pageNo = 1;
                reFresh = true;
                // The chosen label turns orange and the other two turn grey. The request starts
                // from page 1 of the new platform, and reFresh true makes its reply replace the
                // previous list.
                service.setTextColor(Color.parseColor("#ff9000"));
                transaction.setTextColor(Color.parseColor("#666666"));
                look.setTextColor(Color.parseColor("#666666"));
                mPresenter.requestNet(pageNo, mState, search);
                mPresenter.showDialog(mContext);
                break;
            case R.id.activity_workSearch_tvTransaction:
                mState = 1;
                pageNo = 1;
                reFresh = true;
                service.setTextColor(Color.parseColor("#666666"));
                transaction.setTextColor(Color.parseColor("#ff9000"));
                look.setTextColor(Color.parseColor("#666666"));
                mPresenter.requestNet(pageNo, mState, search);
                mPresenter.showDialog(mContext);
                break;
            case R.id.activity_workSearch_tvLook:
                mState = 2;
                pageNo = 1;
                reFresh = true;
                service.setTextColor(Color.parseColor("#666666"));
                transaction.setTextColor(Color.parseColor("#666666"));
                look.setTextColor(Color.parseColor("#ff9000"));
                mPresenter.requestNet(pageNo, mState, search);
                mPresenter.showDialog(mContext);
                break;
            // The search icon starts again from the first page; the retry button resends the
            // current platform, keyword and page.
            case R.id.activity_workSearch_icon_search:
                pageNo = 1;
                reFresh = true;
                mPresenter.requestNet(pageNo, mState, search);
                mPresenter.showDialog(mContext);
                break;
            case R.id.content_noNet_btnNonetLoad:
                mPresenter.requestNet(pageNo, mState, search);
                mPresenter.showDialog(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_worksearch;
    }

    @Override
    protected WorkSearchPresenter createPresenter() {

        return new WorkSearchPresenter();
    }

    @Override
    protected void initData() {
        content.setText("办事指南");
        // The presenter sets up the list view before the adapter is attached. Nothing is requested
        // here, so the list stays empty until a label, the search icon or a refresh sends a
        // request.
        mPresenter.setRecyclerView(mContext, recyclerView);
        adapter = new WorkFragmentAllRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page 1 with the current platform and keyword, and it shows no
        // dialog.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, mState, search);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, so page 3 is requested after pages 1 and 2. reFresh false tells
        // handleData that this is an added page.
        // A load-more that failed leaves reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, mState, search);
    }
}
