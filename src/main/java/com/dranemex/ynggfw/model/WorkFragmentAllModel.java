/*
 * Drives the work list fragment, whose list is filtered only by a state value. Requests go through
 * HttpUtil, and replies are parsed into a WorkFragmentAllBean. Pages of 12 rows are then fed into
 * a WorkFragmentAllRvAdapter shown in an XRecyclerView. A loading dialog held in a field is opened
 * by showDialog and closed by setRequestSuccess or setRequestError when a request ends.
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
import com.dranemex.ynggfw.ui.fragment.WorkFragmentAll;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class WorkFragmentAllModel {

    /**
     * Holds the latest dialog from showDialog; it stays null before the first call.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(final String url, String linkUrl, HashMap<String, String> map, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, map, httpObserver);
    }

    /**
     * Builds a vertical list with dividers and makes the fragment receive the refresh and
     * load-more callbacks.
     */
    public void setRecyclerView(WorkFragmentAll mWorkFragmentAll, Context mContext, XRecyclerView xRecyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);//可以让其横向或纵向显示
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setLoadingListener(mWorkFragmentAll); //必须加上这句才能刷新
    }

    /**
     * A tap opens WorkAllNoticeActivity with the state and the tapped row's guid. state is copied
     * into the listener when it is set, so a new state needs another call to this method.
     */
    public void rvItemOnclick(WorkFragmentAllRvAdapter adapter, final Context mContext,final int state) {
        adapter.setOnItemClickListener(new WorkFragmentAllRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<WorkFragmentAllBean.DataBean> dataBeanList) {
                Bundle bundle = new Bundle();
                bundle.putInt("state",state);
                bundle.putString("listGuid",dataBeanList.get(position).getGuid());
                ActivityUtil.goNextActivity(mContext, WorkAllNoticeActivity.class, bundle);
            }
        });
    }

    /**
     * isRefresh is passed on to adapter.setData, but unlike the transaction list a refresh here
     * does not scroll back to the top. Exceptions are caught and logged, and setRequestSuccess
     * still runs afterwards.
     */
    public void handleData(String result, Context mContext, WorkFragmentAllRvAdapter adapter, boolean isRefresh, XRecyclerView xRecyclerView, int pageNo, LinearLayout nodata_ll, LinearLayout net_ll) {
        try {
            WorkFragmentAllBean workFragmentAllBean = JsonUtil.json2Bean(result, WorkFragmentAllBean.class);
            if (workFragmentAllBean.getCode() == 200) {
                nodata_ll.setVisibility(View.GONE);
                net_ll.setVisibility(View.GONE);
                // The page count is total divided by 12, rounded up: a total of 13 gives 1 with
                // remainder 1, so 2 pages. On load more, pageNo 3 then ends with the no-more toast
                // and returns before setRequestSuccess.
                int pageCount = workFragmentAllBean.getTotal() / 12;
                if (workFragmentAllBean.getTotal() % 12 != 0) {
                    pageCount++;
                }
                if (!isRefresh && pageNo > pageCount) {
                    xRecyclerView.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (workFragmentAllBean.getData().size() != 0) {
                    adapter.setData(workFragmentAllBean.getData(), isRefresh);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page shows the no-data panel but still passes the empty list to the
                    // adapter and redraws.
                    nodata_ll.setVisibility(View.VISIBLE);
                    adapter.setData(workFragmentAllBean.getData(), isRefresh);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Any code other than 200 shows the server msg as a toast and leaves the list
                // untouched.
                Toast.makeText(mContext, workFragmentAllBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.e("WorkFragmentAllModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("WorkFragmentAllModel", "Json解析错误");
        }
        setRequestSuccess(xRecyclerView);
    }

    /**
     * Each call makes a new dialog and overwrites the field, so an earlier dialog still showing
     * can no longer be dismissed through this class.
     */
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

    public void setRequestSuccess(XRecyclerView xRecyclerView) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        dismissDialog();
    }

    /**
     * Closes both indicators and the dialog, then swaps the no-data panel for the network-error
     * panel.
     */
    public void setRequestError(XRecyclerView xRecyclerView, LinearLayout nodata_ll, LinearLayout net_ll) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        dismissDialog();
        nodata_ll.setVisibility(View.GONE);
        net_ll.setVisibility(View.VISIBLE);
    }
}
