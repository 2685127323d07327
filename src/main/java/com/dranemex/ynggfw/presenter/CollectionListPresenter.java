/*
 * Drives a paged list fetched from USER_COLLECTIONLIST. requestNet builds the page query,
 * getDataFromServer posts it and hands the raw reply or error to the view, and the view passes it
 * back through handleData or setRequestError. List setup, item clicks, parsing and the loading
 * dialog are all delegated to the one CollectionListModel created with the presenter, so the
 * dialog state lives in that model.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.CollectionListModel;
import com.dranemex.ynggfw.presenter.mvpview.CollectionListView;
import com.dranemex.ynggfw.ui.adapter.CollectionListRvAdapter;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class CollectionListPresenter extends BasePresenter<CollectionListView> {
    private CollectionListModel model;

    public CollectionListPresenter() {
        this.model = new CollectionListModel();
    }

    public void getDataFromServer(HashMap<String, String> params) {
        model.getDataFromServer("http://203.0.113.15", Constant.USER_COLLECTIONLIST, params, new HttpObserver() {
            // The view is only notified while getView() is non-null; a null view silently drops
            // the reply.
            @Override
            protected void success(String response) {
                if (getView() != null) {
                    getView().onRequestSuccess(response);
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

    public void setRecyclerView(Context mContext, XRecyclerView mRecyclerView) {
        model.setRecyclerView(mContext, mRecyclerView);
    }

    public void requestNet(Context mContext, int pageNo) {
        // 获取网络数据
        String guid = (String) SpUtil.get(mContext, "user_guid", "");
        // The user guid comes from SpUtil under user_guid and falls back to an empty string, which
        // is still sent. The page size of 12 matches the 12 rows per page that WorkSearchModel
        // uses when counting pages.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNo));
        params.put("pageSize", "12");
        params.put("userGuid", guid);
        getDataFromServer(params);
    }

    public void handleData(String response, Context mContext, CollectionListRvAdapter mAdapter, boolean isReFresh,
                           XRecyclerView mRecyclerView, int pageNo, LinearLayout llNoData, LinearLayout llNoNet) {
        model.handleData(response,mContext,mAdapter,isReFresh,mRecyclerView,pageNo,llNoData,llNoNet);
    }

    public void setRequestError(XRecyclerView mRecyclerView, LinearLayout llNoData, LinearLayout llNoNet) {
        model.setRequestError(mRecyclerView,llNoData,llNoNet);
    }

    public void rvItemOnclick(final CollectionListRvAdapter mAdapter, final Context mContext) {
        model.rvItemOnclick(mAdapter,mContext);
    }

    public void showDialog(Context context) {
        // Callers must pass an Activity context, since the cast throws ClassCastException for any
        // other context.
        model.showDialog((Activity) context);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }
}
