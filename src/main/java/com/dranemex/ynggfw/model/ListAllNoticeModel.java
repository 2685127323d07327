/*
 * Offers a "collect" action for a notice listing in a drop-down popup, then reports the server's
 * answer as a toast. When the user taps collect, the model reads the stored user_guid and either
 * opens the login screen or asks the presenter to send the request and shows a loading dialog. The
 * reply comes back through handleData, which parses it as a CollectionBean, shows its data text
 * and closes the dialog. showDialog and dismissDialog share the dialog field, so a dialog opened
 * on the tap is closed by the later handleData call.
 */
package com.dranemex.ynggfw.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.dranemex.ynggfw.presenter.ListAllNoticePresenter;
import com.dranemex.ynggfw.ui.activity.LoginActivity;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.utils.JsonUtil;
import com.dranemex.ynggfw.utils.SpUtil;

import java.util.HashMap;

public class ListAllNoticeModel {

    /**
     * Each showDialog call replaces this reference, so dismissDialog closes only the most recently
     * shown dialog.
     */
    private RxDialogShapeLoading rxDialogShapeLoading;

    /**
     * Hands the request straight to HttpUtil.postRequestData; the reply reaches the caller only
     * through httpObserver.
     */
    public void getDataFromServer(String url, String linkUrl, HashMap<String, String> hashMap, HttpObserver httpObserver) {
        HttpUtil.postRequestData(url, linkUrl, hashMap, httpObserver);
    }

    /**
     * The popup is anchored below rlRegister, and listGuid, industryCode and typeCode are passed
     * unchanged to the presenter when collect is tapped.
     */
    public void addCollection(final Context mContext, RelativeLayout rlRegister, final ListAllNoticePresenter listAllNoticePresenter, final String listGuid, final int industryCode, final int typeCode) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_listallnotice_pw_collection, null);
        popupWindow.setContentView(view);
        // A transparent background, together with outside touch and focus, lets a tap outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(rlRegister);

        TextView register = view.findViewById(R.id.activity_listAllNotice_pw_register_tvCollection);//收藏
        TextView back = view.findViewById(R.id.activity_listAllNotice_pw_register_tvBack);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, so it does not stay open over the login screen or
                // the loading dialog.
                popupWindow.dismiss();
                // An empty default means a missing key is treated the same as a logged-out user
                // and leads to the login screen.
                String userGuid = (String) SpUtil.get(mContext, "user_guid", "");
                if (TextUtils.isEmpty(userGuid)) {
                    ActivityUtil.goNextActivity(mContext, LoginActivity.class);
                } else {
                    listAllNoticePresenter.requestNet(mContext,listGuid,industryCode,typeCode);
                    // mContext must be an Activity here, or the cast throws ClassCastException;
                    // handleData closes the dialog shown here.
                    showDialog((Activity) mContext);
                }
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
     * value is the raw JSON reply. Both branches toast getData, so code 200 and any other code
     * show the same field. If parsing fails or the bean is null, the exception is caught and only
     * logged, with no toast.
     */
    public void handleData(String value, Context mContext) {
        try {
            CollectionBean collectionBean = JsonUtil.json2Bean(value, CollectionBean.class);
            if (collectionBean.getCode() == 200) {
                Toast.makeText(mContext, collectionBean.getData(), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(mContext, collectionBean.getData(), Toast.LENGTH_SHORT).show();
            }

            Log.e("ListAllNoticeModel", "Json解析成功");
        } catch (Exception e) {
            Log.e("ListAllNoticeModel", "Json解析错误");
        }

        // Placed after the try/catch so the loading dialog closes whether parsing succeeded or
        // failed.
        dismissDialog();
    }


    public void showDialog(Activity activity) {
        rxDialogShapeLoading = new RxDialogShapeLoading(activity);
        rxDialogShapeLoading.setLoadingText("数据加载中...");
        rxDialogShapeLoading.show();
    }

    public void dismissDialog() {
        // The null check covers a handleData call that arrives before any showDialog.
        if (rxDialogShapeLoading != null) {
            rxDialogShapeLoading.dismiss();
        }
    }

}
