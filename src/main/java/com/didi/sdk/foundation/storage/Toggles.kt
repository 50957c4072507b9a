/*
 * Reads two named toggles from ToggleCenter on every call, with no caching, and reports whether
 * each one is allowed.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.Toggle
import com.didichuxing.apollo.sdk.ToggleCenter

class Toggles {
    companion object {
        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

        internal fun shouldSwitchToMMKV(): Boolean {
            val apolloToggle: Toggle? = ToggleCenter.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)
            // If no toggle comes back, the result is false, so both checks default to off.
            return apolloToggle?.isAllowed() ?: false
        }

        internal fun shouldOptimizeSharedPreferences(): Boolean {
            val apolloToggle: Toggle? = ToggleCenter.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)
            return apolloToggle?.isAllowed() ?: false
        }
    }
}
