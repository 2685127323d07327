/*
 * Feeds a paged work listing filtered by a single state value. requestNet builds the query,
 * getDataFromServer sends it with Constant.WORK, and the reply reaches the WorkFragmentAllView
 * through onRequestSuccess or onRequestError. List setup, which also receives the owning
 * WorkFragmentAll, as well as item clicks, parsing, error display and the loading dialog are
 * delegated to one WorkFragmentAllModel.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.WorkFragmentAllModel;
import com.dranemex.ynggfw.presenter.mvpview.WorkFragmentAllView;
import com.dranemex.ynggfw.ui.adapter.WorkFragmentAllRvAdapter;
import com.dranemex.ynggfw.ui.fragment.WorkFragmentAll;

import java.util.HashMap;

public class WorkFragmentAllPresenter extends BasePresenter<WorkFragmentAllView> {
    private WorkFragmentAllModel model = new WorkFragmentAllModel();

    public void getDataFromServer(HashMap<String, String> map) {
        model.getDataFromServer("http://203.0.113.10", Constant.WORK, map, new HttpObserver() {
            @Override
            protected void success(String t) {
                // A null view means the reply is dropped.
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
    public void requestNet(int pageNo, int state) {
        // state is sent as publishLocation, so pageNo 2 and state 1 give page=2 and
        // publishLocation=1. The page size is always 12.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageNo + "");
        map.put("pageSize", "12");
        map.put("publishLocation", state + "");
        getDataFromServer(map);
    }


    public void setRecyclerView(WorkFragmentAll mWorkFragmentAll, Context mContext, XRecyclerView recyclerView) {
        model.setRecyclerView(mWorkFragmentAll,mContext, recyclerView);
    }


    public void rvItemOnclick(WorkFragmentAllRvAdapter adapter, Context mContext, int state) {
        // The same state is passed to the model for item clicks.
        model.rvItemOnclick(adapter, mContext, state);
    }

    //解析数据
    public void handleData(String t, Context mContext, WorkFragmentAllRvAdapter adapter, boolean isRefresh, XRecyclerView recyclerView, int pageNo, LinearLayout noData, LinearLayout noNet) {
        model.handleData(t, mContext, adapter, isRefresh, recyclerView, pageNo, noData, noNet);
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
