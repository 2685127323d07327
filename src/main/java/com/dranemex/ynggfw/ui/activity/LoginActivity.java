/*
 * Shows the login screen and sends each button click either to LoginPresenter or to another
 * screen. The phone and password EditText views go to the presenter as they are, so the presenter
 * reads their text itself. The login response comes back through onRequestSuccess or
 * onRequestError. The show-password state goes to the presenter and returns through onBackSign.
 */
package com.dranemex.ynggfw.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.LoginPresenter;
import com.dranemex.ynggfw.presenter.mvpview.LoginView;
import com.dranemex.ynggfw.utils.ActivityUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.header_blue_content)
    TextView content;//标题名称
    @BindView(R.id.activity_login_iconHead)
    ImageView head;//头像
    @BindView(R.id.activity_login_etPhone)
    EditText phone;//手机号
    @BindView(R.id.activity_login_etPassword)
    EditText password;//密码
    /**
     * Starts true and is never flipped in this class. Each eye click passes the current value to
     * the presenter. After construction, only onBackSign writes this field.
     */
    private boolean isShowPW = true;//是否显示密码

    @Override
    public void onRequestSuccess(String value) {
        Log.e("LoginActivity", "onRequestSuccess: "+value );
        // The raw response string is not parsed here. It goes unchanged, with the context, to the
        // presenter.
        mPresenter.handleData(value,mContext);
    }

    @Override
    public void onRequestError(String value) {
        Log.e("LoginActivity", "onRequestError: "+value );
        // Every failed request is shown to the user as having no network, whatever the error text
        // was. The progress dialog is then closed through the presenter.
        Toast.makeText(mContext,"暂无网络，无法完成登录",Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }
    @Override
    public void onBackSign(boolean value) {//返回是否显示密码
        this.isShowPW=value;
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }
    @Override
    protected void initData() {
        content.setText("用户登录");
    }

    @OnClick({R.id.header_blue_left, R.id.activity_login_btn, R.id.activity_login_rlForgetPW, R.id.activity_login_rlRegister, R.id.activity_login_rlLook})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.activity_login_btn://登录
                mPresenter.isLogin(phone,mContext,password);
                break;
            case R.id.activity_login_rlForgetPW://忘记密码
                ActivityUtil.goNextActivity(mContext, ForgetPWActivity.class);
                break;
            case R.id.activity_login_rlRegister://注册新用户
                ActivityUtil.goNextActivity(mContext, RegisterActivity.class);
                break;
            case R.id.activity_login_rlLook://查看密码

                mPresenter.isShowPw(isShowPW,password);
                break;
        }
    }

}
