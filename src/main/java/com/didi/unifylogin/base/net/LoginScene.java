package com.didi.unifylogin.base.net;

/**
 * The scene a sign-in runs in.
 */
public enum LoginScene {
    SCENE_LOGIN
}
