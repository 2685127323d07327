/*
 * Runs a paged notice list shown in an XRecyclerView. setRecyclerView prepares the list, and
 * rvItemOnclick opens the detail activity with the tapped item's guid. Each server reply goes to
 * handleData, which parses a NoticeBean. It works out the page count, stops load-more past the
 * last page, updates the adapter and the empty and no-network views, and then completes the
 * refresh and load-more animations. The caller supplies refresh and mPage. The dialog field is
 * shared by showDialog and dismissDialog, and setRequestSuccess and setRequestError call
 * dismissDialog.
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
import com.dranemex.ynggfw.model.beans.NoticeBean;
import com.dranemex.ynggfw.ui.activity.NoticeNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.NoticeRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class NoticeModel {

    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> hashMap, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, hashMap, httpObserver);
    }

    public void setRecyclerView(Context mContext, XRecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        // mContext must implement XRecyclerView.LoadingListener, or this cast throws
        // ClassCastException.
        recyclerView.setLoadingListener((XRecyclerView.LoadingListener) mContext);
    }

    public void rvItemOnclick(NoticeRvAdapter adapter, final Context mContext) {
        adapter.setOnItemClickListener(new NoticeRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<NoticeBean.DataBean> data) {
                Bundle bundle = new Bundle();
                bundle.putString("listGuid", data.get(position).getGuid());
                ActivityUtil.goNextActivity(mContext, NoticeNoticeActivity.class, bundle);
            }
        });
    }

    public void handleData(String value, Context mContext, NoticeRvAdapter adapter, boolean refresh, XRecyclerView recyclerView, int mPage, LinearLayout noData, LinearLayout noNet) {
        try {
            NoticeBean noticeBean = JsonUtil.json2Bean(value, NoticeBean.class);
            if (noticeBean.getCode() == 200) {

                // A 200 reply hides both status views before deciding whether the list is empty.
                noData.setVisibility(View.GONE);
                noNet.setVisibility(View.GONE);

                // The page count is total divided by 12, rounded up. For example, a total of 25
                // gives 2, and the remainder 1 raises it to 3; a total of 0 gives 0 pages.
                int pagerCount = noticeBean.getTotal() / 12;
                if (noticeBean.getTotal() % 12 != 0) {
                    pagerCount++;
                }

                // Only load-more is limited. With 3 pages, mPage 4 stops here, while mPage 3 goes
                // on. This return also skips setRequestSuccess, so refreshComplete and
                // dismissDialog are not called on this path.
                if (!refresh) {
                    if (mPage > pagerCount) {
                        recyclerView.loadMoreComplete();
                        Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Both branches pass the list to the adapter with the refresh flag; an empty list
                // also shows the noData view.
                if (noticeBean.getData().size() != 0) {
                    adapter.setData(noticeBean.getData(), refresh);
                    adapter.notifyDataSetChanged();
                }else{
                    noData.setVisibility(View.VISIBLE);
                    adapter.setData(noticeBean.getData(), refresh);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Any code other than 200 only shows the message, leaving the list and the status
                // views as they were.
                Toast.makeText(mContext, noticeBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            Log.e("NoticeModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("NoticeModel", "Json解析错误");
        }
        // Runs after both a successful parse and a parse failure, ending both animations and
        // closing the dialog.
        setRequestSuccess(recyclerView);
    }

    //显示dialog
    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    //关闭dialog
    public void dismissDialog() {
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }

    //请求成功
    public void setRequestSuccess(XRecyclerView recyclerView) {
        // Both completes are called because the caller does not say whether a refresh or a
        // load-more was running.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        dismissDialog();
    }

    //请求失败
    public void setRequestError(XRecyclerView recyclerView, LinearLayout noData,LinearLayout noNet) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        dismissDialog();
        // On error only the no-network view is shown, so it never appears together with the
        // empty-list view.
        noData.setVisibility(View.GONE);
        noNet.setVisibility(View.VISIBLE);
    }
}
