/*
 * Holds a file-private tag string for popup fragments.
 */
package com.peltelin.driver.home.banner.internal

private const val TAG_FRAGMENT: String = "PopupFragment"
