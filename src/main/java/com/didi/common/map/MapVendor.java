package com.didi.common.map;

/**
 * The map vendors.
 */
public enum MapVendor {
    DIDI, DMAP_ONLY, GOOGLE, TENCENT
}
