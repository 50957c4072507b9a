package com.didi.greatwall.frame.http;

/**
 * The backend's answer to a component init request.
 */
public class ComponentInitResponse {
}
