/*
 * Runs a searchable, filtered listing. requestNet builds a paged query from four filter codes and
 * the search box, and getDataFromServer sends it with Constant.TRANSACTION. The reply reaches the
 * SearchView through onRequestSuccess or onRequestError. List setup, item clicks, parsing, error
 * display, the loading dialog and the city, industry, type and date pickers are all handed to one
 * SearchModel, and the pickers also receive the current view.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.SearchModel;
import com.dranemex.ynggfw.presenter.mvpview.SearchView;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;

import java.util.HashMap;

public class SearchPresenter extends BasePresenter<SearchView> {
    private SearchModel model = new SearchModel();

    public void getDataFromServer(HashMap<String, String> map) {
        model.getDataFromServer("http://203.0.113.10", Constant.TRANSACTION, map, new HttpObserver() {
            @Override
            protected void success(String t) {
                // A null view means the reply is discarded.
                if (getView() != null) {
                    getView().onRequestSuccess(t);
                }
            }

            @Override
            protected void error(String msg) {
                if (getView() != null) {
                    getView().onRequestError(msg);
                }
            }
        });
    }

    //请求接口
    public void requestNet(int pageNo, int industryCode, int typeCode, String cityCode, int dateCode, EditText search) {
        // Every value is sent as a string, built by concatenating with "". For example, pageNo 3
        // and industryCode 0 give page=3 and industryType=0. The page size is always 12.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageNo + "");
        map.put("pageSize", "12");
        map.put("industryType", industryCode + "");
        map.put("noticetype", typeCode + "");
        // cityCode is stored as given, and a HashMap accepts a null value here.
        map.put("area", cityCode);
        // The title filter is the search box text at call time, so an empty box sends an empty
        // title.
        map.put("title", search.getText().toString());
        map.put("time", dateCode + "");
        getDataFromServer(map);
    }


    public void setRecyclerView(Context mContext, XRecyclerView recyclerView) {
        model.setRecyclerView(mContext, recyclerView);
    }


    public void rvItemOnclick(TransactionRvAdapter adapter, Context mContext, int industryCode, int typeCode) {
        model.rvItemOnclick(adapter, mContext, industryCode, typeCode);
    }

    //解析数据
    public void handleData(String t, Context mContext, TransactionRvAdapter adapter, boolean isRefresh, XRecyclerView recyclerView, int pageNo, LinearLayout noData, LinearLayout noNet) {
        // Hands the reply to the model together with the adapter, the list and both layouts, so
        // parsing and display happen in a single model call.
        model.handleData(t, mContext, adapter, isRefresh, recyclerView, pageNo, noData, noNet);
    }

    //城市
    public void setSecondCity(Context mContext, RelativeLayout rlCity, TextView tvCity) {
        // Each picker setter also passes getView(), which may be null, on to the model.
        model.setSecondCity(mContext, rlCity, tvCity, getView());
    }

    //咨询类型
    public void setIndustry(Context mContext, RelativeLayout rlIndustry, TextView tvIndustry, TextView tvType) {
        model.setIndustry(mContext, rlIndustry, tvIndustry, tvType, getView());
    }

    //招标类型
    public void setType(Context mContext, RelativeLayout rlIndustry, TextView tvIndustry, TextView tvType) {
        model.setType(mContext, rlIndustry, tvIndustry, tvType, getView());
    }

    //发布日期
    public void setDate(Context mContext, RelativeLayout rlIndustry, TextView tvDate) {
        model.setDate(mContext, rlIndustry, tvDate, getView());
    }

    //加载框
    public void showDialog(Context mContext) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        model.showDialog((Activity) mContext);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }

    //请求错误
    public void setRequestError(XRecyclerView recyclerView, LinearLayout noData, LinearLayout noNet) {
        // Takes the same list and two layouts that handleData receives.
        model.setRequestError(recyclerView, noData, noNet);
    }
}
