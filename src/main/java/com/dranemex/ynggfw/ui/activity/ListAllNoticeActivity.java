/*
 * Shows one list entry's detail page in an embedded web view and lets the user collect it.
 * initData reads industryCode, typeCode and listGuid from the extras and sends requestHistoryNet,
 * whose reply is only logged. It then maps the two codes to a detail address and loads that
 * address with AgentWeb inside linearLayout. The right header button sends the same three values
 * to addCollection. A success goes to the presenter's handleData; a failure shows a toast and
 * calls dismissDialog.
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
import com.dranemex.ynggfw.presenter.ListAllNoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.ListAllNoticeView;

public class ListAllNoticeActivity extends BaseActivity<ListAllNoticePresenter> implements ListAllNoticeView {

    @BindView(R.id.header_blue_right)
    RelativeLayout rlRegister;           //收藏
    @BindView(R.id.header_blue_icon_right)
    ImageView next;
    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_listAllNotice_ll)
    LinearLayout linearLayout;           //加载的布局

    private String listGuid;            //数据id
    private int typeCode;               //类型code参数
    private int industryCode;        //行业code参数


    @Override
    public void onRequestSuccess(String json) {
        Log.e("ListAllNoticeActivity", "onRequestSuccess: " + json);
        // This is the only callback that passes a reply on to the presenter.
        mPresenter.handleData(json, mContext);
    }

    @Override
    public void onRequestHistorySuccess(String json) {
        // The history reply is logged and not used further.
        Log.e("ListAllNoticeActivity", "onRequestHistorySuccess: " + json);
    }

    @Override
    public void onRequestError(String json) {
        Log.e("ListAllNoticeActivity", "onRequestError: " + json);
        // The toast says that the item could not be collected because there is no network.
        Toast.makeText(mContext, "暂无网络，无法完成收藏", Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_listallnotice;
    }

    @Override
    protected ListAllNoticePresenter createPresenter() {
        return new ListAllNoticePresenter();
    }

    @Override
    protected void initData() {
        content.setText("交易公开");
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.next);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Both codes default to 0 when the extra is absent, and 0 matches no branch below.
        industryCode = bundle.getInt("industryCode", 0);
        typeCode = bundle.getInt("typeCode", 0);
        listGuid = bundle.getString("listGuid");
        // The history request goes out before the page loads, with the same three values.
        mPresenter.requestHistoryNet(mContext, listGuid, industryCode, typeCode);

        // Stays empty when no industry and type pair matches, e.g. industryCode 3 with typeCode 3;
        // AgentWeb is then given the empty string.
        String url = "";
        // Industries 1 and 2 have five type branches and industries 3 to 7 have two; each pair
        // selects one detail path with listGuid appended.
        if (industryCode == 1) {
            if (typeCode == 1) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcZbggDetail?guid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/app/jsgcBgtzDetail?guid=" + listGuid;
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
                // For this page listGuid is sent as bidSectionCode instead of guid.
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/kbjlDetail?bidSectionCode=" + listGuid;
            } else if (typeCode == 5) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/zfcg/app/zfcgYcggDetail?guid=" + listGuid;
            }
        } else if (industryCode == 3) {
            if (typeCode == 1) {
                // Industry 3 sends listGuid as announcementGuid for type 1 and as dealLandCode for
                // type 2.
                url = "https://www.ynggzyxx.gov.cn/jyxx/tdsyq/app/cjqrDetail?announcementGuid=" + listGuid;
            } else if (typeCode == 2) {
                url = "https://www.ynggzyxx.gov.cn/jyxx/tdsyq/app/crggDetail?dealLandCode=" + listGuid;
            }
        } else if (industryCode == 4) {
            if (typeCode == 1) {
                // Industries 4 and 5 use the same two paths and differ only in the type parameter,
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
                // Industries 6 and 7 share these paths and differ only in projectType, sw here and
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
        // AgentWeb places its web view inside linearLayout so that it fills the layout, shows the
        // default progress bar and then loads url.
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @OnClick({R.id.header_blue_left, R.id.header_blue_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.header_blue_right:
                // The register button view is passed along with the entry's id and both codes.
                mPresenter.addCollection(mContext, rlRegister, listGuid, industryCode, typeCode);
                break;
            default:
                break;
        }
    }
}
