/*
 * Backs a searchable, paged list screen. It posts requests through HttpUtil, sets up an
 * XRecyclerView, makes item taps open WorkAllNoticeActivity, and turns a JSON reply into adapter
 * data plus the no-data and no-network views. A caller usually calls showDialog before a request.
 * It then calls handleData on success or setRequestError on failure, and both end the list's
 * refresh and load-more states and dismiss the dialog. The loading dialog is the only state this
 * class keeps between calls.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.WorkFragmentAllBean;
import com.dranemex.ynggfw.ui.activity.WorkAllNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.WorkFragmentAllRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class WorkSearchModel {
    /**
     * Holds the dialog from the latest showDialog call. It is null until the first call, and each
     * later call replaces it, so dismissDialog only reaches the newest dialog.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String baseUrl, String linkUrl, HashMap<String, String> params, HttpObserver observer) {
        HttpUtil.postRequestData(baseUrl, linkUrl, params, observer);
    }

    public void setRecyclerView(Context mContext, XRecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        // The context is cast to XRecyclerView.LoadingListener, so the caller must pass a context
        // that implements it or this line throws ClassCastException.
        recyclerView.setLoadingListener((XRecyclerView.LoadingListener) mContext);
    }

    public void rvItemOnclick(final WorkFragmentAllRvAdapter mAdapter, final Context mContext, final int state) {
        mAdapter.setOnItemClickListener(new WorkFragmentAllRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, final List<WorkFragmentAllBean.DataBean> data) {
                // 启动WorkAllNoticeActivity
                Bundle bundle = new Bundle();
                // The captured state and the tapped row's guid are the only extras sent. The
                // position indexes into the list the adapter passes to the callback.
                bundle.putInt("state", state);
                bundle.putString("listGuid", data.get(position).getGuid());
                ActivityUtil.goNextActivity(mContext, WorkAllNoticeActivity.class, bundle);
            }
        });
    }

    public void handleData(String response, Context mContext, WorkFragmentAllRvAdapter mAdapter, boolean isReFresh,
                           XRecyclerView mRecyclerView, int pageNo, LinearLayout llNoData, LinearLayout llNoNet) {
        try {
            WorkFragmentAllBean workFragmentAllBean = JsonUtil.json2Bean(response, WorkFragmentAllBean.class);
            if (workFragmentAllBean.getCode() == 200) {
                llNoData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.GONE);
                // Pages hold 12 rows, and a partial last page counts as a page. For example, total
                // 25 gives 25 / 12 = 2, plus 1 for the remainder of 1, so 3 pages; total 24 gives
                // exactly 2; total 0 gives 0.
                int totalPage = workFragmentAllBean.getTotal() / 12;
                if (workFragmentAllBean.getTotal() % 12 != 0) {
                    totalPage += 1;
                }
                // Only a load-more, never a refresh, stops here. With 3 pages, pageNo 4 shows the
                // no-more toast and returns before setRequestSuccess, having ended only the
                // load-more state. With total 0, every load-more page stops here.
                if (!isReFresh && pageNo > totalPage) {
                    mRecyclerView.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty list is still handed to setData with the isReFresh flag, and the
                // no-data view is shown in addition.
                if (workFragmentAllBean.getData().size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    mAdapter.setData(workFragmentAllBean.getData(), isReFresh);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setData(workFragmentAllBean.getData(), isReFresh);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-200 code only shows the server's msg. The adapter and empty views are left
                // as they were, and the refresh states are still ended below.
                Toast.makeText(mContext, workFragmentAllBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.e("WorkSearchModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("WorkSearchModel", "Json解析错误");
        }
        setRequestSuccess(mRecyclerView);
    }

    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }

    /**
     * Ends both pull-to-refresh and load-more, whichever is active, and dismisses the dialog.
     * handleData calls this at its end.
     */
    public void setRequestSuccess(XRecyclerView mRecyclerView) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        dismissDialog();
    }

    /**
     * Ends the list states the same way as setRequestSuccess, then hides the no-data view and
     * shows the no-network view.
     */
    public void setRequestError(XRecyclerView mRecyclerView, LinearLayout llNoData, LinearLayout llNoNet) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        dismissDialog();
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }
}
