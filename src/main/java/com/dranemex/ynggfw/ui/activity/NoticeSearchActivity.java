package com.dranemex.ynggfw.ui.activity;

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
import com.dranemex.ynggfw.presenter.NoticeSearchPresenter;
import com.dranemex.ynggfw.presenter.mvpview.NoticeSearchView;
import com.dranemex.ynggfw.ui.adapter.NoticeRvAdapter;

/**
 * Search within training notices. Paging works as in NoticeActivity, but nothing loads until the
 * search icon is tapped.
 */
public class NoticeSearchActivity extends BaseActivity<NoticeSearchPresenter> implements NoticeSearchView, XRecyclerView.LoadingListener {

    @BindView(R.id.header_blue_content)
    TextView content;//标题名称
    @BindView(R.id.activity_noticeSearch_et_search)
    EditText search;//搜索内容
    //recyclerView
    @BindView(R.id.activity_noticeSearch_xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.activity_noticeSearch_content_noData)
    LinearLayout noData;
    @BindView(R.id.activity_noticeSearch_content_noNet)
    LinearLayout noNet;
    private NoticeRvAdapter adapter;
    private int pageNo = 1;
    private boolean reFresh = true;


    @Override
    public void onRequestSuccess(String value) {
        Log.e("NoticeSearchActivity", "onRequestSuccess: " + value);
        // pageNo and reFresh are read when the response arrives, so they carry the values set by
        // the latest refresh or load-more.
        mPresenter.handleData(value, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        reFresh = true;
    }

    @Override
    public void onRequestError(String value) {
        Log.e("NoticeSearchActivity", "onRequestError: " + value);
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_noticesearch;
    }

    @Override
    protected NoticeSearchPresenter createPresenter() {
        return new NoticeSearchPresenter();
    }

    /**
     * Unlike NoticeActivity, no initial request is made here.
     */
    @Override
    protected void initData() {
        content.setText("培训通知");
        //初始化recyclerView
        mPresenter.setRecyclerView(mContext, recyclerView);
        adapter = new NoticeRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        //数据填充
        mPresenter.rvItemOnclick(adapter, mContext);
    }

    @OnClick({R.id.header_blue_left, R.id.activity_noticeSearch_icon_search, R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.activity_noticeSearch_icon_search://搜索
                // The EditText itself is passed, so the query text is read when each request is
                // built. Editing the box between pages changes the query for later pages. A new
                // search starts again from the first page.
                pageNo = 1;
                reFresh = true;
                mPresenter.requestNet(pageNo, search);
                mPresenter.showDialog(mContext);
                break;
            case R.id.content_noNet_btnNonetLoad:
                mPresenter.requestNet(pageNo, search);
                mPresenter.showDialog(mContext);
                break;
        }
    }

    @Override
    public void onRefresh() {//刷新
        // A refresh restarts at page 1 with the text currently in the search box.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, search);
    }

    @Override
    public void onLoadMore() {//加载更多
        // The page number advances before the request. After page 2 has loaded, the next load-more
        // asks for page 3.
        // A load-more that failed leaves reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, search);
    }
}
