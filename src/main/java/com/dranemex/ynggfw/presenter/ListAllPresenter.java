/*
 * Presenter for a filterable, paged transaction list. requestNet turns the page number and the
 * industry, type, city and date filters into query parameters, and getDataFromServer posts them to
 * the TRANSACTION endpoint through ListAllModel. The reply or error text is passed to the attached
 * ListAllView. handleData gives a reply, together with the adapter, list and placeholder layouts,
 * to the model. The filter setters pass the current view into the model along with the widgets to
 * update.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.ListAllModel;
import com.dranemex.ynggfw.presenter.mvpview.ListAllView;
import com.dranemex.ynggfw.ui.adapter.TransactionRvAdapter;

import java.util.HashMap;

public class ListAllPresenter extends BasePresenter<ListAllView> {

    private ListAllModel model = new ListAllModel();

    /**
     * Both callbacks return without doing anything when getView() is null at the time the reply
     * arrives.
     */
    public void getDataFromServer(HashMap<String, String> hashMap) {
        model.getDataFromServer("http://203.0.113.15",
                Constant.TRANSACTION, hashMap, new HttpObserver() {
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

    public void requestNet(int pageNo, int industryCode, int typeCode, String cityCode, int dateCode) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("page", String.valueOf(pageNo));
        // The page size is fixed at 12 and each numeric argument becomes text through
        // String.valueOf, so pageNo 3 sends "3". cityCode is stored as given, and HashMap accepts
        // it even if it is null.
        hashMap.put("pageSize", "12");
        hashMap.put("industryType", String.valueOf(industryCode));
        hashMap.put("noticetype", String.valueOf(typeCode));
        hashMap.put("area", cityCode);
        hashMap.put("time", String.valueOf(dateCode));
        getDataFromServer(hashMap);
    }

    public void setRecyclerView(Context mContext, XRecyclerView rvNotice) {
        model.setRecyclerView(mContext, rvNotice);
    }

    public void rvItemOnclick(TransactionRvAdapter transactionRvAdapter, Context mContext, int industryCode, int typeCode) {
        model.rvItemOnclick(transactionRvAdapter, mContext, industryCode, typeCode);
    }

    /**
     * Pure pass-through: all ten arguments reach the model in the same order, so a parameter added
     * here must also be added to ListAllModel.handleData.
     */
    public void handleData(String value, Context mContext, TransactionRvAdapter transactionRvAdapter, boolean reFresh,
                           XRecyclerView rvNotice, int pageNo, LinearLayout noData, LinearLayout noNet, int industryCode, int typeCode) {
        model.handleData(value, mContext, transactionRvAdapter, reFresh, rvNotice, pageNo, noData, noNet, industryCode, typeCode);
    }

    /**
     * getView() is read at call time and can be null if no view is attached; the model receives it
     * as is. The same holds for setIndustry, setType, setDate and setIndustryType.
     */
    public void setSecondCity(Context mContext, RelativeLayout rlCity, TextView city) {
        model.setSecondCity(mContext, rlCity, city, getView());
    }

    public void setIndustry(Context mContext, RelativeLayout rlIndustry, TextView industry, TextView type) {
        model.setIndustry(mContext, rlIndustry, industry, type, getView());
    }

    public void setType(Context mContext, RelativeLayout rlIndustry, TextView industry, TextView type) {
        model.setType(mContext, rlIndustry, industry, type, getView());
    }

    public void setDate(Context mContext, RelativeLayout rlIndustry, TextView date) {
        model.setDate(mContext, rlIndustry, date, getView());
    }

    public void setCity(String cityName, TextView city) {
        model.setCity(cityName, city);
    }

    public void setIndustryType(int industry_state, TextView industry, TextView type) {
        model.setIndustryType(industry_state, industry, type, getView());
    }


    /**
     * Requires an Activity context, since the argument is cast before it reaches the model.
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
