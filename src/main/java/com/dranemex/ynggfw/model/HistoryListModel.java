/*
 * Runs the same paging flow as the favourites list, applied to browsing history. It sends requests
 * through HttpUtil, sets up the XRecyclerView, reads each reply into a CollectionListBean and
 * reuses CollectionListRvAdapter, so both screens share one item format. Taps open
 * HistoryNoticeActivity for the tapped item. handleData and setRequestError both end the refresh
 * and load-more states and dismiss the dialog held in the shared field.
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
import com.dranemex.ynggfw.model.beans.CollectionListBean;
import com.dranemex.ynggfw.ui.activity.HistoryNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.CollectionListRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class HistoryListModel {
    /**
     * Set only by showDialog; dismissDialog skips it while it is null.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String baiscURL, String url, HashMap<String, String> eProperties, HttpObserver observer) {
        HttpUtil.postRequestData(baiscURL, url, eProperties, observer);
    }

    public void setRecyclerView(Context mContext, XRecyclerView historyListXrecyclerView) {
        //设置 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置分割线
        historyListXrecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        historyListXrecyclerView.setLayoutManager(manager);
        // The context is cast here, so it has to implement XRecyclerView.LoadingListener;
        // otherwise a ClassCastException is thrown.
        historyListXrecyclerView.setLoadingListener((XRecyclerView.LoadingListener) mContext);
    }

    public void handleData(String value, Context mContext, CollectionListRvAdapter historyListRvAdspter, boolean isRefush, XRecyclerView historyListXrecyclerView, int pageNo, LinearLayout historyListNoData, LinearLayout historyListNoNet) {
        // Exceptions from parsing or from updating views are caught and only logged, after which
        // the list states are still ended.
        try {
            CollectionListBean collectionListBean = JsonUtil.json2Bean(value, CollectionListBean.class);
            if (collectionListBean.getCode() == 200) {
                historyListNoData.setVisibility(View.GONE);
                historyListNoNet.setVisibility(View.GONE);
                //计算页数
                int pageSize = collectionListBean.getTotal() / 12;
                // The page count rounds up at 12 per page: a total of 24 gives 2 pages, 25 gives
                // 3, and 0 gives 0.
                if (collectionListBean.getTotal() % 12 != 0) {
                    pageSize++;
                }

                // Only load-more is bounded: if pageNo exceeds the page count, the footer stops
                // and a toast shows. The early return skips setRequestSuccess, so the dialog and
                // refresh state are left as they were.
                if (!isRefush && pageNo > pageSize) {
                    historyListXrecyclerView.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (collectionListBean.getData().size() != 0) {
                    historyListRvAdspter.setData(collectionListBean.getData(), isRefush);
                    historyListRvAdspter.notifyDataSetChanged();

                    // Only a refresh scrolls back to the top; rows added by a load-more keep the
                    // current position.
                    if (isRefush) {
                        //刷新列表 回到顶部
                        historyListXrecyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    // 显示 浏览记录这里没有数据
                    historyListNoData.setVisibility(View.VISIBLE);
                    // The empty list is still given to the adapter with isRefush, alongside the
                    // no-data view.
                    historyListRvAdspter.setData(collectionListBean.getData(), isRefush);
                    historyListRvAdspter.notifyDataSetChanged();
                }
            } else {
                // A non-200 code toasts the server's msg and leaves both placeholders unchanged.
                Toast.makeText(mContext, collectionListBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.e("HistoryListModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("HistoryListModel", "Json解析错误");
        }
        // Runs on success, on a non-200 code and after caught exceptions, but not after the
        // no-more-pages return.
        setRequestSuccess(historyListXrecyclerView);
    }

    /**
     * 设置RecyclerView的点击事件
     *
     * @param historyListRvAdspter
     * @param mContext
     */
    public void rvItemOnclick(CollectionListRvAdapter historyListRvAdspter, Context mContext) {
        historyListRvAdspter.setOnItemClickListener(new CollectionListRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<CollectionListBean.DataBean> mDatas) {
                //跳转到浏览记录详情
                Bundle bundle = new Bundle();
                // These keys carry the tapped row's industry type, notice type and data guid to
                // HistoryNoticeActivity.
                bundle.putInt("industryCode", mDatas.get(position).getIndustry_type());
                bundle.putInt("typeCode", mDatas.get(position).getNoticetype());
                bundle.putString("listGuid", mDatas.get(position).getData_guid());
                ActivityUtil.goNextActivity(mContext, HistoryNoticeActivity.class, bundle);
            }
        });
    }

    /**
     * 请求成功 结束刷新和加载更多
     *
     * @param historyListXrecyclerView
     */
    public void setRequestSuccess(XRecyclerView historyListXrecyclerView) {
        // Ends both states, since either a pull-to-refresh or a load-more may have triggered the
        // request.
        historyListXrecyclerView.refreshComplete();
        historyListXrecyclerView.loadMoreComplete();
        dismissDialog();
    }

    /**
     * //无网络
     *
     * @param historyListXrecyclerView
     */
    public void setRequestError(XRecyclerView historyListXrecyclerView, LinearLayout historyListNoData, LinearLayout historyListNoNet) {
        historyListXrecyclerView.refreshComplete();
        historyListXrecyclerView.loadMoreComplete();
        dismissDialog();
        // Only the no-network placeholder stays visible after a failed request.
        historyListNoData.setVisibility(View.GONE);
        historyListNoNet.setVisibility(View.VISIBLE);
    }

    public void showDialog(Activity activity) {
        // Each call makes a new dialog and overwrites the field, so only the newest one is
        // dismissed.
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }
}
