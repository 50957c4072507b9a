/*
 * Contract a login screen implements so presenters can show or hide loading, show or set the state
 * and scene, read the login count, and report login success or cancellation.
 */
package com.didi.unifylogin.base.login;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

public interface LoginPresenterView {

    void showLoading();

    void hideLoading();

    void showState(LoginState loginState);

    void setState(LoginState loginState);

    void setScene(LoginScene loginScene);

    LoginScene getScene();

    int getLoginCount();

    void onLoginSuccess(BaseLoginSuccessResponse response);

    void onLoginCancel();

}
