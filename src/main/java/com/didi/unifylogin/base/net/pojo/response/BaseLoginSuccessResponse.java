package com.didi.unifylogin.base.net.pojo.response;

/**
 * A successful sign-in answer.
 */
public class BaseLoginSuccessResponse {
}
