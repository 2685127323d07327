/*
 * Handles a password reset by phone number and SMS code, and leaves validation, requests and
 * response parsing to a ForgetPWPresenter. Tapping the code button asks the presenter whether a
 * code may be requested and stores the answer in getSmsCode. The submit button passes the phone,
 * code and both password fields to isOKPW. Network results come back through the ForgetPWView
 * callbacks, which log them and then either hand the data to the presenter or dismiss its dialog.
 * The code-button countdown starts only when onBackFoegetPWFlag reports true after a tap that also
 * returned true.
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
import com.dranemex.ynggfw.presenter.ForgetPWPresenter;
import com.dranemex.ynggfw.presenter.mvpview.ForgetPWView;
import com.dranemex.ynggfw.view.SMSCodeCountDownTimer;

public class ForgetPWActivity extends BaseActivity<ForgetPWPresenter> implements ForgetPWView {
    @BindView(R.id.header_blue_content)
    TextView content;
    /**
     * Last flag reported through onBackFoegetPWFlag; starts out true.
     */
    private boolean isForgetPW = true;


    @BindView(R.id.activity_forgetPW_etPhone)
    EditText phone;
    @BindView(R.id.activity_forgetPW_etCode)
    EditText code;
    @BindView(R.id.activity_forgetPW_etPassword)
    EditText password;
    @BindView(R.id.activity_forgetPW_etOkPassword)
    EditText okPassword;
    @BindView(R.id.activity_forgetPW_tvCode)
    TextView tvCode;
    /**
     * Drives the countdown shown on tvCode; it is created in initData, so it is null before that
     * runs.
     */
    private SMSCodeCountDownTimer smsCodeCountDownTimer;
    /**
     * Holds the result of the most recent isGetSmsCode call and gates the countdown start.
     */
    private boolean getSmsCode;

    @Override
    public void onRequestSuccess(String result) {
        Log.e("ForgetPWActivity", "onRequestSuccess: " + result);
        mPresenter.handleData(result, mContext);
    }

    @Override
    public void onRequestError(String error) {
        Log.e("ForgetPWActivity", "onRequestError: " + error);
        mPresenter.dismissDialog();
    }

    @Override
    public void onGetSMSCodeSuccess(String result) {
        Log.e("ForgetPWActivity", "onGetSMSCodeSuccess: " + result);
        mPresenter.handleSMSCode(result,mContext);
    }

    @Override
    public void onGetSMSCodeError(String error) {
        Log.e("ForgetPWActivity", "onGetSMSCodeError: " + error);
        // The toast tells the user there is no network, so the request could not be completed.
        Toast.makeText(mContext, "暂无网络，无法完成请求", Toast.LENGTH_SHORT).show();
        mPresenter.dismissDialog();
    }

    @Override
    public void onBackFoegetPWFlag(boolean flag) {
        isForgetPW = flag;
        // Both flags are needed: for example, if the last tap returned false, a later true flag
        // leaves the countdown stopped.
        if (getSmsCode&&isForgetPW){
            smsCodeCountDownTimer.start();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forgetpw;
    }

    @Override
    protected ForgetPWPresenter createPresenter() {
        return new ForgetPWPresenter();
    }

    @Override
    protected void initData() {
        content.setText("忘记密码");
        // 120000 ms total with 1000 ms ticks gives one update per second for two minutes.
        smsCodeCountDownTimer = new SMSCodeCountDownTimer(120000, 1000, tvCode);
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep ticking on this closed screen's button.
        smsCodeCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.activity_forgetPW_tvCode, R.id.header_blue_left,R.id.activity_forgetPW_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_blue_left:
                finish();
                break;
            case R.id.activity_forgetPW_tvCode:
                // The answer is saved, not acted on here; onBackFoegetPWFlag reads it later to
                // decide on the countdown.
                getSmsCode = mPresenter.isGetSmsCode(mContext,phone);
                break;
            case R.id.activity_forgetPW_btn:
                mPresenter.isOKPW(mContext,phone,code,password,okPassword);
                break;
        }
    }
}
