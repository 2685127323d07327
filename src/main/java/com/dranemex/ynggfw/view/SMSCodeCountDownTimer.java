/*
 * Drives the SMS verification code button: while the timer runs, the TextView is locked and shows
 * the seconds left, and when it ends, the view is restored.
 */
package com.dranemex.ynggfw.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dranemex.ynggfw.R;

//验证码倒计时
public class SMSCodeCountDownTimer extends CountDownTimer {
    private TextView tv;

    public SMSCodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.tv = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are blocked on every tick so that no new code can be requested during the
        // countdown.
        tv.setClickable(false);
        tv.setBackgroundResource(R.drawable.activity_forgetpw_tv_style);
        // Integer division truncates the seconds, for example 59500 ms shows "59S".
        tv.setText((millisUntilFinished / 1000) + "S");
    }

    @Override
    public void onFinish() {
        // Resets the text, clickability and background so the user can ask for a code again.
        tv.setText("获取验证码");
        tv.setClickable(true);
        tv.setBackgroundResource(R.drawable.fragment_transaction_rv_style);
    }
}
