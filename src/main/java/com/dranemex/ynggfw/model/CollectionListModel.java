/*
 * Drives a paged favourites list: it sends requests through HttpUtil, sets up the XRecyclerView,
 * turns each JSON reply into a CollectionListBean for the adapter and switches the empty and
 * no-network placeholders. handleData and setRequestError both end the refresh and load-more
 * states and dismiss the loading dialog held in the one shared field. Taps on a row open
 * CollectionNoticeActivity for that item.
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
import com.dranemex.ynggfw.ui.activity.CollectionNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.CollectionListRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class CollectionListModel {
    /**
     * Null until showDialog runs; dismissDialog checks for null, so dismissing before any dialog
     * was shown does nothing.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    /**
     * 从服务端获取数据
     *
     */
    public void getDataFromServer(String baiscURL, String url, HashMap<String, String> eProperties, HttpObserver observer) {
        HttpUtil.postRequestData(baiscURL, url, eProperties, observer);
    }


    /**
     * 设置RecyclerView
     *
     * @param mContext
     * @param collectionListXrecyclerView
     */
    public void setRecyclerView(Context mContext, XRecyclerView collectionListXrecyclerView) {
        //设置 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置分割线
        collectionListXrecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        collectionListXrecyclerView.setLayoutManager(manager);
        // The context is cast here, so it must implement XRecyclerView.LoadingListener or a
        // ClassCastException is thrown.
        collectionListXrecyclerView.setLoadingListener((XRecyclerView.LoadingListener) mContext);

    }

    /**
     * 处理从服务端获取到的数据
     *
     * @param value                       从服务端获取到的数据
     * @param mContext
     * @param collectionListRvAdapter     适配器
     * @param isRefush                    是否刷新
     * @param collectionListXrecyclerView
     * @param pageNo                      页码
     */
    public void handleData(String value, Context mContext, CollectionListRvAdapter collectionListRvAdapter, boolean isRefush, XRecyclerView collectionListXrecyclerView, int pageNo, LinearLayout collectionListNoData, LinearLayout collectionListNoNet) {
        // Any exception from parsing or from the view updates below is caught and only logged, so
        // setRequestSuccess still runs afterwards.
        try {
            CollectionListBean collectionListBean = JsonUtil.json2Bean(value, CollectionListBean.class);
            if (collectionListBean.getCode() == 200) {
                collectionListNoData.setVisibility(View.GONE);
                collectionListNoNet.setVisibility(View.GONE);
                //计算页数
                int pageSize = collectionListBean.getTotal() / 12;
                // Rounds the page count up at 12 items a page. A total of 25 gives 25 / 12 = 2
                // with remainder 1, so 3 pages; a total of 0 gives 0 pages.
                if (collectionListBean.getTotal() % 12 != 0) {
                    pageSize++;
                }

                // Only load-more requests are bounded: with 3 pages, asking for page 4 stops the
                // footer and shows a toast. This returns before setRequestSuccess, so
                // refreshComplete and dismissDialog are not called on this path.
                if (!isRefush && pageNo > pageSize) {
                    collectionListXrecyclerView.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (collectionListBean.getData().size() != 0) {
                    collectionListRvAdapter.setData(collectionListBean.getData(), isRefush);
                    collectionListRvAdapter.notifyDataSetChanged();

                    // Only a refresh scrolls back to the top; rows added by a load-more keep the
                    // current position.
                    if (isRefush) {
                        //刷新列表 回到顶部
                        collectionListXrecyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    // 显示 收藏这里没有数据
                    collectionListNoData.setVisibility(View.VISIBLE);
                    // An empty page is still handed to the adapter with the same isRefush flag
                    // while the no-data view is shown.
                    collectionListRvAdapter.setData(collectionListBean.getData(), isRefush);
                    collectionListRvAdapter.notifyDataSetChanged();
                }
            } else {
                // For a code other than 200, the server's msg is toasted and both placeholders
                // keep whatever visibility they had.
                Toast.makeText(mContext, collectionListBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.e("CollectionListModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("CollectionListModel", "Json解析错误");
        }
        // Reached after success, after a non-200 code or after a caught exception; only the
        // no-more-pages return skips it.
        setRequestSuccess(collectionListXrecyclerView);
    }

    /**
     * 请求成功 结束刷新和加载更多
     *
     * @param collectionListXrecyclerView
     */
    public void setRequestSuccess(XRecyclerView collectionListXrecyclerView) {
        // Both states are ended because either a pull-to-refresh or a load-more may have started
        // this request.
        collectionListXrecyclerView.refreshComplete();
        collectionListXrecyclerView.loadMoreComplete();
        dismissDialog();
    }

    /**
     * //无网络
     *
     * @param collectionListXrecyclerView
     */
    public void setRequestError(XRecyclerView collectionListXrecyclerView, LinearLayout collectionListNoData, LinearLayout collectionListNoNet) {
        collectionListXrecyclerView.refreshComplete();
        collectionListXrecyclerView.loadMoreComplete();
        dismissDialog();
        // Hides the no-data view so that only the no-network placeholder shows after a failed
        // request.
        collectionListNoData.setVisibility(View.GONE);
        collectionListNoNet.setVisibility(View.VISIBLE);
    }

    /**
     * 设置RecyclerView的点击事件
     *
     * @param collectionListRvAdspter
     * @param mContext
     */
    public void rvItemOnclick(CollectionListRvAdapter collectionListRvAdspter, Context mContext) {
        collectionListRvAdspter.setOnItemClickListener(new CollectionListRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<CollectionListBean.DataBean> mDatas) {
                //跳转到收藏详情
                Bundle bundle = new Bundle();
                // Each tap passes the tapped item's industry type, notice type and data guid to
                // CollectionNoticeActivity under these keys.
                bundle.putInt("industryCode", mDatas.get(position).getIndustry_type());
                bundle.putInt("typeCode", mDatas.get(position).getNoticetype());
                bundle.putString("listGuid", mDatas.get(position).getData_guid());
                ActivityUtil.goNextActivity(mContext, CollectionNoticeActivity.class, bundle);
            }
        });
    }

    public void showDialog(Activity activity) {
        // Each call creates a new dialog and replaces the field, so dismissDialog reaches only the
        // most recent one.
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
