/*
 * Bundle key under which popup fragments pass their banner data.
 */
package com.peltelin.driver.home.banner.internal.fragment

internal const val KEY_DATA = "key_data" // 数据
