/*
 * Drives the transaction list screen for a fragment. It posts requests through HttpUtil, parses
 * the JSON reply into a TransactionBean, and feeds pages of 12 rows into a TransactionRvAdapter
 * shown in an XRecyclerView. Four drop-down popups let the user pick a region, industry, notice
 * type and date range. Each popup reports the choice as an integer code to a TransactionView and
 * writes its label into a TextView. One loading dialog is held in a field: showDialog opens it,
 * and setRequestSuccess or setRequestError close the refresh and load-more indicators and dismiss
 * it. The type popup builds its choices from the industry label's text, which setIndustry writes.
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
import com.dranemex.ynggfw.presenter.mvpview.TransactionView;
import com.dranemex.ynggfw.ui.activity.ListAllNoticeActivity;
import com.dranemex.ynggfw.ui.adapter.TransactionPwRvAdapter;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;
import com.dranemex.ynggfw.ui.fragment.TransactionFragment;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactionModel {

    /**
     * Holds the dialog most recently opened by showDialog; it stays null until the first call,
     * which dismissDialog checks for.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    /**
     * Hands the request straight to HttpUtil.postRequestData and returns nothing, so the result
     * reaches the caller only through the given observer.
     */
    public void getDataFromServer(final String url, String linkUrl, HashMap<String, String> map, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, map, httpObserver);
    }

    /**
     * Sets up a vertical list with divider lines and makes the fragment the loading listener, so
     * pull-to-refresh and load-more events go to the fragment.
     */
    public void setRecyclerView(TransactionFragment mTransactionFragment, Context mContext, XRecyclerView xRecyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);//可以让其横向或纵向显示
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        xRecyclerView.setLayoutManager(mLayoutManager);
        xRecyclerView.setLoadingListener(mTransactionFragment); //必须加上这句才能刷新
    }

    /**
     * Opens ListAllNoticeActivity for a tapped row, passing both filter codes and that row's guid
     * in a Bundle. The codes are final ints copied into the listener when it is set, so this must
     * be called again after the filters change for taps to carry the new codes.
     */
    public void rvItemOnclick(TransactionRvAdapter adapter, final Context mContext, final int industryCode, final int typeCode) {
        adapter.setOnItemClickListener(new TransactionRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<TransactionBean.DataBean> dataBeanList) {
                Bundle bundle = new Bundle();
                bundle.putInt("industryCode", industryCode);
                bundle.putInt("typeCode", typeCode);
                // position is used as an index into the list the adapter hands to the listener.
                bundle.putString("listGuid", dataBeanList.get(position).getGuid());
                ActivityUtil.goNextActivity(mContext, ListAllNoticeActivity.class, bundle);
            }
        });
    }


    /**
     * Parses one page of results and updates the list, the no-data panel and the network panel.
     * isRefresh is passed on to adapter.setData, and on refresh the list is also scrolled back to
     * the first row. Any exception while parsing or updating is caught and logged, and
     * setRequestSuccess still runs afterwards.
     */
    public void handleData(String result, Context mContext, TransactionRvAdapter adapter, boolean isRefresh, XRecyclerView xRecyclerView, int pageNo, LinearLayout nodata_ll, LinearLayout net_ll, int industryCode, int typeCode) {
        try {
            TransactionBean transactionBean = JsonUtil.json2Bean(result, TransactionBean.class);
            // Only code 200 counts as success; any other code shows the server's msg as a toast
            // and leaves the list as it was.
            if (transactionBean.getCode() == 200) {
                nodata_ll.setVisibility(View.GONE);
                net_ll.setVisibility(View.GONE);
                // Pages hold 12 rows, so the page count is total divided by 12, rounded up. A
                // total of 25 gives 2 with remainder 1, so 3 pages; a total of 24 gives exactly 2.
                int pageCount = transactionBean.getTotal() / 12;
                if (transactionBean.getTotal() % 12 != 0) {
                    pageCount++;
                }
                // On load more, a request past the last page stops here: with 3 pages, pageNo 4
                // shows the no-more toast. A total of 0 gives 0 pages, so even pageNo 1 ends here
                // on load more. The return skips setRequestSuccess below, so only the load-more
                // indicator is closed on this path.
                if (!isRefresh && pageNo > pageCount) {
                    xRecyclerView.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For a non-empty page, the adapter gets the rows and the current industry and
                // type codes, then redraws.
                if (transactionBean.getData().size() != 0) {
                    adapter.setData(transactionBean.getData(), isRefresh);
                    adapter.setType(industryCode, typeCode);
                    adapter.notifyDataSetChanged();
                    if (isRefresh) {
                        xRecyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    // For an empty page, the no-data panel is shown, but the empty list and codes
                    // still go to the adapter so it redraws.
                    nodata_ll.setVisibility(View.VISIBLE);
                    adapter.setData(transactionBean.getData(), isRefresh);
                    adapter.setType(industryCode, typeCode);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(mContext, transactionBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Logged for every reply that parsed, including ones whose code was not 200.
            Log.e("TransactionModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("TransactionModel", "Json解析错误");
        }
        // Reached after success, after a non-200 code and after a caught exception.
        setRequestSuccess(xRecyclerView);
    }


    /**
     * Shows a drop-down under sanjiaopop_rv listing a fixed set of 18 region labels. A tap reports
     * the row position as the city code, from 0 for the first label to 17 for the last. It then
     * writes that label into secondCity and closes the popup. The codes follow list order, so
     * inserting or reordering labels changes the code each region sends.
     */
    public void setSecondCity(final Context mContext, RelativeLayout sanjiaopop_rv, final TextView secondCity, final TransactionView transactionView) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_city, null);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background, together with the outside-touchable and focusable settings,
        // lets a tap outside the popup or the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(sanjiaopop_rv);
        XRecyclerView recyclerView = layout.findViewById(R.id.transaction_pwCity_xRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);//可以让其横向或纵向显示
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh is turned off because this list is built locally and never reloads.
        recyclerView.setPullRefreshEnabled(false);
        TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        list.add("全省");
        list.add("省本级");
        list.add("昆明市");
        list.add("曲靖市");
        list.add("玉溪市");
        list.add("保山市");
        list.add("昭通市");
        list.add("丽江市");
        list.add("普洱市");
        list.add("临沧市");
        list.add("德宏州");
        list.add("怒江州");
        list.add("迪庆州");
        list.add("大理州");
        list.add("楚雄州");
        list.add("红河州");
        list.add("文山州");
        list.add("西双版纳");
        adapter.setData(list, true);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> list) {
                transactionView.onBackCityCode(position);
                secondCity.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Shows a drop-down of 7 industry labels. A tap reports position + 1 as the industry code, so
     * codes run from 1 to 7 rather than from 0. It also sets the industry label and resets the
     * type label to the first type that setType lists for that industry. No type code is sent from
     * here.
     */
    public void setIndustry(final Context mContext, RelativeLayout sanjiaopop_rv, final TextView industry, final TextView type, final TransactionView transactionView) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_industry, null);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(sanjiaopop_rv);
        RecyclerView recyclerView = layout.findViewById(R.id.transaction_pwIndustry_xRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);//可以让其横向或纵向显示
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerView.setLayoutManager(mLayoutManager);
        TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        list.add("工程建设");
        list.add("政府采购");
        list.add("土地使用权");
        list.add("采矿权出让");
        list.add("探矿权出让");
        list.add("实物资产交易");
        list.add("股权交易");
        adapter.setData(list, true);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> list) {
                transactionView.onBackIndustryCode(position + 1);
                industry.setText(list.get(position));
                popupWindow.dismiss();
                // The chain reads back the label just set, so each string here must match its list
                // entry exactly. For example, tapping the second row sends code 2 and sets the
                // type label to that industry's first type.
                if ("工程建设".equals(industry.getText().toString())) {
                    type.setText("招标公告");
                } else if ("政府采购".equals(industry.getText().toString())) {
                    type.setText("采购公告");
                } else if ("土地使用权".equals(industry.getText().toString())) {
                    type.setText("成交行为");
                } else if ("采矿权出让".equals(industry.getText().toString())) {
                    type.setText("出让公告");
                } else if ("探矿权出让".equals(industry.getText().toString())) {
                    type.setText("出让公告");
                } else if ("实物资产交易".equals(industry.getText().toString())) {
                    type.setText("挂牌公告");
                } else if ("股权交易".equals(industry.getText().toString())) {
                    type.setText("挂牌公告");
                }
            }
        });
    }

    /**
     * Shows a drop-down of notice types chosen by the current text of the industry label. If that
     * text matches none of the seven industries, the list stays empty and the popup shows no rows.
     * A tap sends position + 1 as the type code, so the first type of any industry is code 1, and
     * writes the label into type.
     */
    public void setType(Context mContext, RelativeLayout sanjiaopop_rv, final TextView industry, final TextView type, final TransactionView transactionView) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_type, null);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(sanjiaopop_rv);
        final RecyclerView recyclerView = layout.findViewById(R.id.transaction_pwType_xRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);//可以让其横向或纵向显示
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        recyclerView.setLayoutManager(mLayoutManager);
        TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        // The first entry of each branch is the label that setIndustry writes into type, so the
        // two chains must stay in step.
        if ("工程建设".equals(industry.getText().toString())) {
            list.clear();
            list.add("招标公告");
            list.add("更正事项");
            list.add("中标结果");
            list.add("评标结果");
            list.add("招标异常");
        } else if ("政府采购".equals(industry.getText().toString())) {
            list.clear();
            list.add("采购公告");
            list.add("更正事项");
            list.add("中标结果");
            list.add("开标记录");
            list.add("异常公告");
        } else if ("土地使用权".equals(industry.getText().toString())) {
            list.clear();
            list.add("成交行为");
            list.add("成交宗地");
        } else if ("采矿权出让".equals(industry.getText().toString())) {
            list.clear();
            list.add("出让公告");
            list.add("结果公示");
        } else if ("探矿权出让".equals(industry.getText().toString())) {
            list.clear();
            list.add("出让公告");
            list.add("结果公示");
        } else if ("实物资产交易".equals(industry.getText().toString())) {
            list.clear();
            list.add("挂牌公告");
            list.add("交易结果");
        } else if ("股权交易".equals(industry.getText().toString())) {
            list.clear();
            list.add("挂牌公告");
            list.add("交易结果");
        }
        adapter.setData(list, true);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> list) {
                transactionView.onBackTypeCode(position + 1);
                type.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows a drop-down of six date-range text views from the layout. Each view sends its own
     * fixed code, 0 for the first through 5 for the sixth, sets its label in txDate and closes the
     * popup.
     */
    public void setDate(Context mContext, RelativeLayout sanjiaopop_rv, final TextView txDate, final TransactionView transactionView) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_date, null);
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(sanjiaopop_rv);

        layout.findViewById(R.id.fragment_transaction_pw_date_tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionView.onBackDateCode(0);
                txDate.setText("不限");
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.fragment_transaction_pw_date_tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionView.onBackDateCode(1);
                txDate.setText("一周");
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.fragment_transaction_pw_date_tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionView.onBackDateCode(2);
                txDate.setText("一月");
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.fragment_transaction_pw_date_tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionView.onBackDateCode(3);
                txDate.setText("三月");
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.fragment_transaction_pw_date_tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionView.onBackDateCode(4);
                txDate.setText("半年");
                popupWindow.dismiss();
            }
        });

        layout.findViewById(R.id.fragment_transaction_pw_date_tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionView.onBackDateCode(5);
                txDate.setText("一年");
                popupWindow.dismiss();
            }
        });

    }


    /**
     * Each call creates a new dialog and overwrites the field, so only the latest one can later be
     * dismissed through dismissDialog.
     */
    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    /**
     * Does nothing if showDialog has never run.
     */
    public void dismissDialog() {
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }


    /**
     * Closes both the pull-to-refresh and the load-more indicators, because either kind of request
     * can end here, then dismisses the loading dialog.
     */
    public void setRequestSuccess(XRecyclerView xRecyclerView) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        dismissDialog();
    }

    /**
     * Does the same closing steps as setRequestSuccess, then swaps the no-data panel for the
     * network-error panel so only the error panel is visible.
     */
    public void setRequestError(XRecyclerView xRecyclerView, LinearLayout nodata_ll, LinearLayout net_ll) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        dismissDialog();
        nodata_ll.setVisibility(View.GONE);
        net_ll.setVisibility(View.VISIBLE);
    }
}
