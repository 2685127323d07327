/*
 * Shows one training notice as a web page inside the activity. The notice id arrives as the
 * listGuid extra and is appended as the guid query parameter of a fixed detail-page address.
 * AgentWeb then loads the page into the LinearLayout. The presenter is created but not called
 * here, so both request callbacks stay empty.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.NoticeNoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.NoticeNoticeView;

public class NoticeNoticeActivity extends BaseActivity<NoticeNoticePresenter> implements  NoticeNoticeView {
    @BindView(R.id.header_blue_content)
    TextView content;//标题名称
    @BindView(R.id.header_blue_icon_right)//右侧图标
            ImageView next;
    @BindView(R.id.activity_noticeNotice_ll)//布局
            LinearLayout linearLayout;
    @Override
    public void onRequestSuccess(String value) {

    }

    @Override
    public void onRequestError(String value) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_noticenotice;
    }

    @Override
    protected NoticeNoticePresenter createPresenter() {
        return new NoticeNoticePresenter();
    }

    @Override
    protected void initData() {
        content.setText("培训通知");
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.next);

        Intent intent=getIntent();
        // getExtras() is read without a check, so the launching intent must carry extras. A
        // missing listGuid is concatenated as the text null.
        String listGuid=intent.getExtras().getString("listGuid");

        String url="https://www.ynggzyxx.gov.cn/zxpx/app/tzxxDetail?guid="+listGuid;



        // The web view is added to linearLayout with MATCH_PARENT LinearLayout params, so it fills
        // that layout.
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
