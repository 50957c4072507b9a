/*
 * Interface that adds nothing to NetListener beyond a new name.
 */
package com.didi.unifylogin.base.store;

import com.didi.unifylogin.base.net.NetListener;

public interface StoreListener extends NetListener {
}
