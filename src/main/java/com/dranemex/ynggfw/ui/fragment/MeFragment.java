/*
 * Shows the current login name and routes taps on four rows. Login, collection and history taps go
 * to the presenter with the context, while settings opens SetActivity directly. The header's back
 * control is hidden and its title set, and the request callbacks do nothing.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseFragment;
import com.dranemex.ynggfw.presenter.MePresenter;
import com.dranemex.ynggfw.presenter.mvpview.MeView;
import com.dranemex.ynggfw.ui.activity.SetActivity;
import com.dranemex.ynggfw.utils.ActivityUtil;

/**
 * 个人中心
 */

public class MeFragment extends BaseFragment<MePresenter> implements MeView {
    @BindView(R.id.fragment_me_rl_login)
    RelativeLayout login;
    @BindView(R.id.fragment_me_rl_collection)
    RelativeLayout collection;
    @BindView(R.id.fragment_me_rl_history)
    RelativeLayout history;
    @BindView(R.id.fragment_me_rl_setUp)
    RelativeLayout setUp;
    @BindView(R.id.fragment_me_tv_login)
    TextView tvLogin;
    @BindView(R.id.header_blue_left)
    RelativeLayout back;
    @BindView(R.id.header_blue_content)
    TextView content;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter();
    }

    /**
     * Re-reads the login name on every resume rather than once in initData, so returning from
     * another screen shows the current name.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.setLoginName(mContext, tvLogin);
    }

    @Override
    protected void initData(View view) {
        back.setVisibility(View.GONE);
        content.setText("个人中心");
    }

    /**
     * Only these four ids are bound, so tvLogin and the header are not clickable through this
     * handler.
     */
    @OnClick({R.id.fragment_me_rl_login, R.id.fragment_me_rl_collection, R.id.fragment_me_rl_history,
            R.id.fragment_me_rl_setUp})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_me_rl_login:
                mPresenter.clickLogin(mContext);
                break;
            case R.id.fragment_me_rl_collection:
                mPresenter.clickCollection(mContext);
                break;
            case R.id.fragment_me_rl_history:
                mPresenter.clickHistory(mContext);
                break;
            case R.id.fragment_me_rl_setUp:
                ActivityUtil.goNextActivity(mContext, SetActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Both presenter callbacks are empty, so request results never change this screen.
     */
    @Override
    public void onRequestSuccess(String value) {

    }

    @Override
    public void onRequestError(String value) {

    }
}
