/*
 * Presenter for searching notices by title. requestNet combines the page number, a fixed page size
 * and the search box text. getDataFromServer posts them through NoticeSearchModel to the same
 * NOTICE endpoint that the plain notice list uses. Replies go to the attached NoticeSearchView.
 * List setup, item clicks, reply handling, the error layouts and the progress dialog are delegated
 * to the model.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.NoticeSearchModel;
import com.dranemex.ynggfw.presenter.mvpview.NoticeSearchView;
import com.dranemex.ynggfw.ui.adapter.NoticeRvAdapter;

import java.util.HashMap;

public class NoticeSearchPresenter extends BasePresenter<NoticeSearchView> {

    private NoticeSearchModel model = new NoticeSearchModel();

    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.NOTICE, hashMap, new HttpObserver() {
                    // getView() can be null when the reply arrives, so both callbacks check it
                    // before forwarding.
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

    public void requestNet(int pageNo, EditText etSearch) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("page", String.valueOf(pageNo));
        hashMap.put("pageSize", "12");
        // The search text is read at call time and sent untrimmed, so an empty box sends an empty
        // title. The page size stays 12, and pageNo 2 sends page "2".
        hashMap.put("title", etSearch.getText().toString());
        getDataFromServer(hashMap);
    }

    public void setRecyclerView(Context mContext, XRecyclerView rvNotice) {
        model.setRecyclerView(mContext, rvNotice);
    }

    public void rvItemOnclick(NoticeRvAdapter noticeRvAdapter, Context mContext) {
        model.rvItemOnclick(noticeRvAdapter, mContext);
    }

    public void handleData(String value, Context mContext, NoticeRvAdapter noticeRvAdapter, boolean refresh, XRecyclerView rvNotice, int pageNo, LinearLayout noData, LinearLayout noNet) {
        model.handleData(value, mContext, noticeRvAdapter, refresh, rvNotice, pageNo, noData, noNet);
    }

    /**
     * Casts the Context to Activity, so any other Context throws ClassCastException.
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
