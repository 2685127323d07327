/*
 * Drives a paged list screen of notices and its filter pickers. getDataFromServer posts the
 * request through HttpUtil, and the caller's HttpObserver gets the reply. On success the caller
 * feeds the JSON to handleData, which binds it to a TransactionRvAdapter and resets the
 * XRecyclerView through setRequestSuccess. On failure the caller uses setRequestError. The popup
 * methods (city, industry, type, date) each build a throwaway PopupWindow list and report the
 * chosen position as a code to a ListAllView. setCity and setIndustryType turn stored codes back
 * into labels. The only shared state is the loading dialog, which showDialog creates and
 * dismissDialog closes.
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
import com.dranemex.ynggfw.presenter.mvpview.ListAllView;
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
 * Holds no data between requests apart from the loading dialog, so one instance can serve a whole
 * screen. Every view and callback it touches is passed in per call.
 */
public class ListAllModel {

    /**
     * The dialog from the latest showDialog call. Each call replaces it, so dismissDialog closes
     * only the most recent one. It stays null until showDialog runs.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    //从服务器获取数据
    public void getDataFromServer(String url,String urlSuffix, HashMap<String, String> paramsMap,HttpObserver httpObserver){

            // The URL, the URL suffix and the params are passed through unchanged. The result
            // arrives through httpObserver.
            HttpUtil.postRequestData(url, urlSuffix, paramsMap, httpObserver);

    }

    //设置RecyclerView状态单行垂直
    public void setRecyclerView(Context mContext, XRecyclerView rvList){
        // Same vertical single-column setup that the popup lists below repeat for their own
        // RecyclerViews.
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A HORIZONTAL divider on a VERTICAL list draws a line between stacked rows.
        rvList.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        rvList.setLayoutManager(manager);
        // The Context is cast to XRecyclerView.LoadingListener, so only a context that implements
        // it may be passed. Any other context throws ClassCastException here. Pull-to-refresh and
        // load-more events then go to that context.
        rvList.setLoadingListener((XRecyclerView.LoadingListener) mContext);
    }

    //item点击事件处理
    public void rvItemOnclick(TransactionRvAdapter rvAdapter, final Context mContext, final int industryCode, final int typeCode){
        // industryCode and typeCode are captured as final values when the listener is set. If the
        // screen's filter changes, this method must be called again, or taps will carry the old
        // codes.
        rvAdapter.setOnItemClickListener(new TransactionRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<TransactionBean.DataBean> mList) {
                Bundle bundle = new Bundle();
                bundle.putInt("industryCode",industryCode);
                bundle.putInt("typeCode",typeCode);
                // The position indexes the list the adapter hands back. The guid of that row
                // identifies which notice the next screen opens.
                bundle.putString("listGuid",mList.get(position).getGuid());
                ActivityUtil.goNextActivity(mContext,ListAllNoticeActivity.class,bundle);
            }
        });
    }

    //处理Json数据
    public void handleData(String json, Context mContext,TransactionRvAdapter rvAdapter,boolean isRefresh,XRecyclerView rvList,int actualPageNum,LinearLayout ll_no_data,LinearLayout ll_no_net,int industryCode,int typeCode){
        try {
            // Any failure, such as malformed JSON, a null bean or null data, is caught below and
            // only logged. Execution then still reaches setRequestSuccess, so the list stops its
            // refresh or load-more spinner either way.
            TransactionBean bean = JsonUtil.json2Bean(json, TransactionBean.class);
            if (bean.getCode()==200){
                ll_no_data.setVisibility(View.GONE);
                ll_no_net.setVisibility(View.GONE);

                // Pages hold 12 items, and this rounds the page count up. For example, total 25
                // gives temp 2 and remainder 1, so 3 pages. Total 24 gives exactly 2, and total 0
                // gives 0.
                int temp = bean.getTotal()/12;
                int actualPage = bean.getTotal()%12==0?temp:temp+1;//计算出实际页数
                // A refresh is always applied. A load-more is applied only while the requested
                // page is within the page count. With total 25 (3 pages), a request for page 4
                // falls to the "no more" branch.
                if (isRefresh || actualPageNum <= actualPage) {
                    // Non-empty data: adapter gets the rows plus the current industry/type codes,
                    // then redraws.
                    if (bean.getData().size() != 0) {
                        rvAdapter.setData(bean.getData(), isRefresh);
                        //保存当前页面类型
                        rvAdapter.setType(industryCode,typeCode);
                        rvAdapter.notifyDataSetChanged();
                        if (isRefresh) {
                            // Only after a refresh does the list jump back to the top. Loaded-more
                            // pages keep the current scroll position.
                            rvList.smoothScrollToPosition(0);
                        }
                    } else {
                        // An empty page shows the no-data view. The empty list still goes through
                        // setData with the same isRefresh flag, so the adapter gets the same
                        // update path as a non-empty page.
                        ll_no_data.setVisibility(View.VISIBLE);
                        rvAdapter.setData(bean.getData(), isRefresh);
                        //保存当前页面类型
                        rvAdapter.setType(industryCode,typeCode);
                        rvAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Past the last page, load-more is ended here directly. The return below skips
                    // the success log and setRequestSuccess.
                    rvList.loadMoreComplete();
                    Toast.makeText(mContext, "没有更多啦", Toast.LENGTH_SHORT).show();
                    return;
                }
            }else {
                // A non-200 code only shows the server's message. The no-data and no-net views are
                // left as they were, and the method still falls through to setRequestSuccess.
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            Log.e("ListAllModel", "Json解析成功");
        } catch (Exception e) {
            // Only a log line is written. The user sees no message for a parse failure.
            Log.e("ListAllModel", "Json解析错误");
        }

        //请求后相关恢复
        setRequestSuccess(rvList);
    }

    //弹出市州选择列表
    public void setSecondCity(final Context mContext, RelativeLayout rl_first_parent, final TextView city, final ListAllView parentViewCallBack){
        // Shows a dropdown of fixed region names. Tapping one updates the label, reports the
        // position as the region code and closes the popup.
        final PopupWindow pw_city = new PopupWindow(mContext);
        pw_city.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw_city.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_city = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_city, null);
        pw_city.setContentView(view_city);
        // Setting a background drawable, together with outside-touchable and focusable, lets a tap
        // outside the window or the back key close it.
        pw_city.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_city.setOutsideTouchable(true);
        pw_city.setFocusable(true);
        // Anchored directly under rl_first_parent, spanning full width.
        pw_city.showAsDropDown(rl_first_parent);

        XRecyclerView rcv_city = view_city.findViewById(R.id.transaction_pwCity_xRecyclerView);
        //设置RecyclerView样式为单行垂直
        final LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_city.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));//线条
        rcv_city.setLayoutManager(manager2);
        // The region list is fixed, so pull-to-refresh is switched off.
        rcv_city.setPullRefreshEnabled(false);
        //给RecyclerView设置适配器
        final TransactionPwRvAdapter mAdapter = new TransactionPwRvAdapter(mContext);
        rcv_city.setAdapter(mAdapter);
        List<String> mList_city = new ArrayList<>();
        // The order here is the code order. Position 0 is 全省, and each position matches the
        // three-digit codes in setCity: 昆明市 at position 2 matches "002".
        mList_city.add("全省");
        mList_city.add("省本级");
        mList_city.add("昆明市");
        mList_city.add("曲靖市");
        mList_city.add("玉溪市");
        mList_city.add("保山市");
        mList_city.add("昭通市");
        mList_city.add("丽江市");
        mList_city.add("普洱市");
        mList_city.add("临沧市");
        mList_city.add("德宏州");
        mList_city.add("怒江州");
        mList_city.add("迪庆州");
        mList_city.add("大理州");
        mList_city.add("楚雄州");
        mList_city.add("红河州");
        mList_city.add("文山州");
        mList_city.add("西双版纳");
        mAdapter.setData(mList_city, true);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mList) {
                // The position is sent unchanged, so the region code is zero-based. The label
                // comes from the same list, so text and code always agree.
                parentViewCallBack.onBackCityCode(position);
                city.setText(mList.get(position));
                pw_city.dismiss();
            }
        });
    }

    //弹出行业选择列表，并设置该行业的默认类型
    public void setIndustry(final Context mContext, RelativeLayout rl_first_parent, final TextView industry, final TextView type, final ListAllView parentViewCallBack){
        // Industry picker. It sends a one-based industry code and resets the type label to that
        // industry's first type.
        final PopupWindow pw_industry = new PopupWindow(mContext);
        pw_industry.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw_industry.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_industry = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_industry, null);
        pw_industry.setContentView(view_industry);
        pw_industry.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_industry.setOutsideTouchable(true);
        pw_industry.setFocusable(true);
        pw_industry.showAsDropDown(rl_first_parent);

        RecyclerView rcv_industry = view_industry.findViewById(R.id.transaction_pwIndustry_xRecyclerView);
        //设置RecyclerView样式为单行垂直
        final LinearLayoutManager manager3 = new LinearLayoutManager(mContext);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_industry.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));//线条
        rcv_industry.setLayoutManager(manager3);
        //给RecyclerView设置适配器
        final TransactionPwRvAdapter mAdapter = new TransactionPwRvAdapter(mContext);
        rcv_industry.setAdapter(mAdapter);
        List<String> mList_industry = new ArrayList<>();
        // The order fixes the industry codes 1 to 7, which match the first argument in
        // setIndustryType: 工程建设 is 1 and 股权交易 is 7.
        mList_industry.add("工程建设");
        mList_industry.add("政府采购");
        mList_industry.add("土地使用权");
        mList_industry.add("采矿权出让");
        mList_industry.add("探矿权出让");
        mList_industry.add("实物资产交易");
        mList_industry.add("股权交易");
        mAdapter.setData(mList_industry, true);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mList) {
                // The +1 makes the code one-based. For example, 政府采购 at position 1 sends 2.
                parentViewCallBack.onBackIndustryCode(position+1);
                industry.setText(mList.get(position));
                pw_industry.dismiss();

                // The type label is reset to entry 0 of the list that setType builds for this
                // industry. Only the text changes here; onBackTypeCode is not called.
                if ("工程建设".equals(industry.getText().toString())){
                    type.setText("招标公告");
                }else if ("政府采购".equals(industry.getText().toString())){
                    type.setText("采购公告");
                }else if ("土地使用权".equals(industry.getText().toString())){
                    type.setText("成交行为");
                }else if ("采矿权出让".equals(industry.getText().toString())){
                    type.setText("出让公告");
                }else if ("探矿权出让".equals(industry.getText().toString())){
                    type.setText("出让公告");
                }else if ("实物资产交易".equals(industry.getText().toString())){
                    type.setText("挂牌公告");
                }else if ("股权交易".equals(industry.getText().toString())){
                    type.setText("挂牌公告");
                }

            }
        });
    }

    //弹出当前行业的类型选择列表
    public void setType(final Context mContext, RelativeLayout rl_first_parent, final TextView industry, final TextView type, final ListAllView parentViewCallBack){
        // Type picker whose entries depend on the industry label currently shown. setIndustry must
        // have set a known label for the list to fill.
        final PopupWindow pw_type = new PopupWindow(mContext);
        pw_type.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw_type.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_type = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_type, null);
        pw_type.setContentView(view_type);
        pw_type.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_type.setOutsideTouchable(true);
        pw_type.setFocusable(true);
        pw_type.showAsDropDown(rl_first_parent);

        RecyclerView rcv_type = view_type.findViewById(R.id.transaction_pwType_xRecyclerView);
        //设置RecyclerView样式为单行垂直
        final LinearLayoutManager manager4 = new LinearLayoutManager(mContext);
        manager4.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_type.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));//线条
        rcv_type.setLayoutManager(manager4);
        //给RecyclerView设置适配器
        final TransactionPwRvAdapter mAdapter = new TransactionPwRvAdapter(mContext);
        rcv_type.setAdapter(mAdapter);
        List<String> mList_type = new ArrayList<>();
        // The chosen list follows the industry TextView's text. A label that matches no branch
        // leaves the list empty, so the popup shows nothing to pick.
        if ("工程建设".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("招标公告");
            mList_type.add("更正事项");
            mList_type.add("中标结果");
            mList_type.add("评标结果");
            mList_type.add("招标异常");
        }else if ("政府采购".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("采购公告");
            mList_type.add("更正事项");
            mList_type.add("中标结果");
            mList_type.add("开标记录");
            mList_type.add("异常公告");
        }else if ("土地使用权".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("成交行为");
            mList_type.add("成交宗地");
        }else if ("采矿权出让".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("出让公告");
            mList_type.add("结果公示");
        }else if ("探矿权出让".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("出让公告");
            mList_type.add("结果公示");
        }else if ("实物资产交易".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("挂牌公告");
            mList_type.add("交易结果");
        }else if ("股权交易".equals(industry.getText().toString())){
            mList_type.clear();
            mList_type.add("挂牌公告");
            mList_type.add("交易结果");
        }
        // true is the same flag setIndustry and setSecondCity pass when filling their lists from
        // scratch.
        mAdapter.setData(mList_type, true);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mList) {
                // Type codes are one-based within each industry and match the second argument in
                // setIndustryType. For example, 政府采购 with 开标记录 at position 3 sends 4, which is the
                // pair setIndustryType uses for code 114.
                parentViewCallBack.onBackTypeCode(position+1);
                type.setText(mList.get(position));
                pw_type.dismiss();
            }
        });
    }

    //弹出日期范围选择窗口
    public void setDate(Context mContext, RelativeLayout rl_first_parent, final TextView date, final ListAllView parentViewCallBack) {
        // Date-range picker. Six fixed TextViews in the layout each send a code from 0 to 5 and
        // close the popup.
        final PopupWindow pw_date = new PopupWindow(mContext);
        pw_date.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw_date.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_date = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_date, null);
        pw_date.setContentView(view_date);
        pw_date.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_date.setOutsideTouchable(true);
        pw_date.setFocusable(true);
        pw_date.showAsDropDown(rl_first_parent);

        // Codes run in the order 不限 0, 一周 1, 一月 2, 三月 3, 半年 4, 一年 5. The label written to the date
        // view is set alongside each code.
        TextView tv_all = view_date.findViewById(R.id.fragment_transaction_pw_date_tv1);//不限
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentViewCallBack.onBackDateCode(0);
                date.setText("不限");
                pw_date.dismiss();
            }
        });

        TextView tv_week = view_date.findViewById(R.id.fragment_transaction_pw_date_tv2);//一周
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentViewCallBack.onBackDateCode(1);
                date.setText("一周");
                pw_date.dismiss();
            }
        });

        TextView tv_mouth1 = view_date.findViewById(R.id.fragment_transaction_pw_date_tv3);//一个月
        tv_mouth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentViewCallBack.onBackDateCode(2);
                date.setText("一月");
                pw_date.dismiss();
            }
        });

        TextView tv_mouth3 = view_date.findViewById(R.id.fragment_transaction_pw_date_tv4);//三个月
        tv_mouth3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentViewCallBack.onBackDateCode(3);
                date.setText("三月");
                pw_date.dismiss();
            }
        });

        TextView tv_mouth6 = view_date.findViewById(R.id.fragment_transaction_pw_date_tv5);//六个月
        tv_mouth6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentViewCallBack.onBackDateCode(4);
                date.setText("半年");
                pw_date.dismiss();
            }
        });

        TextView tv_year = view_date.findViewById(R.id.fragment_transaction_pw_date_tv6);//一年
        tv_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentViewCallBack.onBackDateCode(5);
                date.setText("一年");
                pw_date.dismiss();
            }
        });
    }


    //根据市州编码设置名称 000全省，001省本级，002昆明市,003曲靖市,004玉溪市，005保山市，006昭通市，007丽江市，008普洱市，009临沧市，010德宏州，011怒江州，012迪庆州，013大理州，014楚雄州，015红河州，016文山州，017西双版纳
    public void setCity(String code, TextView city){
        // Only exact three-digit, zero-padded strings match, so "2" or null changes nothing. Codes
        // "000" to "017" follow the same order as the list in setSecondCity.
        if ("000".equals(code)){
            city.setText("全省");
        }else if ("001".equals(code)){
            city.setText("省本级");
        }else if ("002".equals(code)){
            city.setText("昆明市");
        }else if ("003".equals(code)){
            city.setText("曲靖市");
        }else if ("004".equals(code)){
            city.setText("玉溪市");
        }else if ("005".equals(code)){
            city.setText("保山市");
        }else if ("006".equals(code)){
            city.setText("昭通市");
        }else if ("007".equals(code)){
            city.setText("丽江市");
        }else if ("008".equals(code)){
            city.setText("普洱市");
        }else if ("009".equals(code)){
            city.setText("临沧市");
        }else if ("010".equals(code)){
            city.setText("德宏州");
        }else if ("011".equals(code)){
            city.setText("怒江州");
        }else if ("012".equals(code)){
            city.setText("迪庆州");
        }else if ("013".equals(code)){
            city.setText("大理州");
        }else if ("014".equals(code)){
            city.setText("楚雄州");
        }else if ("015".equals(code)){
            city.setText("红河州");
        }else if ("016".equals(code)){
            city.setText("文山州");
        }else if ("017".equals(code)){
            city.setText("西双版纳");
        }
    }

    //根据状态码设置行业和类型，并回传对应编码
    public void setIndustryType(int code, TextView industry, TextView type, ListAllView parentViewCallBack) {
        // Maps a combined code to labels and sends the (industry, type) pair, both one-based, to
        // the callback. The tens digit does not always give the industry: 131–132 map to industry
        // 4 and 133–134 to industry 5, while 141–142 map to 6 and 143–144 to 7. Any other code
        // changes no label and sends no callback.
        if (code == 101){
            industry.setText("工程建设");
            type.setText("招标公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(1,1);
        }else if (code == 102) {
            industry.setText("工程建设");
            type.setText("更正事项");
            parentViewCallBack.onBackIndustryCodeTypeCode(1,2);
        } else if (code == 103) {
            industry.setText("工程建设");
            type.setText("中标结果");
            parentViewCallBack.onBackIndustryCodeTypeCode(1,3);
        } else if (code == 104) {
            industry.setText("工程建设");
            type.setText("评标结果");
            parentViewCallBack.onBackIndustryCodeTypeCode(1,4);
        } else if (code == 105) {
            industry.setText("工程建设");
            type.setText("招标异常");
            parentViewCallBack.onBackIndustryCodeTypeCode(1,5);
        } else if (code == 111) {
            industry.setText("政府采购");
            type.setText("采购公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(2,1);
        } else if (code == 112) {
            industry.setText("政府采购");
            type.setText("更正事项");
            parentViewCallBack.onBackIndustryCodeTypeCode(2,2);
        } else if (code == 113) {
            industry.setText("政府采购");
            type.setText("中标结果");
            parentViewCallBack.onBackIndustryCodeTypeCode(2,3);
        } else if (code == 114) {
            industry.setText("政府采购");
            type.setText("开标记录");
            parentViewCallBack.onBackIndustryCodeTypeCode(2,4);
        } else if (code == 115) {
            industry.setText("政府采购");
            type.setText("异常公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(2,5);
        } else if (code == 121) {
            industry.setText("土地使用权");
            type.setText("成交行为");
            parentViewCallBack.onBackIndustryCodeTypeCode(3,1);
        } else if (code == 122) {
            industry.setText("土地使用权");
            type.setText("成交宗地");
            parentViewCallBack.onBackIndustryCodeTypeCode(3,2);
        } else if (code == 131) {
            industry.setText("采矿权出让");
            type.setText("出让公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(4,1);
        } else if (code == 132) {
            industry.setText("采矿权出让");
            type.setText("结果公示");
            parentViewCallBack.onBackIndustryCodeTypeCode(4,2);
        } else if (code == 133) {
            industry.setText("探矿权出让");
            type.setText("出让公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(5,1);
        } else if (code == 134) {
            industry.setText("探矿权出让");
            type.setText("结果公示");
            parentViewCallBack.onBackIndustryCodeTypeCode(5,2);
        } else if (code == 141) {
            industry.setText("实物资产交易");
            type.setText("挂牌公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(6,1);
        } else if (code == 142) {
            industry.setText("实物资产交易");
            type.setText("交易结果");
            parentViewCallBack.onBackIndustryCodeTypeCode(6,2);
        } else if (code == 143) {
            industry.setText("股权交易");
            type.setText("挂牌公告");
            parentViewCallBack.onBackIndustryCodeTypeCode(7,1);
        } else if (code == 144) {
            industry.setText("股权交易");
            type.setText("交易结果");
            parentViewCallBack.onBackIndustryCodeTypeCode(7,2);
        }
    }


    //显示进度条
    public void showDialog(Activity mContext){
        // A new dialog is built on every call and stored in the field, replacing the earlier
        // reference.
        rxDialogShapeLoading = new RxDialogShapeLoading(mContext);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    //关闭进度条
    public void dismissDialog(){
        // Makes dismissDialog a no-op when showDialog was never called.
        if (rxDialogShapeLoading!=null){
            rxDialogShapeLoading.dismiss();
        }
    }

    //请求成功恢复
    public void setRequestSuccess(XRecyclerView rvList){
        // Both refresh and load-more are ended, because the caller does not say which one started
        // the request.
        rvList.refreshComplete();
        rvList.loadMoreComplete();
        dismissDialog();
    }

    //请求失败恢复
    public void setRequestError(XRecyclerView rvList, LinearLayout ll_no_data, LinearLayout ll_no_net){
        rvList.refreshComplete();
        rvList.loadMoreComplete();
        dismissDialog();
        // After a failure the no-net view replaces any no-data view, so only one of the two empty
        // states is visible.
        ll_no_data.setVisibility(View.GONE);
        ll_no_net.setVisibility(View.VISIBLE);
    }
}
