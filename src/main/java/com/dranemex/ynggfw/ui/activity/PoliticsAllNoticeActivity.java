/*
 * Shows one policy or reference document as a web page inside the activity. The state extra picks
 * both the header title and the address. listGuid is appended to that address as its parameter.
 * AgentWeb then loads the result into the LinearLayout. The presenter is created but not called
 * here, so the request callbacks stay empty.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.PoliticsAllNoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.PoliticsAllNoticeView;

public class PoliticsAllNoticeActivity extends BaseActivity<PoliticsAllNoticePresenter> implements PoliticsAllNoticeView{
    @BindView(R.id.header_blue_content)
    TextView content;//标题名称
    @BindView(R.id.header_blue_icon_right)//右侧图标
            ImageView next;
    @BindView(R.id.activity_politicsAllNotice_ll)//布局
            LinearLayout linearLayout;
    @Override
    public void onRequestSuccess(String value) {

    }

    @Override
    public void onRequestError(String value) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_politicsallnotice;
    }

    @Override
    protected PoliticsAllNoticePresenter createPresenter() {
        return new PoliticsAllNoticePresenter();
    }

    @Override
    protected void initData() {
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.next);


        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // state defaults to 0, so an intent without it opens a 政策法规 page.
        int state=bundle.getInt("state",0);
        // getExtras() is used without a check, so the launching intent must carry extras.
        String listGuid=bundle.getString("listGuid");
        String url="";
        // States 0 to 3 and 7 pass the value as guid, 5 passes it as id and 6 as fileId. State 4,
        // and any value outside 0 to 7, matches no branch, so no title is set and url keeps its
        // initial value.
        if (state==0){content.setText("政策法规");
            url="https://www.ynggzyxx.gov.cn/jyzk/app/zcfgDetail?guid="+listGuid;
        }else if (state==1){content.setText("政府文件");
            url="https://www.ynggzyxx.gov.cn/jyzk/app/zfwjDetail?guid="+listGuid;
        }else  if (state==2){content.setText("政策解读");
            url="https://www.ynggzyxx.gov.cn/zwgk/zcjd/app/zcjdDetail?guid="+listGuid;
        }else  if (state==3){content.setText("工作通报");
            url="https://www.ynggzyxx.gov.cn/zwgk/gztb/app/gztbDetail?guid="+listGuid;
        }else if (state==5){content.setText("专业词典");
            url="https://www.ynggzyxx.gov.cn/jyzk/app/toViewZycd?id="+listGuid;
        }else if (state==6){content.setText("示范文本");
            // This branch points at a file download address rather than a detail page.
            url="https://www.ynggzyxx.gov.cn/ynggfwpt-file-web/common/downloadFile?fileId="+listGuid;

        }else  if (state==7){content.setText("评标办法");
            url="https://www.ynggzyxx.gov.cn/jyzk/app/pbbfDetail?guid="+listGuid;
        }
        // The web view gets MATCH_PARENT LinearLayout params to match its LinearLayout parent, so
        // it fills that layout.
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams   ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor()// 使用默认进度条颜色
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

        }
    }
}
