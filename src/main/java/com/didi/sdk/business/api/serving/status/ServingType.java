/*
 * Numbers serving types none, single and multiple as 0, 1 and 2, the same values ServingKind uses.
 */
package com.didi.sdk.business.api.serving.status;

public interface ServingType {
    int TYPE_NONE = 0;
    int TYPE_SINGLE = 1;
    int TYPE_MULTIPLE = 2;
}
