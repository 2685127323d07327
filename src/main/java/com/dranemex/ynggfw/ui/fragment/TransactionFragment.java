/*
 * Lists transactions page by page, filtered by city, industry, type and date codes held in fields,
 * whose defaults drive the first request from initData. Tapping a filter row hands views to
 * TransactionPresenter; the onBack* methods of TransactionView receive a chosen code, and each one
 * restarts at page 1 and requests with all four codes. Refresh, load-more and the retry button
 * reuse the current codes. Every response goes to onRequestSuccess or onRequestError, where pageNo
 * and reFresh are passed to the presenter together with the industry and type codes.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseFragment;
import com.dranemex.ynggfw.presenter.TransactionPresenter;
import com.dranemex.ynggfw.presenter.mvpview.TransactionView;
import com.dranemex.ynggfw.ui.activity.SearchActivity;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;

public class TransactionFragment extends BaseFragment<TransactionPresenter> implements TransactionView, XRecyclerView.LoadingListener {
    @BindView(R.id.header_transaction_rl_second)
    RelativeLayout rlCity;

    @BindView(R.id.header_transaction_tv_city)
    TextView city;

    @BindView(R.id.header_transaction_right)
    RelativeLayout next;

    @BindView(R.id.fragment_transaction_rl_industry)
    RelativeLayout rlIndustry;

    @BindView(R.id.fragment_transaction_tv_industry)
    TextView industry;

    @BindView(R.id.fragment_transaction_tv_type)
    TextView type;

    @BindView(R.id.fragment_transaction_tv_date)
    TextView date;

    @BindView(R.id.fragment_transaction_xRecyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.fragment_trabsaction_content_noData)
    LinearLayout noData;

    @BindView(R.id.fragment_trabsaction_content_noNet)
    LinearLayout noNet;

    private TransactionRvAdapter adapter;
    private int pageNo = 1;
    private boolean reFresh = true;
    /**
     * Sent as a string; onBackCityCode rebuilds it from the number each time a city comes back.
     */
    private String cityCode = "000";
    /**
     * Industry, type and date start at 1, 1 and 0 and are sent with every request until a callback
     * changes them.
     */
    private int industryCode = 1;
    private int typeCode = 1;
    private int dateCode = 0;

    @Override
    public void onRequestSuccess(String value) {
        Log.e("TransactionFragment", "onRequestSuccess: " + value);
        mPresenter.handleData(value, mContext, adapter, reFresh, recyclerView, pageNo, noData, noNet, industryCode, typeCode);
        // After every success reFresh returns to true. Only onLoadMore sets it false, so retries
        // count as refreshes unless the last request was a failed load-more; filter changes
        // always set it.
        reFresh = true;
        // Registered again after each success with the current industry and type codes, so item
        // clicks follow the latest filter; initData does not register it, so item clicks exist
        // only after a first success.
        mPresenter.rvItemOnclick(adapter, mContext, industryCode, typeCode);
    }

    @Override
    public void onBackCityCode(int backCityCode) {
        // Each filter callback starts over with page 1 and reFresh true, so handleData is told
        // this response is a first page.
        pageNo = 1;
        reFresh = true;
        // Pads to three characters: 5 gives "005" and 12 gives "012"; from 100 up the result has
        // four characters, so 123 gives "0123".
        if (backCityCode < 10) {
            cityCode = "00" + backCityCode;
        } else {
            cityCode = "0" + backCityCode;
        }
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackIndustryCode(int backIndustryCode) {
        pageNo = 1;
        reFresh = true;
        // A new industry also puts type back to 1, its starting value, while city and date are
        // kept.
        typeCode = 1;
        industryCode = backIndustryCode;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackTypeCode(int backTypeCode) {
        pageNo = 1;
        reFresh = true;
        typeCode = backTypeCode;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onBackDateCode(int backDateCode) {
        pageNo = 1;
        reFresh = true;
        dateCode = backDateCode;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @Override
    public void onRequestError(String value) {
        Log.e("TransactionFragment", "onRequestError: " + value);
        // pageNo, reFresh and the filter codes are left unchanged, so the retry button repeats the
        // failed request exactly.
        mPresenter.setRequestError(recyclerView, noData, noNet);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_transaction;
    }

    @Override
    protected TransactionPresenter createPresenter() {
        return new TransactionPresenter();
    }

    @Override
    protected void initData(View view) {
        // Nothing is read from arguments; the first request always uses the field defaults.
        mPresenter.setRecyclerView(this, mContext, recyclerView);
        adapter = new TransactionRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
        mPresenter.showDialog(mContext);
    }

    @OnClick({R.id.header_transaction_rl_second,  R.id.header_transaction_right, R.id.fragment_transaction_rl_industry, R.id.fragment_transaction_rl_type, R.id.fragment_transaction_rl_date, R.id.content_noNet_btnNonetLoad})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_transaction_rl_second:
                // The chosen city is not read here; requests pick it up only when onBackCityCode
                // runs.
                mPresenter.setSecondCity(mContext, rlCity, city);
                break;
            case R.id.header_transaction_right:
                ActivityUtil.goNextActivity(mContext, SearchActivity.class);
                break;
            case R.id.fragment_transaction_rl_industry:
                // Industry and type both receive the industry row and both text views; the date
                // case below also passes the industry row, not a date row.
                mPresenter.setIndustry(mContext, rlIndustry, industry, type);
                break;
            case R.id.fragment_transaction_rl_type:
                mPresenter.setType(mContext, rlIndustry, industry, type);
                break;
            case R.id.fragment_transaction_rl_date:
                mPresenter.setDate(mContext, rlIndustry, date);
                break;
            case R.id.content_noNet_btnNonetLoad:
                // Retries with the current page and codes; as the last case it needs no break.
                mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
                mPresenter.showDialog(mContext);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        reFresh = true;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, unless the last load-more failed: that leaves
        // reFresh false, so the next one asks for that page again.
        if (reFresh) {
            pageNo++;
        }
        reFresh = false;
        mPresenter.requestNet(pageNo, industryCode, typeCode, cityCode, dateCode);
    }
}
