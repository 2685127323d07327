/*
 * Drives a filtered list search: the city, industry, type and date codes, the search field and a
 * page number make up each request sent through SearchPresenter.requestNet. A filter picked in one
 * of the presenter's pickers comes back through a callback such as onBackCityCode, which stores
 * the code, restarts at page 1 and requests again with the loading dialog. The search icon does
 * the same without changing a filter. Pull-to-refresh and load-more share pageNo and reFresh with
 * onRequestSuccess, which passes the result to the presenter and then sets reFresh back to true.
 */
package com.dranemex.ynggfw.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.SearchPresenter;
import com.dranemex.ynggfw.presenter.mvpview.SearchView;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView, XRecyclerView.LoadingListener {

    @BindView(R.id.header_transaction_rl_second)
    RelativeLayout rlCity;
    @BindView(R.id.header_transaction_tv_city)
    TextView city;
    @BindView(R.id.header_transaction_content)
    TextView content;
    @BindView(R.id.header_transaction_right)
    RelativeLayout next;
    @BindView(R.id.activity_search_tv_industry)
    TextView industry;
    @BindView(R.id.activity_search_et_search)
    EditText search;
    @BindView(R.id.activity_search_rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.activity_search_tv_type)
    TextView type;
    @BindView(R.id.activity_search_tv_date)
    TextView date;
    @BindView(R.id.activity_search_xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.activity_search_content_noData)
    LinearLayout noData;
    @BindView(R.id.activity_search_content_noNet)
    LinearLayout noNet;

    private TransactionRvAdapter adapter;
    /**
     * Page sent with the next request; every filter change, search and refresh puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * True for a first-page request, false while a load-more is outstanding; it is passed to
     * handleData with each response.
     */
    private boolean reFresh = true;
    /**
     * Kept as a zero-padded string, built in onBackCityCode.
     */
    private String cityCode = "000";
    private int industryCode = 1;
    private int typeCode = 1;
    private int dateCode = 0;

    @Override
    public void onRequestSuccess(String result) {
        Log.e("SearchActivity", "onRequestSuccess: " + result);
        // The adapter gets the current industry and type codes before handleData is called with
        // it.
        adapter.setType(industryCode, typeCode);
        mPresenter.handleData(result, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet);
        // Reset only on success, so the next onLoadMore advances the page; a failed request leaves
        // the flag as it was.
        reFresh = true;
        // Called after every response so the item-click handling gets the industry and type codes
        // in force now.
        mPresenter.rvItemOnclick(adapter, mContext, industryCode, typeCode);
    }

    @Override
    public void onBackCityCode(int cityCode) {
        pageNo = 1;
        reFresh = true;
        // Pads one- and two-digit codes to three digits: 7 becomes "007" and 23 becomes "023".
        if (cityCode < 10) {
            this.cityCode = "00" + cityCode;
        } else {
            this.cityCode = "0" + cityCode;
        }
        mPresenter.requestNet(pageNo, industryCode, typeCode, this.cityCode, dateCode, search);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackIndustryCode(int industryCode) {
        pageNo = 1;
        reFresh = true;
        // The type goes back to 1 whenever the industry changes, and this request already uses
        // that reset value.
        typeCode = 1;
        this.industryCode = industryCode;
        mPresenter.requestNet(pageNo, this.industryCode, typeCode, cityCode, dateCode, search);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackTypeCode(int typeCode) {
        pageNo = 1;
        reFresh = true;
        this.typeCode = typeCode;
        mPresenter.requestNet(pageNo, industryCode, this.typeCode, cityCode, dateCode, search);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackDateCode(int dateCode) {
        pageNo = 1;
        reFresh = true;
        this.dateCode = dateCode;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, this.dateCode, search);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onRequestError(String error) {
        Log.e("SearchActivity", "onRequestError: " + error);
        // Only the list and empty-state views change; pageNo and reFresh keep their values, so the
        // retry button asks for the same page.
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initData() {
        content.setText("交易公开");
        next.setVisibility(View.GONE);
        // The recycler view is prepared before the adapter is attached; this one adapter is reused
        // for every later response.
        mPresenter.setRecyclerView(mContext, recyclerView);
        adapter = new TransactionRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.header_transaction_rl_second, R.id.activity_search_rl_industry, R.id.activity_search_icon_search, R.id.activity_search_rl_type, R.id.activity_search_rl_date, R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_icon_search:
                // a new search starts from the first page
                pageNo = 1;
                reFresh = true;
                mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode, search);
                mPresenter.showDialog(mContext);
                break;
            case R.id.activity_search_rl_industry:
                mPresenter.setIndustry(mContext, rlIndustry, industry, type);
                break;
            case R.id.header_transaction_rl_second:
                mPresenter.setSecondCity(mContext, rlCity, city);
                break;
            case R.id.activity_search_rl_type:
                mPresenter.setType(mContext, rlIndustry, industry, type);
                break;
            case R.id.activity_search_rl_date:
                mPresenter.setDate(mContext, rlIndustry, date);
                break;
            case R.id.content_noNet_btnNonetLoad:
                // Retries with the current pageNo instead of resetting it, so a failed load-more
                // page is requested again.
                mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode, search);
                mPresenter.showDialog(mContext);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // No loading dialog is shown here, unlike the filter callbacks and the search icon.
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode, search);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the request asks for the next page.
        // A load-more that failed leaves reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode, search);
    }
}
