/*
 * Presenter for a paged notice list. requestNet builds the page and page-size parameters, and
 * getDataFromServer posts them to the NOTICE endpoint through NoticeModel. Success or error text
 * goes to the attached NoticeView. Recycler setup, item clicks, turning a reply into rows, the
 * empty and no-network layouts, and the progress dialog are delegated to the model.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.NoticeModel;
import com.dranemex.ynggfw.presenter.mvpview.NoticeView;
import com.dranemex.ynggfw.ui.adapter.NoticeRvAdapter;

import java.util.HashMap;

public class NoticePresenter extends BasePresenter<NoticeView> {

    private NoticeModel model = new NoticeModel();

    /**
     * Callbacks are skipped when no view is attached, since getView() can return null.
     */
    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.NOTICE, hashMap, new HttpObserver() {
                    @Override
                    protected void success(String value) {
                        if (getView() != null) {
                            getView().onRequestSuccess(value);
                        }
                    }

                    @Override
                    protected void error(String value) {
                        if (getView() != null) {
                            getView().onRequestError(value);
                        }
                    }
                });
    }

    public void requestNet(int pageNo) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("page", String.valueOf(pageNo));
        // The page size is fixed at 12, and pageNo is sent as text, so page 1 becomes "1".
        hashMap.put("pageSize", "12");
        getDataFromServer(hashMap);
    }

    public void setRecyclerView(Context mContext, XRecyclerView rvNotice) {
        model.setRecyclerView(mContext, rvNotice);
    }

    public void rvItemOnclick(NoticeRvAdapter noticeRvAdapter, Context mContext) {
        model.rvItemOnclick(noticeRvAdapter, mContext);
    }

    /**
     * reFresh and pageNo are passed along unchanged, with the widgets that the model updates.
     */
    public void handleData(String value, Context mContext, NoticeRvAdapter noticeRvAdapter, boolean reFresh,
                           XRecyclerView rvNotice, int pageNo, LinearLayout noData, LinearLayout noNet) {
        model.handleData(value, mContext, noticeRvAdapter, reFresh, rvNotice, pageNo, noData, noNet);
    }

    /**
     * The Context must be an Activity, or the cast throws ClassCastException.
     */
    public void showDialog(Context mContext) {
        model.showDialog((Activity) mContext);
    }

    public void dismissDialog() {
        model.dismissDialog();
    }

    public void setRequestError(XRecyclerView rvNotice, LinearLayout noData, LinearLayout noNet) {
        model.setRequestError(rvNotice, noData, noNet);
    }
}
