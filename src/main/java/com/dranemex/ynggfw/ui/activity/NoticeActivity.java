/*
 * Lists training notices page by page in an XRecyclerView and opens the search screen from the
 * header. pageNo and reFresh are shared by the load callbacks: each request sends pageNo. When a
 * response arrives, pageNo and reFresh go to the presenter together with the adapter and the
 * no-data and no-network views, so it can update them.
 */
package com.dranemex.ynggfw.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.NoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.NoticeView;
import com.dranemex.ynggfw.ui.adapter.NoticeRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;

public class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeView, XRecyclerView.LoadingListener {
    @BindView(R.id.header_blue_content)
    TextView content;//标题名称
    @BindView(R.id.header_blue_icon_right)
    ImageView next;//搜索
    //recyclerView
    @BindView(R.id.fragment_notice_xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.fragment_notice_content_noData)
    LinearLayout noData;
    @BindView(R.id.fragment_notice_content_noNet)
    LinearLayout noNet;
    private NoticeRvAdapter adapter;
    /**
     * Page of the latest request. It is 1 on start and after a refresh.
     */
    private int pageNo = 1;
    /**
     * False only while a load-more request is unanswered, or after one failed. Any successful
     * response sets it back to true.
     */
    private boolean reFresh = true;


    @Override
    public void onRequestSuccess(String value) {
        Log.e("NoticeActivity", "onRequestSuccess: " + value);
        mPresenter.handleData(value, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        // Reset only after handleData has read the old value. The presenter therefore sees false
        // for a load-more response, and the next load-more advances the page.
        reFresh = true;
    }

    @Override
    public void onRequestError(String value) {
        Log.e("NoticeActivity", "onRequestError: " + value);
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected void initData() {
        content.setText("培训通知");
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.search);//搜索
        //初始化recyclerView
        mPresenter.setRecyclerView(mContext, recyclerView);
        adapter = new NoticeRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        //数据填充
        mPresenter.rvItemOnclick(adapter, mContext);
        // The first page, pageNo 1, is requested when the screen opens, and a progress dialog is
        // shown through the presenter.
        mPresenter.requestNet(pageNo);
        mPresenter.showDialog(mContext);
    }

    @OnClick({R.id.header_blue_left, R.id.header_blue_right, R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.header_blue_right://搜索
                ActivityUtil.goNextActivity(mContext, NoticeSearchActivity.class);
                break;
            case R.id.content_noNet_btnNonetLoad:
                // Retries with the current pageNo rather than page 1, so the page that failed is
                // asked for again.
                mPresenter.requestNet(pageNo);
                mPresenter.showDialog(mContext);
                break;
        }
    }

    @Override
    public void onRefresh() {//刷新
        // A refresh restarts from page 1 and, unlike the first load and the retry button, shows no
        // dialog.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo);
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
        mPresenter.requestNet(pageNo);
    }
}
