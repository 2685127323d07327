/*
 * Backs the all-items politics list screen: it sends requests through HttpUtil, sets up the
 * XRecyclerView, and turns each JSON response into adapter updates and empty-state or no-network
 * panels. The caller is expected to call setRequestSuccess or setRequestError when each request
 * ends. Those two methods stop the refresh and load-more spinners and close the loading dialog
 * that showDialog opened. showDialog and dismissDialog share a single dialog field.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.PoliticsFragmentAllBean;
import com.dranemex.ynggfw.ui.activity.PoliticsAllNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.PoliticsFragmentAllRvAdapter;
import com.dranemex.ynggfw.ui.fragment.PoliticsFragmentAll;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

public class PoliticsFragmentAllModel {

    /**
     * Http请求数据
     *
     */
    public void getDataFromServer(String ipStr, String url, HashMap<String, String> hashMap, HttpObserver httpObserver) {
        // 使用接口方式获取数据
        HttpUtil.postRequestData(ipStr, url, hashMap, httpObserver);
    }

    /**
     * 初始化RecyclerView部分设置
     *
     * @param mPoliticsFragmentAll
     * @param context
     * @param mRecyclerView
     * @param mView
     */
    public void setRecyclerView(PoliticsFragmentAll mPoliticsFragmentAll, Context context, XRecyclerView mRecyclerView, View mView) {
        // 初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The list scrolls vertically; the divider is added next, before the manager is set.
        manager.setOrientation(OrientationHelper.VERTICAL);

        // 添加分割线decoration
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL));

        mRecyclerView.setLayoutManager(manager);
        // The fragment itself is the loading listener, so pull-to-refresh and load-more callbacks
        // go back to PoliticsFragmentAll, which sends the next request.
        mRecyclerView.setLoadingListener(mPoliticsFragmentAll);

        // 头部
        LayoutInflater inflater = LayoutInflater.from(context);
        // The content view is passed only as the parent for layout parameters; attachToRoot is
        // false, so the header is attached only by addHeaderView below.
        View header = inflater.inflate(R.layout.recyclerview_header, mView.findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(header);
    }

    /**
     * RecyclerView的子项点击事件
     *
     * @param adapter
     * @param context
     */
    public void rvItemOnclick(PoliticsFragmentAllRvAdapter adapter, Context context, int flow) {
        // 设置RecyclerView的子控件点击事件
        adapter.setOnItemClickListener(new PoliticsFragmentAllRvAdapter.OnItemClickListener() {
            // flow is captured by this anonymous listener and read on every click, so one adapter
            // keeps the mode it was given here.
            @Override
            public void onItemClick(View view, int position, List<PoliticsFragmentAllBean.DataBean> data) {
                // Items of type 6 are not opened on the device; only a toast is shown.
                if (flow == 6) {
                    Toast.makeText(context, "请在PC端下载查看", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", flow);
                    // The clicked item's guid and the flow value travel in the Bundle, so the
                    // notice screen knows which record to load and in which mode.
                    bundle.putString("listGuid", data.get(position).getGuid());
                    ActivityUtil.goNextActivity(context, PoliticsAllNoticeActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 处理数据
     *
     * @param response
     * @param context
     * @param adapter
     * @param mIsRefreshing
     * @param mRecyclerView
     * @param mPageNum
     */
    public void handleData(String response, Context context, PoliticsFragmentAllRvAdapter adapter, boolean mIsRefreshing, XRecyclerView mRecyclerView, int mPageNum, LinearLayout llNoData, LinearLayout llNoNet) {
        // 解析Json
        try {
            // Any exception here or below, including a null bean or null data list, goes to the
            // catch block, and setRequestSuccess still runs afterwards.
            PoliticsFragmentAllBean politicsFragmentAllBean = JsonUtil.json2Bean(response, PoliticsFragmentAllBean.class);

            if (politicsFragmentAllBean.getCode() == 200) {                                             // 判断返回数据是否正确
                llNoData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.GONE);
                // 这里加一个判断是否有更多数据
                int totalPage = politicsFragmentAllBean.getTotal() / 12;
                if (politicsFragmentAllBean.getTotal() % 12 != 0) {
                    totalPage = totalPage + 1;
                }

                // This applies only to load-more. With 3 pages, a request for page 4 shows the
                // toast and returns here, so only loadMoreComplete is called on this path. A
                // refresh skips the check, even when the total is 0 and totalPage is 0.
                if (!mIsRefreshing && mPageNum > totalPage) {
                    mRecyclerView.loadMoreComplete();
                    Toast.makeText(context, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both branches pass the list and the refresh flag to the adapter the same way.
                // The empty branch also reveals the no-data panel.
                if (politicsFragmentAllBean.getData().size() != 0) {
                    // 添加数据
                    adapter.setData(politicsFragmentAllBean.getData(), mIsRefreshing);
                    // 刷新Rv
                    adapter.notifyDataSetChanged();
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    // 添加数据
                    adapter.setData(politicsFragmentAllBean.getData(), mIsRefreshing);
                    // 刷新Rv
                    adapter.notifyDataSetChanged();
                }

            } else {
                // When the code is not 200, the server's message is shown, and the list and panels
                // stay as they were.
                Toast.makeText(context, politicsFragmentAllBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Log.e("PoliticsFmAllModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("PoliticsFmAllModel", "Json解析错误");
        }
        setRequestSuccess(mRecyclerView);
    }

    /**
     * Holds the dialog from the most recent showDialog call. A second showDialog replaces the
     * reference, so dismissDialog closes only the newest dialog.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    /**
     * 显示加载对话框
     */
    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    /**
     * 隐藏对话框
     */

    public void dismissDialog() {
        // The null check lets this run before any dialog was shown, for example from
        // setRequestSuccess.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }

    /**
     * 数据请求成功后的统一设置
     */
    public void setRequestSuccess(XRecyclerView mRecyclerView) {
        // Both spinners are stopped whichever kind of request finished, so the caller does not
        // need to track whether it was a refresh or a load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        dismissDialog();
    }

    /**
     * 数据请求失败的的统一设置
     */
    public void setRequestError(XRecyclerView mRecyclerView, LinearLayout llNoData, LinearLayout llNoNet) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        dismissDialog();

        llNoData.setVisibility(View.GONE);
        // A failed request hides the no-data panel and shows only the no-network panel, so the two
        // panels never show at the same time after this call.
        llNoNet.setVisibility(View.VISIBLE);
    }

}
