/*
 * Shows the user's browsing history as a paged list in an XRecyclerView, with a
 * HistoryListPresenter making the requests and filling the adapter. The fields pageNo and reFresh
 * are shared across the callbacks. onResume and pull-to-refresh reset them to page 1 and true,
 * load-more moves to the next page and sets reFresh to false, and onRequestSuccess passes both to
 * handleData and then sets reFresh back to true. Errors go to setRequestError along with the list
 * and the no-data and no-network panels. The retry button asks again for the current page.
 */
package com.dranemex.ynggfw.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.HistoryListPresenter;
import com.dranemex.ynggfw.presenter.mvpview.HistoryListView;
import com.dranemex.ynggfw.ui.adapter.CollectionListRvAdapter;

public class HistoryListActivity extends BaseActivity<HistoryListPresenter> implements HistoryListView, XRecyclerView.LoadingListener {
    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_historyList_xRecyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.activity_historyList_content_noData)
    LinearLayout noData;
    @BindView(R.id.activity_historyList_content_noNet)
    LinearLayout noNet;
    /**
     * Page number of the next or current request; it starts at 1.
     */
    private  int pageNo = 1;
    private CollectionListRvAdapter adapter;
    /**
     * False only while a load-more request has not yet succeeded.
     */
    private boolean reFresh = true;


    @Override
    protected int getLayout() {
        return R.layout.activity_historylist;
    }

    @Override
    protected HistoryListPresenter createPresenter() {
        return new HistoryListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. It reloads the list from page 1.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(mContext, pageNo);
        mPresenter.showDialog(mContext);
    }

    @Override
    protected void initData() {
        content.setText("我的游览历史");
        mPresenter.setRecyclerView(mContext, recyclerView);
        // The presenter configures the list first; the item click handling is attached only after
        // the adapter is set.
        adapter = new CollectionListRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mPresenter.rvItemOnclick(adapter,mContext);
    }

    @OnClick({R.id.header_blue_left,R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.content_noNet_btnNonetLoad:
                // Retries the current pageNo, not page 1, so after a failed load-more of page 3
                // this asks for page 3 with reFresh still false.
                mPresenter.requestNet(mContext, pageNo);
                mPresenter.showDialog(mContext);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String result) {
        Log.e("HistoryListActivity", "onRequestSuccess: " + result);
        mPresenter.handleData(result, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        // Reset after every success, so the next load-more advances the page again.
        reFresh = true;
    }

    @Override
    public void onRequestError(String error) {
        Log.e("HistoryListActivity", "onRequestError: " + error);
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, a pull-to-refresh shows no dialog.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(mContext,pageNo);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request goes out. For example, after pages 1 and 2 have loaded,
        // this asks for page 3.
        // A load-more that failed leaves reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        // handleData gets false for this request's result.
        reFresh = false;
        mPresenter.requestNet(mContext,pageNo);
    }

}
