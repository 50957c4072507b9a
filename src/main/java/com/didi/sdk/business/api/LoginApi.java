/*
 * Forwards sign-in state and flows to the SignIn singleton and keeps no state of its own.
 * changePhoneNumber and modifyPassword each start the flow named by a SignIn constant.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.stub.signin.SignIn;

/**
 * The driver's sign-in, through the sign-in service.
 */
public final class LoginApi {

    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return SignIn.getInstance().isLoggedIn();
    }

    public void changePhoneNumber() {
        SignIn.getInstance().startFlow(SignIn.FLOW_CHANGE_PHONE);
    }

    public void modifyPassword(Context context) {
        SignIn.getInstance().startFlow(SignIn.FLOW_MODIFY_PASSWORD);
    }
}
