/*
 * Shows the user's profile: initData titles the header and hands UserPresenter.setUserInfo the
 * Context and the three TextViews for login name, name and phone. The request callbacks are empty,
 * and the back view closes the screen.
 */
package com.dranemex.ynggfw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.UserPresenter;
import com.dranemex.ynggfw.presenter.mvpview.UserView;

public class UserActivity extends BaseActivity<UserPresenter> implements UserView {

    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_user_tvLoginName)
    TextView loginName;
    @BindView(R.id.activity_user_tvName)
    TextView name;
    @BindView(R.id.activity_user_tvPhone)
    TextView phone;

    @Override
    public void onRequestSuccess(String result) {

    }

    @Override
    public void onRequestError(String result) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected void initData() {
        content.setText("个人中心");
        // The presenter gets the three TextViews and the Context; this activity writes no profile
        // text itself.
        mPresenter.setUserInfo(mContext, loginName, name, phone);
    }

    @OnClick(R.id.header_blue_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
        }
    }

}
