/*
 * Settings screen: it titles its header, closes on the back view and, when the set button is
 * tapped, calls SetPresenter.setLogin with the Context. Both request callbacks are empty, so no
 * response is handled here.
 */
package com.dranemex.ynggfw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.SetPresenter;
import com.dranemex.ynggfw.presenter.mvpview.SetView;

public class SetActivity extends BaseActivity<SetPresenter> implements SetView {
    @BindView(R.id.header_blue_content)
    TextView content;

    @Override
    public void onRequestSuccess(String data) {

    }

    @Override
    public void onRequestError(String result) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter();
    }

    @Override
    protected void initData() {
        content.setText("设置");
    }

    @OnClick({R.id.header_blue_left, R.id.activity_set_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.activity_set_btn:
                // The activity passes only mContext; what the button does is decided in the
                // presenter.
                mPresenter.setLogin(mContext);
                break;
        }
    }

}
