package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of a page's presenter: made with the page's context and arguments, it drives the view the
 * page attaches.
 */
public class PresenterGroup<V> {

    protected final Context context;
    protected final Bundle arguments;
    protected V view;

    public PresenterGroup(Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
    }

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }
}
