package com.didi.unifylogin.utils;

/**
 * The steps of the sign-in flow.
 */
public enum LoginState {
    STATE_INPUT_PHONE
}
