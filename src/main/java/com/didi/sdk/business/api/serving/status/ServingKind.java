/*
 * Numbers the serving kinds: none 0, single 1, multiple 2.
 */
package com.didi.sdk.business.api.serving.status;

public interface ServingKind {
    int KIND_NONE = 0;
    int KIND_SINGLE = 1;
    int KIND_MULTIPLE = 2;
}
