/*
 * Source-only annotation marking parameters, functions and fields expected to hold a bubble type
 * code, no-stop 1 or wait-passenger 2.
 */
package com.didi.sdk.foundation.map.widgets.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@MustBeDocumented
annotation class BubbleType {

    companion object {

        const val BUBBLE_TYPE_NO_STOP = 1

        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
