/*
 * Drives the search screen: it sends requests, turns the JSON replies into pages of a
 * TransactionRvAdapter list, and builds the four filter dropdowns. Requests go out through
 * getDataFromServer, and the reply comes back through an HttpObserver. A reply is fed to
 * handleData, which fills the list and then calls setRequestSuccess. A failed request goes to
 * setRequestError instead. setRecyclerView casts the context to XRecyclerView.LoadingListener, so
 * that context must also implement it. Each dropdown shows under a given layout, reports the
 * picked index through a SearchView callback and writes the picked label into a TextView. The
 * loading dialog field is the only shared state: showDialog sets it, and the success and error
 * paths dismiss it.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.TransactionBean;
import com.dranemex.ynggfw.presenter.mvpview.SearchView;
import com.dranemex.ynggfw.ui.activity.ListAllNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.TransactionPwRvAdapter;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description：搜索页面
 */
public class SearchModel {
    //配置进度对话框
    private RxDialogShapeLoading rxDialogShapeLoading;

    //请求数据
    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> map, HttpObserver httpObserver) {
        // Only forwards to HttpUtil, so nothing is returned here; the reply or the failure reaches
        // the caller through httpObserver.
        HttpUtil.postRequestData(url, linkUrl, map, httpObserver);
    }

    //配置recyclerView
    public void setRecyclerView(Context mContext, XRecyclerView recyclerView) {
        //第一步、给RecyclerView设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置LinearLayoutManager方向，默认垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView的分割线
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //给RecyclerView设置监听器
        recyclerView.setLoadingListener((XRecyclerView.LoadingListener) mContext);
    }

    //给RV设置item的点击的监听
    public void rvItemOnclick(TransactionRvAdapter adapter, final Context mContext, final int industryCode, final int typeCode) {
        // industryCode and typeCode are captured when this method runs. Every later click sends
        // those same values, not ones picked in the filters afterwards.
        adapter.setOnItemClickListener(new TransactionRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<TransactionBean.DataBean> mData) {
                Bundle bundle = new Bundle();
                bundle.putInt("industryCode", industryCode);
                bundle.putInt("typeCode", typeCode);
                // The guid comes from the clicked row of the list the adapter hands to the
                // callback, so position must index that same list.
                bundle.putString("listGuid", mData.get(position).getGuid());
                // The three values travel as a Bundle to ListAllNoticeActivity, under the keys set
                // above.
                ActivityUtil.goNextActivity(mContext, ListAllNoticeActivity.class, bundle);
            }
        });
    }

    /**
     * 处理请求回来的数据
     * value:请求回来的数据
     * mContext：上下文
     * adapter：TransactionRvAdapter
     * reFresh：是否刷新 刷新为true，加载为false
     * recyclerView：RV
     * pageNo：页码
     */
    public void handleData(String value, Context mContext, TransactionRvAdapter adapter, boolean reFresh, XRecyclerView recyclerView,
                           int pageNo, LinearLayout llNoData, LinearLayout llNoNet) {
        // Any exception in this block, such as bad JSON, a null bean or a null data list, is only
        // logged. Control then falls through to setRequestSuccess, so the refresh spinner and the
        // dialog still stop.
        try {
            //防止列表没有数据时空指针异常
            TransactionBean bean = JsonUtil.json2Bean(value, TransactionBean.class);//JsonUtil为自己封装的Json工具类
            // For any code but 200, only the server's message is shown. The list and both error
            // layouts are left as they were.
            if (bean.getCode() == 200) {
                //如果之前列表没有数据，现在有数据了，要隐藏错误布局
                llNoData.setVisibility(View.GONE);
                // Both error layouts are hidden before the page check, so they stay hidden even
                // when a load-more request turns out to be past the end.
                llNoNet.setVisibility(View.GONE);
                //如果请求回来的数据总条数小于加载的页面所需要的条数就不再请求，12是自己设定的条数
                int totalPage = bean.getTotal() / 12;//总页数
                if (bean.getTotal() % 12 != 0) {
                    totalPage = totalPage + 1;
                }
                //如果总页数小于加载的页码就提示没有更多数据
                if (!reFresh && pageNo > totalPage) {
                    recyclerView.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getData().size() != 0) {
                    // The reFresh flag is passed on to the adapter, and the redraw follows. On a
                    // refresh the list then scrolls back to the first row.
                    adapter.setData(bean.getData(), reFresh);
                    adapter.notifyDataSetChanged();
                    if (reFresh) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    // An empty page shows the no-data layout, yet it still passes the empty list
                    // and the reFresh flag to the adapter and redraws.
                    llNoData.setVisibility(View.VISIBLE);
                    adapter.setData(bean.getData(), reFresh);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // This is logged for every reply that parsed, including replies whose code is not 200.
            Log.e("SearchModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("SearchModel", "Json解析错误");
        }
        //设置完数据回来，将布局重置，显示完成刷新的效果
        setRequestSuccess(recyclerView);
    }

    //设置二级地区的PopWindows,代码有待优化
    public void setSecondCity(Context mContext, RelativeLayout relativeLayout, TextView tvCity, SearchView searchView) {
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(mContext);
        // The width matches the parent and the height wraps its content, so the popup drops below
        // relativeLayout as a full-width panel.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //使一个PopupWindow显示的View
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_city, null);
        popupWindow.setContentView(view);
        // With a transparent background, outside touch and focus enabled, a tap outside or the
        // back key closes the popup. When that happens no callback fires, and the label and the
        // code keep their old values.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //PopupWindow在依附的控件下面显示
        popupWindow.showAsDropDown(relativeLayout);

        //控件的初始化和设置
        XRecyclerView mRecyclerView = view.findViewById(R.id.transaction_pwCity_xRecyclerView);
        //第一步、给RecyclerView设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置LinearLayoutManager方向，默认垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView的分割线
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is turned off because this list is fixed and is never reloaded.
        mRecyclerView.setPullRefreshEnabled(false);
        //创建适配器加设置适配器
        final TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        //给适配器准备数据
        List<String> mData = new ArrayList<>();
        // The eighteen entries are fixed, and each entry's position is the code sent on click, so
        // reordering them changes the codes reported.
        mData.add("全省");
        mData.add("省本级");
        mData.add("昆明市");
        mData.add("曲靖市");
        mData.add("玉溪市");
        mData.add("保山市");
        mData.add("昭通市");
        mData.add("丽江市");
        mData.add("普洱市");
        mData.add("临沧市");
        mData.add("德宏州");
        mData.add("怒江州");
        mData.add("迪庆州");
        mData.add("大理州");
        mData.add("楚雄州");
        mData.add("红河州");
        mData.add("文山州");
        mData.add("西双版纳");
        adapter.setData(mData, true);
        adapter.notifyDataSetChanged();
        //给适配器添加item点击的监听
        adapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mData) {
                // The 0-based position is passed on unchanged, so the first entry reports 0. The
                // industry and type popups add 1 instead.
                searchView.onBackCityCode(position);
                tvCity.setText(mData.get(position));
                // The popup closes only after the callback and the label update, so both are done
                // before it goes away.
                popupWindow.dismiss();
            }
        });
    }

    //设置二级行业的PopWindows,代码有待优化
    public void setIndustry(Context mContext, RelativeLayout relativeLayout, TextView tvTrade, final TextView tvType, SearchView searchView) {
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //使一个PopupWindow显示的View
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_industry, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //PopupWindow在依附的控件下面显示
        popupWindow.showAsDropDown(relativeLayout);

        //控件的初始化和设置
        RecyclerView mRecyclerView = view.findViewById(R.id.transaction_pwIndustry_xRecyclerView);
        //第一步、给RecyclerView设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置LinearLayoutManager方向，默认垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView的分割线
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //创建适配器加设置适配器
        final TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        //给适配器准备数据
        List<String> mData = new ArrayList<>();
        // The click handler adds 1 to each position, so these seven entries report industry codes
        // 1 to 7 in this order.
        mData.add("工程建设");
        mData.add("政府采购");
        mData.add("土地使用权");
        mData.add("采矿权出让");
        mData.add("探矿权出让");
        mData.add("实物资产交易");
        mData.add("股权交易");
        adapter.setData(mData, true);
        adapter.notifyDataSetChanged();
        //给适配器添加item点击的监听
        adapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mData) {
                // The code is sent before the labels change, so the SearchView gets the new
                // industry even though the type label is reset after it.
                searchView.onBackIndustryCode(position + 1);//按顺序
                tvTrade.setText(mData.get(position));
                popupWindow.dismiss();
                //当行业改变后，公示类型也修改回默认值
                if ("工程建设".equals(tvTrade.getText().toString())) {
                    tvType.setText("招标公告");
                } else if ("政府采购".equals(tvTrade.getText().toString())) {
                    tvType.setText("招标公告");
                } else if ("土地使用权".equals(tvTrade.getText().toString())) {
                    tvType.setText("成交行为");
                } else if ("采矿权出让".equals(tvTrade.getText().toString())) {
                    tvType.setText("出让公告");
                } else if ("探矿权出让".equals(tvTrade.getText().toString())) {
                    tvType.setText("出让公告");
                } else if ("实物资产交易".equals(tvTrade.getText().toString())) {
                    tvType.setText("挂牌公告");
                } else if ("股权交易".equals(tvTrade.getText().toString())) {
                    tvType.setText("挂牌公告");
                }
            }
        });
    }

    //设置公示类型的PopWindows,代码有待优化
    public void setType(final Context mContext, RelativeLayout relativeLayout, TextView trade, TextView tvType, final SearchView searchView) {
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //使一个PopupWindow显示的View
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_type, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //PopupWindow在依附的控件下面显示
        popupWindow.showAsDropDown(relativeLayout);

        //控件的初始化和设置
        RecyclerView mRecyclerView = view.findViewById(R.id.transaction_pwType_xRecyclerView);
        //第一步、给RecyclerView设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置LinearLayoutManager方向，默认垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView的分割线
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //创建适配器加设置适配器
        final TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        //给适配器准备数据，按当前行业选择公示类型
        List<String> mData = new ArrayList<>();
        // The type list is chosen by the current text of the industry label. That text must equal
        // one of the seven labels that setIndustry writes. Any other text leaves the list empty,
        // so the popup shows no rows.
        if ("工程建设".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("招标公告");
            mData.add("更正事项");
            mData.add("中标公告");
            mData.add("评标报告");
            mData.add("招标异常");
        } else if ("政府采购".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("招标公告");
            mData.add("更正事项");
            mData.add("中标公告");
            mData.add("评标报告");
            mData.add("招标异常");
        } else if ("土地使用权".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("成交行为");
            mData.add("成交宗地");
        } else if ("采矿权出让".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("出让公告");
            mData.add("结果公示");
        } else if ("探矿权出让".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("出让公告");
            mData.add("结果公示");
        } else if ("实物资产交易".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("挂牌公告");
            mData.add("交易结果");
        } else if ("股权交易".equals(trade.getText().toString())) {
            mData.clear();
            mData.add("挂牌公告");
            mData.add("交易结果");
        }
        // The list is handed over after the popup is already showing, so the redraw below is what
        // fills it.
        adapter.setData(mData, true);
        adapter.notifyDataSetChanged();
        //给适配器添加item点击的监听
        adapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mData) {
                // Type codes are 1-based within the list now shown. The same code therefore means
                // different types under different industries: code 2 is the second entry of
                // whichever list is open.
                searchView.onBackTypeCode(position + 1);//按顺序
                tvType.setText(mData.get(position));
                popupWindow.dismiss();
            }
        });
    }

    //设置信息发布时间的PopWindows,代码有待优化
    public void setDate(final Context mContext, RelativeLayout relativeLayout, final TextView tvDate, final SearchView searchView) {
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //使一个PopupWindow显示的View
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_date, null);
        // This popup uses a fixed layout with six clickable views instead of a list, so each
        // option is wired by its view id below.
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //PopupWindow在依附的控件下面显示
        popupWindow.showAsDropDown(relativeLayout);

        //设置六个点击的事件
        view.findViewById(R.id.fragment_transaction_pw_date_tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The six views report the fixed codes 0 to 5 in view-id order. Each one writes
                // its own label into tvDate and then closes the popup.
                searchView.onBackDateCode(0);
                tvDate.setText("不限");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.fragment_transaction_pw_date_tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onBackDateCode(1);
                tvDate.setText("一周");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.fragment_transaction_pw_date_tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onBackDateCode(2);
                tvDate.setText("一月");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.fragment_transaction_pw_date_tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onBackDateCode(3);
                tvDate.setText("三月");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.fragment_transaction_pw_date_tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onBackDateCode(4);
                tvDate.setText("半年");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.fragment_transaction_pw_date_tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onBackDateCode(5);
                tvDate.setText("一年");
                popupWindow.dismiss();
            }
        });
    }

    //显示进度对话框
    public void showDialog(Activity mActivity) {
        // Each call makes a new dialog and overwrites the field, so dismissDialog reaches only the
        // most recent one.
        rxDialogShapeLoading = new RxDialogShapeLoading(mActivity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        // The null check covers a reply that arrives before showDialog has ever been called.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }

    //请求结束隐藏刷新或者加载的控件
    public void setRequestSuccess(XRecyclerView xRecyclerView) {
        // Both are ended because the same reply may answer either a pull-to-refresh or a
        // load-more, and this method is not told which one is running.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        dismissDialog();
    }

    //错误之后的操作
    public void setRequestError(XRecyclerView xRecyclerView, LinearLayout llNoData, LinearLayout llNoNet) {
        // This does the same reset as setRequestSuccess. Then the no-network layout replaces the
        // no-data layout, so the two are never shown together.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        dismissDialog();
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }
}
