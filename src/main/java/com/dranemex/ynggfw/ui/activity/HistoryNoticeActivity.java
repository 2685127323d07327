/*
 * Shows one notice's detail page in an embedded AgentWeb view and lets the user remove that notice
 * from browsing history. initData reads industryCode, typeCode and listGuid from the intent
 * extras, picks a detail URL from a two-level industry and type table, and loads it into
 * linearLayout. The right header button passes the same three values to the presenter's
 * removeHistory. A response then arrives through onRequestSuccess, which hands it to handleData.
 * On an error, a toast is shown and the presenter's dialog is dismissed.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.HistoryNoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.HistoryNoticeView;

public class HistoryNoticeActivity extends BaseActivity<HistoryNoticePresenter> implements HistoryNoticeView {
    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.header_blue_right)
    RelativeLayout rlRegister;
    @BindView(R.id.header_blue_icon_right)
    ImageView next;
    @BindView(R.id.activity_historyNotice_ll)
    LinearLayout linearLayout;

    /**
     * Read once in initData and kept for removeHistory; they also select which URL is loaded.
     */
    private String listGuid;
    private int industryCode;
    private int typeCode;

    @Override
    public void onRequestSuccess(String result) {
        Log.e("HistoryNoticeActivity", "onRequestSuccess: " + result);
        mPresenter.handleData(result,mContext);
    }

    @Override
    public void onRequestError(String error) {
        Log.e("HistoryNoticeActivity", "onRequestError: " + error);
        // The toast says the deletion could not be completed for lack of network, which matches
        // the removeHistory request started from the right header.
        Toast.makeText(mContext, "暂无网络，无法完成删除", Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_historynotice;
    }

    @Override
    protected HistoryNoticePresenter createPresenter() {
        return new HistoryNoticePresenter();
    }

    @Override
    protected void initData() {
        content.setText("我的游览历史");
        // Shows the arrow icon in the right header area, which is the control for removing the
        // notice.
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.next);
        String url = "";
        Intent intent = getIntent();
        // The launching intent must carry extras, because bundle is used without a check.
        Bundle bundle = intent.getExtras();
        // A missing code defaults to 0, which matches no branch below.
        industryCode = bundle.getInt("industryCode", 0);
        typeCode = bundle.getInt("typeCode", 0);
        listGuid = bundle.getString("listGuid");
        // industryCode picks the site section and typeCode the page within it. For example,
        // industryCode 1 with typeCode 3 gives the jsgcZbjggsDetail page with listGuid as guid. If
        // no pair matches, url is never reassigned and is passed to go as it was initialised.
        if (industryCode == 1) {
            // In this section, typeCodes 1 and 2 load the same page.
            if (typeCode == 1) {
                url = "https://www.portal.example/jyxx/app/jsgcZbggDetail?guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.portal.example/jyxx/app/jsgcZbggDetail?guid=" + listGuid;
            } else if (typeCode == 3) {
                url = "https://www.portal.example/jyxx/app/jsgcZbjggsDetail?guid=" + listGuid;
            } else if (typeCode == 4) {
                url = "https://www.portal.example/jyxx/app/jsgcpbjggsDetail?guid=" + listGuid;
            } else if (typeCode == 5) {
                url = "https://www.portal.example/jyxx/app/jsgcZbycDetail?guid=" + listGuid;
            }
        } else if (industryCode == 2) {
            if (typeCode == 1) {
                url = "https://www.portal.example/jyxx/zfcg/app/cgggDetail?guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.portal.example/jyxx/zfcg/app/gzsxDetail?guid=" + listGuid;
            } else if (typeCode == 3) {
                url = "https://www.portal.example/jyxx/zfcg/app/zbjggsDetail?guid=" + listGuid;
            } else if (typeCode == 4) {
                // This page takes listGuid as bidSectionCode instead of guid.
                url = "https://www.portal.example/jyxx/zfcg/app/kbjlDetail?bidSectionCode=" + listGuid;
            } else if (typeCode == 5) {
                url = "https://www.portal.example/jyxx/zfcg/app/zfcgYcggDetail?guid=" + listGuid;
            }
        } else if (industryCode == 3) {
            // This section passes listGuid as announcementGuid or dealLandCode, and typeCodes
            // other than 1 and 2 select nothing.
            if (typeCode == 1) {
                //成交确认书
                url = "https://www.portal.example/jyxx/tdsyq/app/cjqrDetail?announcementGuid=" + listGuid;
            } else if (typeCode == 2) {
                //出让公告
                url = "https://www.portal.example/jyxx/tdsyq/app/crggDetail?dealLandCode=" + listGuid;
            }
        } else if (industryCode == 4) {
            // Industries 4 and 5 use the same two pages and differ only in the type parameter, 2
            // here and 1 below.
            if (typeCode == 1) {
                url = "https://www.portal.example/jyxx/kyqcr/app/zpgCrggDetail?&type=2&guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.portal.example/jyxx/kyqcr/app/zpgCrjggsDetail?&type=2&guid=" + listGuid;
            }
        } else if (industryCode == 5) {
            if (typeCode == 1) {
                url = "https://www.portal.example/jyxx/kyqcr/app/zpgCrggDetail?type=1&guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.portal.example/jyxx/kyqcr/app/zpgCrjggsDetail?type=1&guid=" + listGuid;
            }
        } else if (industryCode == 6) {
            // Industries 6 and 7 share their pages and differ only in projectType, sw here and gq
            // below.
            if (typeCode == 1) {
                //出让公告
                url = "https://www.portal.example/jyxx/cqjy/app/crggDetail?projectType=sw&guid=" + listGuid;
            } else if (typeCode == 2) {
                //成交确认
                url = "https://www.portal.example/jyxx/cqjy/app/cjqrDetail?projectType=sw&guid=" + listGuid;
            }
        } else if (industryCode == 7) {
            if (typeCode == 1) {
                //出让公告
                url = "https://www.portal.example/jyxx/cqjy/app/crggDetail?projectType=gq&guid=" + listGuid;
            } else if (typeCode == 2) {
                //成交确认
                url = "https://www.portal.example/jyxx/cqjy/app/cjqrDetail?projectType=gq&guid=" + listGuid;
            }
        }
        // The web view is placed inside linearLayout at full width and height, with the default
        // progress indicator, and opens the chosen url.
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @OnClick({R.id.header_blue_left, R.id.header_blue_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.header_blue_right:
                // Besides the ids, the presenter also receives the header view that was tapped.
                mPresenter.removeHistory(mContext, rlRegister, listGuid, industryCode, typeCode);
                break;
        }
    }

}
