/*
 * Supports the history-notice screen: getDataFromServer hands a POST request straight to HttpUtil,
 * removeHistory shows a small popup whose delete button asks the presenter to run the network
 * request and then opens a loading dialog, and handleData turns the server's JSON reply into a
 * toast. The loading dialog is the only shared state. showDialog creates it, and dismissDialog
 * closes it; handleData calls dismissDialog whatever the outcome of parsing.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vondear.rxtools.view.dialog.RxDialogShapeLoading;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.http.HttpUtil;
import com.dranemex.ynggfw.model.beans.CollectionBean;
import com.dranemex.ynggfw.presenter.HistoryNoticePresenter;
import com.dranemex.ynggfw.utils.JsonUtil;

import java.util.HashMap;

public class HistoryNoticeModel {

    /**
     * Holds the most recent loading dialog. It is null until showDialog first runs, and each later
     * showDialog call replaces the reference without closing the earlier dialog.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> map, HttpObserver observer) {
        HttpUtil.postRequestData(url, linkUrl, map, observer);
    }

    /**
     * 弹出删除历史浏览记录的窗口
     * @param mContext                      上下文参数
     * @param rlRegister                    弹出窗口的锚点布局
     * @param historyNoticePresenter        历史浏览记录Presenter回调
     * @param listGuid                      项目唯一guid
     * @param industryCode                  行业标识
     * @param typeCode                      数据类型
     */
    public void removeHistory(final Context mContext, final RelativeLayout rlRegister, final HistoryNoticePresenter historyNoticePresenter,
                              final String listGuid, final int industryCode, final int typeCode) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        //设置弹出窗体的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_listallnotice_pw_collection, null);
        popupWindow.setContentView(view);
        // A background drawable is set, transparent so nothing shows, so that together with
        // setOutsideTouchable a tap outside the window can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出窗体可以获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置弹出窗口的位置，tv在它的正上方
        popupWindow.showAsDropDown(rlRegister);
        TextView register = view.findViewById(R.id.activity_listAllNotice_pw_register_tvCollection);
        TextView back = view.findViewById(R.id.activity_listAllNotice_pw_register_tvBack);
        // The layout's first button is relabelled here, so this popup offers delete and back.
        register.setText("删除");
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, then the request is started, then the loading dialog
                // is shown. mContext is cast to Activity for the dialog, so it must be an Activity
                // or this click throws ClassCastException.
                popupWindow.dismiss();
                historyNoticePresenter.requestNet(mContext, listGuid, industryCode, typeCode);
                showDialog((Activity) mContext);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 接受后台数据
     * @param backStr   后台数据
     * @param mContext  上下文参数
     */
    public void handleData(String backStr, Context mContext) {
        try {
            // Any failure while parsing or reading the bean, such as malformed JSON, lands in the
            // catch below, which only logs.
            CollectionBean collectionBean = JsonUtil.json2Bean(backStr, CollectionBean.class);
            // Code 200 means success: the server's data text is shown and the hosting Activity is
            // finished, so mContext must be an Activity here too. Any other code shows the same
            // data field but keeps the screen open.
            if (collectionBean.getCode() == 200) {
                Toast.makeText(mContext, collectionBean.getData(),Toast.LENGTH_SHORT).show();
                ((Activity)mContext).finish();
            } else {
                Toast.makeText(mContext, collectionBean.getData(),Toast.LENGTH_SHORT).show();
            }
            Log.e("HistoryNoticeModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("HistoryNoticeModel", "Json解析错误");
        }
        // Runs after both success and a caught exception, so the loading dialog opened in
        // removeHistory is closed either way.
        dismissDialog();
    }

    /**
     * 显示数据加载中
     * @param activity  上下文参数
     */
    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    /**
     * 关闭弹出窗
     */
    public void dismissDialog() {
        // Guards the case where handleData arrives without showDialog ever having run.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }
}
