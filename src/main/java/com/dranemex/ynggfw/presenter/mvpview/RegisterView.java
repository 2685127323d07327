/*
 * Callbacks for results or errors, as strings, of the main request and of the SMS-code request,
 * plus sign and register-state booleans.
 */
package com.dranemex.ynggfw.presenter.mvpview;

import com.dranemex.ynggfw.base.BaseView;

public interface RegisterView extends BaseView {
    void onRequestSuccess(String result);
    void onRequestError(String result);
    void onGetSMSCodeSuccess(String result);
    void onGetSMSCodeError(String result);

    void onBackSign(boolean sign);
    void onBackRegisterFlag(boolean isRegister);
}
