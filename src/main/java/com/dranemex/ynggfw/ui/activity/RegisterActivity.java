/*
 * Runs the user registration screen: it binds the form fields, hands them to RegisterPresenter on
 * clicks and reacts to the presenter's callbacks. A tap on the code view asks the presenter
 * whether an SMS code may be requested and stores the answer in getSmsCode; the countdown on that
 * view starts only once onBackRegisterFlag also reports true. The password visibility toggle reads
 * isShowPW, which the presenter updates through onBackSign. A failed network request shows a toast
 * and dismisses the presenter's dialog.
 */
package com.dranemex.ynggfw.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseActivity;
import com.dranemex.ynggfw.presenter.RegisterPresenter;
import com.dranemex.ynggfw.presenter.mvpview.RegisterView;
import com.dranemex.ynggfw.utils.ActivityUtil;
import com.dranemex.ynggfw.view.SMSCodeCountDownTimer;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.header_blue_content)
    TextView content;
    @BindView(R.id.activity_register_etUser)
    EditText user;
    @BindView(R.id.activity_register_etName)
    EditText name;
    @BindView(R.id.activity_register_etPhone)
    EditText phone;
    @BindView(R.id.activity_register_etPassword)
    EditText password;
    @BindView(R.id.activity_register_etCode)
    EditText code;
    @BindView(R.id.activity_register_tvCode)
    TextView tvCode;
    /**
     * Counts down on tvCode; initData creates it with a 120000 ms total and 1000 ms ticks, which
     * gives 120 one-second steps.
     */
    private SMSCodeCountDownTimer smsCodeCountDownTimer;

    /**
     * Passed to the presenter on every visibility toggle; starts true and changes only through
     * onBackSign.
     */
    private boolean isShowPW = true;
    /**
     * Holds the result of the most recent isGetSmsCode call; false until the code view is first
     * tapped.
     */
    private boolean getSmsCode;
    private boolean isRegister = true;

    @Override
    public void onRequestSuccess(String value) {
        Log.e("RegisterActivity", "onRequestSuccess: " + value);
        // The response string is handed to the presenter unparsed, along with the Context.
        mPresenter.handleData(value, mContext);
    }

    @Override
    public void onRequestError(String value) {
        Log.e("RegisterActivity", "onRequestError: " + value);
        Toast.makeText(mContext, "暂无网络，无法完成注册", Toast.LENGTH_SHORT).show();
        // Dismissed here so the presenter's dialog does not stay on screen after the request has
        // failed.
        mPresenter.dismissDialog();
    }

    @Override
    public void onGetSMSCodeSuccess(String code) {
        Log.e("RegisterActivity", "onGetSMSCodeSuccess: " + code);
        mPresenter.handleSMSCode(code, mContext);
    }

    @Override
    public void onGetSMSCodeError(String error) {
        Log.e("RegisterActivity", "onGetSMSCodeError: " + error);
        Toast.makeText(mContext, "暂无网络，无法完成请求", Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }

    @Override
    public void onBackSign(boolean isShow) {
        isShowPW = isShow;
    }

    @Override
    public void onBackRegisterFlag(boolean isRegisterFlag) {
        isRegister = isRegisterFlag;
        // For example, a tap that isGetSmsCode rejected leaves getSmsCode false, so a later true
        // register flag does not start the timer.
        if(getSmsCode&&isRegister){
            smsCodeCountDownTimer.start();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initData() {
        content.setText("用户注册");
        smsCodeCountDownTimer = new SMSCodeCountDownTimer(120000, 1000, tvCode);
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep ticking on this closed screen's button.
        smsCodeCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.header_blue_left, R.id.activity_register_btn, R.id.activity_register_rlLook, R.id.activity_register_tvClause, R.id.activity_register_tvCode})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.activity_register_btn:
                // Hands over the form's EditText views themselves, not copied strings, plus the
                // Context.
                mPresenter.isRegister(name, password, user, phone, code, mContext);
                break;
            case R.id.activity_register_rlLook:
                mPresenter.isShowPw(isShowPW, password);
                break;
            case R.id.activity_register_tvClause:
                ActivityUtil.goNextActivity(mContext, AgreementActivity.class);
                break;
            case R.id.activity_register_tvCode:
                // The returned boolean is kept for onBackRegisterFlag, which checks it before
                // starting the countdown.
                getSmsCode = mPresenter.isGetSmsCode(mContext, phone);
                break;
        }
    }


}
