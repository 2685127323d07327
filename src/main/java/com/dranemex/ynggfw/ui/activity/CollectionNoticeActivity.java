/*
 * Opens a collected item's detail page in an embedded AgentWeb browser. The URL is built from
 * industryCode and typeCode in the intent extras plus the item id listGuid. The header's right
 * button asks the presenter to remove the item, passing the same three values. A request result
 * goes to the presenter's handleData; an error shows a no-network toast and dismisses the
 * presenter's dialog.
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
import com.dranemex.ynggfw.presenter.CollectionNoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.CollectionNoticeView;

public class CollectionNoticeActivity extends BaseActivity<CollectionNoticePresenter> implements CollectionNoticeView {
    @BindView(R.id.activity_collectionNotice_ll)
    LinearLayout linearLayout;
    @BindView(R.id.header_blue_content)
    TextView content;

    @BindView(R.id.header_blue_right)
    RelativeLayout rlRegister;
    @BindView(R.id.header_blue_icon_right)
    ImageView next;
    /**
     * These three values are set in initData from the intent and used again when the item is
     * removed.
     */
    private String listGuid;
    private int industryCode;
    private int typeCode;

    @Override
    public void onRequestSuccess(String result) {
        Log.e("CollectionNoticeAct", "onRequestSuccess: " + result);
        mPresenter.handleData(result, mContext);
    }

    @Override
    public void onRequestError(String result) {
        Log.e("CollectionNoticeAct", "onRequestError: " + result);
        // The toast reports that the deletion could not be done without a network; no retry is
        // started.
        Toast.makeText(mContext, "暂无网络，无法完成删除", Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collectionnotice;
    }

    @Override
    protected CollectionNoticePresenter createPresenter() {
        return new CollectionNoticePresenter();
    }

    @Override
    protected void initData() {
        content.setText("我的收藏");
        // Shows the right header icon; a click on its container header_blue_right starts the
        // removal in onViewClick.
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.next);
        Intent intent = getIntent();
        // getExtras returns null for an intent with no extras, and the getInt calls would then
        // throw, so this screen must be started with a bundle. Missing ints default to 0, and 0
        // matches no branch below.
        Bundle bundle = intent.getExtras();
        industryCode = bundle.getInt("industryCode", 0);
        typeCode = bundle.getInt("typeCode", 0);
        listGuid = bundle.getString("listGuid");

        // Any pair not listed below, for example industryCode 3 with typeCode 3, leaves url
        // unchanged.
        String url = "";

        // industryCode chooses the site section and typeCode the page inside it; in industry 1,
        // types 1 and 2 open the same detail page.
        if (industryCode == 1) {
            if (typeCode == 1) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcZbggDetail?guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcZbggDetail?guid=" + listGuid;
            } else if (typeCode == 3) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcZbjggsDetail?guid=" + listGuid;
            } else if (typeCode == 4) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcpbjggsDetail?guid=" + listGuid;
            } else if (typeCode == 5) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcZbycDetail?guid=" + listGuid;
            }
        } else if (industryCode == 2) {
            if (typeCode == 1) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/cgggDetail?guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/gzsxDetail?guid=" + listGuid;
            } else if (typeCode == 3) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/zbjggsDetail?guid=" + listGuid;
            } else if (typeCode == 4) {
                // Only this page takes listGuid as its bidSectionCode query value instead of guid.
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/kbjlDetail?bidSectionCode=" + listGuid;
            } else if (typeCode == 5) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/zfcgYcggDetail?guid=" + listGuid;
            }
        } else if (industryCode == 3) {

            if (typeCode == 1) {
                // Industry 3 names its id parameter announcementGuid for type 1 and dealLandCode
                // for type 2.
                url = "https://www.ynggzyxx.gov.cn/jyxx/tdsyq/app/cjqrDetail?announcementGuid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/tdsyq/app/crggDetail?dealLandCode=" + listGuid;
            }
        } else if (industryCode == 4) {

            if (typeCode == 1) {
                // Industries 4 and 5 use the same two pages and differ only in the type parameter,
                // 2 here and 1 below.
                url = "https://www.ynggzyxx.gov.cn/jyxx/kyqcr/app/zpgCrggDetail?&type=2&guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/kyqcr/app/zpgCrjggsDetail?&type=2&guid=" + listGuid;
            }
        } else if (industryCode == 5) {

            if (typeCode == 1) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/kyqcr/app/zpgCrggDetail?type=1&guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/kyqcr/app/zpgCrjggsDetail?type=1&guid=" + listGuid;
            }
        } else if (industryCode == 6) {
            if (typeCode == 1) {
                // Industries 6 and 7 also share pages and differ only in projectType, sw here and
                // gq below.
                url = "https://www.ynggzyxx.gov.cn/jyxx/cqjy/app/crggDetail?projectType=sw&guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/cqjy/app/cjqrDetail?projectType=sw&guid=" + listGuid;
            }
        } else if (industryCode == 7) {
            if (typeCode == 1) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/cqjy/app/crggDetail?projectType=gq&guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/cqjy/app/cjqrDetail?projectType=gq&guid=" + listGuid;
            }
        }

        // AgentWeb builds its own web view inside linearLayout, sized to fill it, and then loads
        // url.
        AgentWeb.with(this)//传入Activity
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(url);//内置浏览器
    }

    @OnClick({R.id.header_blue_left, R.id.header_blue_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.header_blue_right:
                // Sends the same listGuid, industryCode and typeCode that built the page URL,
                // together with the header's right button view.
                mPresenter.removeCollection(mContext, rlRegister, listGuid, industryCode, typeCode);
                break;
            default:
                break;
        }
    }
}
