/*
 * Shows a big-data screen: it hides the shared blue header's back control, sets its title, and
 * embeds a web page that fills the bound LinearLayout. The presenter callbacks do nothing.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseFragment;
import com.dranemex.ynggfw.presenter.BigDataPresenter;
import com.dranemex.ynggfw.presenter.mvpview.BigDataView;

public class BigDataFragment extends BaseFragment<BigDataPresenter> implements BigDataView {
    @BindView(R.id.fragment_bigData_ll)
    LinearLayout linearLayout;
    @BindView(R.id.header_blue_left)
    RelativeLayout back;
    @BindView(R.id.header_blue_content)
    TextView content;

    @Override
    protected int getLayout() {
        return R.layout.fragment_bigdata;
    }

    @Override
    protected BigDataPresenter createPresenter() {
        return new BigDataPresenter();
    }

    @Override
    protected void initData(View view) {
        back.setVisibility(View.GONE);
        content.setText("大数据");
        // AgentWeb builds a web view inside linearLayout with a default progress indicator and
        // loads the page once ready, so initData needs the layout already bound.
        AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go("http://datav.aliyun.com/share/9e00e94a698797f0d7a41c823075f369");
    }

    /**
     * Both request callbacks are empty, so no presenter result changes this screen.
     */
    @Override
    public void onRequestSuccess(String value) {

    }

    @Override
    public void onRequestError(String value) {

    }
}
