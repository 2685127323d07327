/*
 * Shows a screen whose header title is fixed and whose left header button closes it; it creates an
 * IndustryPresenter but leaves both request callbacks empty, so any result delivered to them is
 * ignored.
 */
package com.dranemex.ynggfw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.IndustryPresenter;
import com.dranemex.ynggfw.presenter.mvpview.IndustryView;

/**
 * 行业自律
 */
public class IndustryActivity extends BaseActivity<IndustryPresenter> implements IndustryView {

    @BindView(R.id.header_blue_content)
    TextView content;

    @Override
    protected int getLayout() {
        return R.layout.activity_industry;
    }

    @Override
    protected IndustryPresenter createPresenter() {
        return new IndustryPresenter();
    }

    @Override
    protected void initData() {
        content.setText("行业自律");
    }

    /**
     * Only the left header button is bound here, so the default branch is never reached by these
     * bindings.
     */
    @OnClick({R.id.header_blue_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String json) {

    }

    @Override
    public void onRequestError(String json) {

    }
}
