/*
 * Runs when getting a third-party token fails: it shows a generic failure, notifies
 * OneKeyLoginManager and logs the scene number with the one-key flag, then picks one follow-up. In
 * the one-key bind login scene with a one-key party, it shows a token error, tracks it and moves
 * to the bind-phone state. When one-key login is enabled above level 2 and other ways are allowed,
 * it offers a dialog to log in another way. Otherwise it only shows the token error.
 */
package com.didi.unifylogin.base.login;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.LoginConfigApi;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.onekey.OneKeyLoginManager;
import com.didi.unifylogin.utils.LoginLog;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.TrackEvent;

class ThirdTokenFailTask implements Runnable {

    final LoginBasePresenter.ThirdTokenCallback callback;

    ThirdTokenFailTask(LoginBasePresenter.ThirdTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.view.showFailure(callback.presenter.context.getString(R.string.login_unify_login_fail));
        OneKeyLoginManager.onTokenFailed();
        LoginLog.write(callback.presenter.tag + "getThirdPartyToken() onFailure :" + callback.presenter.baseView.getScene().getSceneNum() + "  " + callback.thirdParty.isOneKey());

        //一键登录获取token失败
        if (null != callback.presenter.baseView && callback.presenter.baseView.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
                && callback.thirdParty.isOneKey()) {
            callback.presenter.view.showError(R.string.login_unify_onekey_get_token_error);
            new TrackEvent("pub_authorized_login_oauth_fail_sw").send();
            callback.presenter.transform(LoginState.STATE_BIND_THIRD_PHONE);
            return;
        }


        //一键登录失败后，提示使用其它方式登录
        if (callback.thirdParty.isOneKey()) {
            if (OneKeyLoginManager.isEnabled() && OneKeyLoginManager.getLevel() > 2) {
                if (LoginConfigApi.isOtherWayEnabled()) {
                    int token_from;
                    // The channel oneKeyCL is tracked as token_from 2, and any other channel, null
                    // included since equals is called on the literal, as 1.
                    if ("oneKeyCL".equals(callback.thirdParty.getChannel())) {
                        token_from = 2;
                    } else {
                        token_from = 1;
                    }
                    new TrackEvent("pub_passport_app_login_other_sw").add("token_from", token_from).send();
                    // Both listeners receive this task, and the return after the dialog keeps the
                    // plain token error below from also being shown.
                    callback.presenter.view.showDialog(callback.presenter.context.getString(R.string.login_unify_login_authorize_failed),
                            callback.presenter.context.getString(R.string.login_unify_login_with_other_way), callback.presenter.context.getString(R.string.login_unify_third_hint),
                            callback.presenter.context.getString(R.string.login_unify_third_party_cancel_btn), new OtherWayClickListener(this), new CancelClickListener(this));
                    return;
                }
            }
        }
        callback.presenter.view.showError(R.string.login_unify_onekey_get_token_error);
    }

}
