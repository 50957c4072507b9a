/*
 * Source-only annotation marking values expected to be a bubble priority constant, no-stop 2 or
 * wait-passenger 3.
 */
package com.didi.sdk.foundation.map.widgets.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@MustBeDocumented
annotation class BubblePriority {

    companion object {

        const val BUBBLE_PRIORITY_NO_STOP = 2

        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 3
    }
}
