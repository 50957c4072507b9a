package com.didi.sdk.business.api;

import com.peltelin.driver.R;

/**
 * The app's link schemes (settings in the resources): links in the current scheme are rewritten to
 * the target scheme before they go out.
 */
public final class SchemeConfigApi {

    private static final SchemeConfigApi INSTANCE = new SchemeConfigApi();

    public static SchemeConfigApi getInstance() {
        return INSTANCE;
    }

    public String getCurrentScheme() {
        return ContextProviderService.getInstance().getContext().getString(R.string.scheme_current);
    }

    public String getTargetScheme() {
        return ContextProviderService.getInstance().getContext().getString(R.string.scheme_target);
    }
}
