/*
 * Shows a service-guide page for one platform in an embedded web view. initData reads a state
 * number and a listGuid from the launching intent's extras and sets the header title to match the
 * platform. It appends listGuid as the guid query parameter of the page address and has AgentWeb
 * load that page inside linearLayout. Only the header's left control has an effect when clicked,
 * and it closes the screen.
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
import com.dranemex.ynggfw.presenter.WorkAllNoticePresenter;
import com.dranemex.ynggfw.presenter.mvpview.WorkAllNoticeView;

public class WorkAllNoticeActivity extends BaseActivity<WorkAllNoticePresenter> implements WorkAllNoticeView {

    @BindView(R.id.header_blue_icon_right)
    ImageView next;
    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_workAllNotice_ll)
    LinearLayout linearLayout;


    @Override
    protected int getLayout() {
        return R.layout.activity_workallnotice;
    }

    @Override
    protected WorkAllNoticePresenter createPresenter() {
        return new WorkAllNoticePresenter();

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // The intent that starts this screen must carry extras holding state and listGuid, because
        // the bundle is used without a check.
        Bundle bundle = intent.getExtras();
        int state = bundle.getInt("state", 0);
        String listGuid = bundle.getString("listGuid");
        // A state outside 0 to 2 matches no branch, which leaves the title unchanged and the
        // address empty.
        String url = "";
        if (state == 0) {
            content.setText("服务平台");
            url = "https://www.ynggzyxx.gov.cn/fwzn/app/ckfwlc?guid=" + listGuid;
        } else if (state == 1) {
            content.setText("交易平台");
            url = "https://www.ynggzyxx.gov.cn/fwzn/app/ckfwlc?guid=" + listGuid;
        } else if (state == 2) {
            content.setText("监督平台");
            url = "https://www.ynggzyxx.gov.cn/fwzn/app/ckfwlc?guid=" + listGuid;
        }

        // The right icon is shown with the next image, but clicks on it fall to the default branch
        // of onViewClick.
        next.setVisibility(View.VISIBLE);
        next.setImageResource(R.mipmap.next);

        // Loading starts as soon as the screen initialises.
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @OnClick({R.id.header_blue_left, R.id.header_blue_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            default:
                break;
        }
    }
}
