/*
 * Shows a paged, filterable list of transaction entries in an XRecyclerView, with filters for
 * city, industry, type and date. initData reads the "state" and "passCityCode" extras, sets up the
 * adapter and sends the first request. Each filter callback resets to page 1 and requests again
 * with all four codes, while refresh and load-more move pageNo. Every response goes to the
 * presenter's handleData together with reFresh and pageNo. pageNo, reFresh and the four codes are
 * the shared state that every requestNet call reads.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.ListAllPresenter;
import com.dranemex.ynggfw.presenter.mvpview.ListAllView;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;

public class ListAllActivity extends BaseActivity<ListAllPresenter> implements ListAllView, XRecyclerView.LoadingListener {

    private TransactionRvAdapter adapter;
    /**
     * Starts at 1; refresh and every filter change set it back to 1, and onLoadMore raises it.
     */
    private int pageNo = 1;
    /**
     * True while the next response belongs to a first page; onLoadMore sets it false before asking
     * for a further page.
     */
    private boolean reFresh = true;

    @BindView(R.id.header_transaction_rl_second)
    RelativeLayout rlCity;
    @BindView(R.id.header_transaction_tv_city)
    TextView city;
    @BindView(R.id.header_transaction_content)
    TextView content;
    @BindView(R.id.header_transaction_right)
    RelativeLayout next;
    @BindView(R.id.activity_listAll_rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.activity_listAll_tv_industry)
    TextView industry;
    @BindView(R.id.activity_listAll_tv_type)
    TextView type;
    @BindView(R.id.activity_listAll_tv_date)
    TextView date;

    @BindView(R.id.activity_listAll_xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.activity_listAll_content_noData)
    LinearLayout noData;
    @BindView(R.id.activity_listAll_content_noNet)
    LinearLayout noNet;


    /**
     * Overwritten in initData by the passCityCode extra and in onBackCityCode by a zero-padded
     * city number.
     */
    private String cityCode = "000";
    private int industryCode = 1;
    private int typeCode = 1;
    private int dateCode = 0;


    @Override
    public void onRequestSuccess(String json) {
        Log.e("ListAllActivity", "onRequestSuccess: " + json);
        // The presenter gets the adapter, the list, both empty-state layouts and the paging state,
        // so showing or hiding rows and placeholders happens there.
        mPresenter.handleData(json, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet, industryCode, typeCode);
        // This resets the flag after a load-more response, so later retries count as fresh loads
        // again; filter changes set it themselves.
        reFresh = true;
        // Called after every successful response with the codes current at that moment.
        mPresenter.rvItemOnclick(adapter, mContext, industryCode, typeCode);
    }

    @Override
    public void onBackCityCode(int code) {
        pageNo = 1;
        reFresh = true;
        // The int is padded with zeros, e.g. code 5 gives "005" and code 12 gives "012".
        if (code < 10) {
            cityCode = "00" + code;
        } else {
            cityCode = "0" + code;
        }
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackIndustryCode(int code) {
        pageNo = 1;
        reFresh = true;
        // Type falls back to 1 whenever the industry changes; the city and date callbacks leave it
        // as it is.
        typeCode = 1;
        industryCode = code;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackTypeCode(int code) {
        pageNo = 1;
        reFresh = true;
        typeCode = code;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackDateCode(int code) {
        pageNo = 1;
        reFresh = true;
        dateCode = code;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackIndustryCodeTypeCode(int industryCode, int typeCode) {
        this.industryCode = industryCode;
        this.typeCode = typeCode;
    }

    @Override
    public void onRequestError(String json) {
        Log.e("ListAllActivity", "onRequestError: " + json);
        // The presenter gets the list and both placeholder layouts to switch the screen into its
        // error state.
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_listall;
    }

    @Override
    protected ListAllPresenter createPresenter() {
        return new ListAllPresenter();
    }

    @Override
    protected void initData() {
        content.setText("交易公开");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Missing "state" reads as 0 and is passed to setIndustryType below.
        int state = bundle.getInt("state", 0);
        cityCode = bundle.getString("passCityCode");
        mPresenter.setCity(cityCode, city);
        mPresenter.setIndustryType(state, industry, type);
        mPresenter.setRecyclerView(mContext, recyclerView);
        // The adapter must exist before the first request, since onRequestSuccess hands it to
        // handleData.
        adapter = new TransactionRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The first request uses pageNo 1 and whatever codes the fields hold after the presenter
        // calls above.
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @OnClick({R.id.header_transaction_rl_second, R.id.header_transaction_right,
            R.id.activity_listAll_rl_industry, R.id.activity_listAll_rl_type, R.id.activity_listAll_rl_date,
            R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_transaction_rl_second:
                mPresenter.setSecondCity(mContext, rlCity, city);
                break;
            case R.id.header_transaction_right:
                ActivityUtil.goNextActivity(mContext, SearchActivity.class);
                break;
            case R.id.activity_listAll_rl_industry:
                mPresenter.setIndustry(mContext, rlIndustry, industry, type);
                break;
            case R.id.activity_listAll_rl_type:
                mPresenter.setType(mContext, rlIndustry, industry, type);
                break;
            case R.id.activity_listAll_rl_date:
                mPresenter.setDate(mContext, rlIndustry, date);
                break;
            // The retry button reuses the current pageNo and reFresh unchanged, so it repeats the
            // last request.
            case R.id.content_noNet_btnNonetLoad:
                mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
                mPresenter.showDialog(mContext);
                break;
        }
    }



    @Override
    public void onRefresh() {
        // Unlike the filter callbacks, a pull refresh does not call showDialog.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request is sent, and reFresh=false marks the result
        // as an appended page.
        // A load-more that failed leaves reFresh false, so the next one asks for that page again.
        if (reFresh) {
            // Example: after page 1 loads, pageNo becomes 2; once that succeeds, onRequestSuccess
            // sets reFresh true, so the next load-more asks for page 3.
            ++pageNo;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
    }
}
