/*
 * Backs the home screen: getDataFromServer forwards a POST request to HttpUtil, setSecondCity pops
 * up a fixed list of regions below rlCity and reports the chosen index to the HomeView, and
 * handleData fills seven count labels from the server's JSON reply or toasts its message. A
 * loading dialog kept in rxDialogShapeLoading is opened by showDialog and closed by dismissDialog.
 * handleData calls dismissDialog at its end whether or not parsing succeeded.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.HomeBean;
import com.dranemex.ynggfw.presenter.mvpview.HomeView;
import com.dranemex.ynggfw.ui.adapter.TransactionPwRvAdapter;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeModel {

    /**
     * Latest loading dialog. It stays null until showDialog runs, and each call overwrites the
     * previous reference.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> map, HttpObserver observer) {
        HttpUtil.postRequestData(url, linkUrl, map, observer);
    }

    /**
     * 弹出二级地区选择列表
     * @param mContext      上下文参数
     * @param homeView      主界面视图回调
     */
    public void setSecondCity(final Context mContext, RelativeLayout rlCity, final TextView city, final HomeView homeView) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        //设置弹出窗体的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup spans the full width while its height follows the list's content.
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_pw_city, null);
        popupWindow.setContentView(view);
        // A transparent background is set so that, with setOutsideTouchable, a tap outside the
        // popup can close it without drawing anything behind the list.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出窗体可以获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置弹出窗口的位置，tv在它的正上方
        popupWindow.showAsDropDown(rlCity);
        XRecyclerView xRecyclerView = view.findViewById(R.id.transaction_pwCity_xRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is switched off because the list is built locally here and never
        // reloaded.
        xRecyclerView.setPullRefreshEnabled(false);
        final TransactionPwRvAdapter transactionPwRvAdapter = new TransactionPwRvAdapter(mContext);
        xRecyclerView.setAdapter(transactionPwRvAdapter);
        // Eighteen fixed entries. Their order defines the index the click listener reports, with
        // position 0 being the first entry.
        List<String> cityList = new ArrayList<>();
        cityList.add("全省");
        cityList.add("省本级");
        cityList.add("昆明市");
        cityList.add("曲靖市");
        cityList.add("玉溪市");
        cityList.add("保山市");
        cityList.add("昭通市");
        cityList.add("丽江市");
        cityList.add("普洱市");
        cityList.add("临沧市");
        cityList.add("德宏州");
        cityList.add("怒江州");
        cityList.add("迪庆州");
        cityList.add("大理州");
        cityList.add("楚雄州");
        cityList.add("红河州");
        cityList.add("文山州");
        cityList.add("西双版纳");
        transactionPwRvAdapter.setData(cityList, true);
        // Redraws the list with the data just handed to the adapter.
        transactionPwRvAdapter.notifyDataSetChanged();
        transactionPwRvAdapter.setOnItemClickListener(new TransactionPwRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<String> mList) {
                // The index, not the label, goes back to the view. Tapping the third row passes 2
                // to onBackCityCode while the city label shows mList's entry at index 2. The popup
                // closes afterwards.
                homeView.onBackCityCode(position);
                city.setText(mList.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 接受后台数据
     * @param backStr   后台数据
     * @param mContext  上下文参数
     */
    public void handleData(String backStr, TextView pjCount, TextView buyCount, TextView ldCount, TextView mnCount,
                           TextView tmnCount, TextView tdCount, TextView ttdCount, Context mContext) {
        try {
            HomeBean homeBean = JsonUtil.json2Bean(backStr, HomeBean.class);
            // Code 200 fills the seven labels, each from its own field of the data object. Any
            // other code leaves them unchanged and toasts the server's msg instead.
            if (homeBean.getCode() == 200) {
                // String.valueOf converts each count to text, so an integer value can't reach
                // TextView's setText(int) overload, which treats its argument as a string resource
                // id.
                pjCount.setText(String.valueOf(homeBean.getData().getNum_gcjs()));
                buyCount.setText(String.valueOf(homeBean.getData().getNum_zfcg()));
                ldCount.setText(String.valueOf(homeBean.getData().getNum_td()));
                mnCount.setText(String.valueOf(homeBean.getData().getNum_ck()));
                tmnCount.setText(String.valueOf(homeBean.getData().getNum_tk()));
                tdCount.setText(String.valueOf(homeBean.getData().getNum_swzc()));
                ttdCount.setText(String.valueOf(homeBean.getData().getNum_gq()));
            } else {
                Toast.makeText(mContext, homeBean.getMsg(),Toast.LENGTH_SHORT).show();
            }
            Log.e("HomeModel", "Json解析成功");
        } catch (Exception e) {
            // Malformed JSON or a null data object ends here and is only logged, so the labels
            // keep their previous text.
            Log.e("HomeModel", "Json解析错误");
        }
        // Reached on success, on a non-200 code and after a caught exception, so the loading
        // dialog never outlives the reply.
        dismissDialog();
    }

    /**
     * Opens a new loading dialog on the given Activity and keeps it so dismissDialog can close it
     * later.
     */
    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        // Skips the call when showDialog has never run and no dialog exists yet.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }
}
