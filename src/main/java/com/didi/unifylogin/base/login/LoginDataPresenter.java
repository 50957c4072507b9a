/*
 * Presenter whose data loading passes the view's current scene to the inherited updateScene; all
 * other behavior comes from LoginBasePresenter.
 */
package com.didi.unifylogin.base.login;

import android.content.Context;

import com.didi.unifylogin.base.view.contract.LoginBaseView;

public class LoginDataPresenter<V extends LoginBaseView> extends LoginBasePresenter<V> implements DataPresenter {

    public LoginDataPresenter(V v, Context context) {
        super(v, context);
    }

    @Override
    public void loadData() {
        updateScene(view.getScene());
    }

}
