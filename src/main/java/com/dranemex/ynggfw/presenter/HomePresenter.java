/*
 * Loads figures for a selected area from EVERYDAYNUM on a fixed address through HomeModel and
 * relays the raw reply or error to HomeView. requestNet sends the city code and opens the loading
 * dialog. handleData then passes the reply and seven TextViews to the model. setSecondCity hands
 * the model the city views and the current view. The dialog lives in the single model instance.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.HomeModel;
import com.dranemex.ynggfw.presenter.mvpview.HomeView;

import java.util.HashMap;

public class HomePresenter extends BasePresenter<HomeView> {
    private HomeModel model;

    public HomePresenter() {
        this.model = new HomeModel();
    }

    public void getDataFromServer(HashMap<String, String> params) {
        // The view is only notified while getView() is non-null.
        model.getDataFromServer("http://203.0.113.15", Constant.EVERYDAYNUM, params, new HttpObserver() {
            @Override
            protected void success(String response) {
                if (getView() != null) {
                    getView().onRequestSuccess(response);
                }
            }

            @Override
            protected void error(String msg) {
                if (getView() != null) {
                    getView().onRequestError(msg);
                }
            }
        });
    }

    public void requestNet(String cityCode,Context context){
        // 获取网络数据
        HashMap<String, String> params = new HashMap<>();
        // The city code is sent under the area key. The request starts before the dialog appears,
        // and the context must be an Activity because showDialog casts it.
        params.put("area", cityCode);
        getDataFromServer(params);
        // 显示加载框
        showDialog(context);
    }

    public void setSecondCity(Context mContext, RelativeLayout rlCity, TextView tvCity){
        // getView() is passed through without a null check.
        model.setSecondCity(mContext,rlCity,tvCity,getView());
    }

    public void handleData(String response, TextView tvPjValue, TextView tvBuyValue, TextView tvLdValue, TextView tvMnValue, TextView tvTmnValue, TextView tvTdValue, TextView tvTTdValue,Context mContext) {
        // The arguments must stay in the model's parameter order. All seven are TextViews, so the
        // compiler cannot catch a swap.
        model.handleData(response,tvPjValue,tvBuyValue,tvLdValue,tvMnValue,tvTmnValue,tvTdValue,tvTTdValue,mContext);
    }

    public void showDialog(Context context) {
        model.showDialog((Activity) context);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }
}
