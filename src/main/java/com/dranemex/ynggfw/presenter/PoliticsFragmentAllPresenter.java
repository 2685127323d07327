/*
 * Presenter for one tab of a paged list, where the integer state decides what the tab loads.
 * requestNet builds the page parameters. getDataFromServer maps state to an endpoint constant,
 * posts through PoliticsFragmentAllModel and forwards replies to PoliticsFragmentAllView. State 4
 * instead hides the list and loads a web page into the given layout without sending any request.
 * Recycler setup, item clicks (which also receive state), reply handling, the error layouts and
 * the progress dialog are delegated to the model.
 */
package com.dranemex.ynggfw.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.just.library.AgentWeb;
import com.dranemex.ynggfw.application.Constant;
import com.dranemex.ynggfw.base.BasePresenter;
import com.dranemex.ynggfw.http.HttpObserver;
import com.dranemex.ynggfw.model.PoliticsFragmentAllModel;
import com.dranemex.ynggfw.presenter.mvpview.PoliticsFragmentAllView;
import com.dranemex.ynggfw.ui.adapter.PoliticsFragmentAllRvAdapter;
import com.dranemex.ynggfw.ui.fragment.PoliticsFragmentAll;

import java.util.HashMap;

public class PoliticsFragmentAllPresenter extends BasePresenter<PoliticsFragmentAllView> {

    private PoliticsFragmentAllModel model = new PoliticsFragmentAllModel();

    public void getDataFromServer(HashMap<String, String> hashMap, int state, XRecyclerView rvNotice, PoliticsFragmentAll mThis, LinearLayout llWeb) {
        // Starts empty. States 0 to 3 and 5 to 7 each pick one endpoint constant. For any other
        // value none of the branches match, so the empty string is what reaches the model.
        String url = "";
        if (state == 0) {
            url = Constant.POLITICSOPEN_ZCFG;
        } else if (state == 1) {
            url = Constant.POLITICSOPEN_ZFWJ;
        } else if (state == 2) {
            url = Constant.POLITICSOPEN_ZCJD;
        } else if (state == 3) {
            url = Constant.POLITICSOPEN_GZTB;
        } else if (state == 4) {
            // This tab shows a web page instead of the list
            rvNotice.setVisibility(View.GONE);
            // Each call with state 4 builds a new AgentWeb that fills llWeb with MATCH_PARENT in
            // both directions. The return then skips the network request, so the page map and
            // pageNo go unused.
            AgentWeb.with(mThis)
                    .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go("https://www.tradeinfo.example/zwgk/jgzn/app/jgznDetail");
            return;
        } else if (state == 5) {
            url = Constant.POLITICSOPEN_ZYCD;
        } else if (state == 6) {
            url = Constant.POLITICSOPEN_SFWB;
        } else if (state == 7) {
            url = Constant.POLITICSOPEN_PBBF;
        }
        // Every state other than 4 sends the request the same way, and replies are dropped when
        // getView() is null.
        model.getDataFromServer("http://203.0.113.15",
                url, hashMap, new HttpObserver() {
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

    public void requestNet(int pageNo, int state, XRecyclerView rvNotice, PoliticsFragmentAll mThis, LinearLayout llWeb) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("page", String.valueOf(pageNo));
        // The page size is fixed at 12 and pageNo is sent as text. The list, fragment and web
        // layout are passed through only for the state 4 web-page case.
        hashMap.put("pageSize", "12");
        getDataFromServer(hashMap, state, rvNotice, mThis, llWeb);
    }

    public void setRecyclerView(PoliticsFragmentAll mPoliticsFragmentAll, Context mContext, XRecyclerView rvNotice, View view) {
        model.setRecyclerView(mPoliticsFragmentAll, mContext, rvNotice, view);
    }

    public void rvItemOnclick(PoliticsFragmentAllRvAdapter adapter, Context mContext, int state) {
        model.rvItemOnclick(adapter, mContext, state);
    }

    public void handleData(String value, Context mContext, PoliticsFragmentAllRvAdapter adapter, boolean reFresh,
                           XRecyclerView rvNotice, int pageNo, LinearLayout noData, LinearLayout noNet) {
        model.handleData(value, mContext, adapter, reFresh, rvNotice, pageNo, noData, noNet);
    }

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
