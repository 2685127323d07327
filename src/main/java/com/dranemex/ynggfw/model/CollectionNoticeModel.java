/*
 * Supports the detail screen of one favourite. removeCollection shows a small popup under the
 * anchor view with its first button relabelled as delete. Tapping that button closes the popup,
 * asks the presenter to send the request for that guid, industry and type, and shows a loading
 * dialog. handleData then parses the reply into a CollectionBean, toasts its data text, finishes
 * the Activity on code 200 and closes the dialog. The Context must be an Activity, since both
 * paths cast it.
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
import com.dranemex.ynggfw.presenter.CollectionNoticePresenter;
import com.dranemex.ynggfw.utils.JsonUtil;

import java.util.HashMap;

public class CollectionNoticeModel {
    private RxDialogShapeLoading rxDialogShapeLoading;

    public void getDataFromServer(String baiscURL, String url, HashMap<String, String> eProperties, HttpObserver observer) {
        HttpUtil.postRequestData(baiscURL, url, eProperties, observer);
    }

    /**
     * 删除收藏
     *
     * @param mContext
     * @param view
     */
    public void removeCollection(Context mContext, RelativeLayout view, CollectionNoticePresenter collectionNoticePresenter, String dataGuid, int industryCode, int typeCode) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局
        View removeRegisterPw = LayoutInflater.from(mContext).inflate(R.layout.item_listallnotice_pw_collection, null);
        popupWindow.setContentView(removeRegisterPw);
        //设置透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable with a non-null background lets a tap outside the
        // popup, or the back key, close it.
        popupWindow.setFocusable(true);
        //显示popWindow
        popupWindow.showAsDropDown(view);
        //收藏/删除
        TextView collection = removeRegisterPw.findViewById(R.id.activity_listAllNotice_pw_register_tvCollection);
        //返回
        TextView back = removeRegisterPw.findViewById(R.id.activity_listAllNotice_pw_register_tvBack);

        // The label is set in code, so whatever text the layout holds is replaced with the delete
        // label.
        collection.setText("删除");
        //设置监听
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The request goes through the presenter rather than getDataFromServer, and
                // showDialog then opens the dialog that handleData later closes.
                collectionNoticePresenter.requestNet(mContext, dataGuid, industryCode, typeCode);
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
     * 处理数据
     *
     * @param value
     * @param mContext
     */
    public void handleData(String value, Context mContext) {
        try {
            CollectionBean collectionBean = JsonUtil.json2Bean(value, CollectionBean.class);
            // Both branches toast the data field as the message; only code 200 also finishes the
            // Activity.
            if (collectionBean.getCode() == 200) {
                Toast.makeText(mContext, collectionBean.getData(), Toast.LENGTH_SHORT).show();
                ((Activity) mContext).finish();
            } else {
                Toast.makeText(mContext, collectionBean.getData(), Toast.LENGTH_SHORT).show();
            }
            Log.e("CollectionNoticeModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("CollectionNoticeModel", "Json解析错误");
        }
        // Runs after success, failure and parse errors alike, so the dialog opened by the delete
        // tap is closed in every case.
        dismissDialog();
    }

    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        // Null-safe for the case where handleData runs without showDialog having been called.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }
}
