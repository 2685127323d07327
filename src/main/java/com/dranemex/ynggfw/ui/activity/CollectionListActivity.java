/*
 * Shows a paged, pull-to-refresh list of collected items and leaves fetching, parsing, item clicks
 * and the empty and no-network placeholders to its presenter. pageNo and reFresh are shared state:
 * refresh and onResume reset them to page 1, load-more moves to the next page, and
 * onRequestSuccess passes both to the presenter before setting reFresh back to true. The retry
 * button on the no-network placeholder repeats the request for the current page.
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
import com.dranemex.ynggfw.presenter.CollectionListPresenter;
import com.dranemex.ynggfw.presenter.mvpview.CollectionListView;
import com.dranemex.ynggfw.ui.adapter.CollectionListRvAdapter;

public class CollectionListActivity extends BaseActivity<CollectionListPresenter> implements CollectionListView, XRecyclerView.LoadingListener {
    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_collectionList_xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.activity_collectionList_content_noData)
    LinearLayout noData;
    @BindView(R.id.activity_collectionList_content_noNet)
    LinearLayout noNet;

    private int pageNo = 1;
    private boolean reFresh = true;
    private CollectionListRvAdapter adapter;

    @Override
    public void onRequestSuccess(String result) {
        Log.e("CollectionListActivity", "onRequestSuccess: " + result);
        // reFresh is reset only after the presenter has received the value that this request was
        // made with.
        mPresenter.handleData(result, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        reFresh = true;
    }

    @Override
    public void onRequestError(String result) {
        Log.e("CollectionListActivity", "onRequestError: " + result);
        // reFresh and pageNo are left as they were, so a retry or the next load-more repeats the
        // page that failed.
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collectionlist;
    }

    @Override
    protected CollectionListPresenter createPresenter() {
        return new CollectionListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from the first page
        // each time.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(mContext, pageNo);
        mPresenter.showDialog(mContext);
    }

    @Override
    protected void initData() {
        content.setText("我的收藏");
        mPresenter.setRecyclerView(mContext, recyclerView);
        // The adapter must exist before it is attached and handed to rvItemOnclick, so these steps
        // must stay in this order.
        adapter = new CollectionListRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mPresenter.rvItemOnclick(adapter, mContext);
    }

    @OnClick({R.id.header_blue_left, R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.content_noNet_btnNonetLoad:
                // Uses the current pageNo and reFresh unchanged, so a retry after a failed
                // load-more asks for that same page again.
                mPresenter.requestNet(mContext, pageNo);
                mPresenter.showDialog(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        reFresh = true;
        // Unlike onResume and the retry button, a pull-to-refresh request opens no dialog.
        mPresenter.requestNet(mContext, pageNo);
    }

    @Override
    public void onLoadMore() {
        // Advance before requesting, e.g. from page 1 the load-more request asks for page 2.
        // A load-more that failed leaves reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(mContext, pageNo);
    }
}
