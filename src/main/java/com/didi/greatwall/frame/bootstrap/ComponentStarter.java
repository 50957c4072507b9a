/*
 * Stores the launch params and listener in static ComponentHolder fields, reports the launch, then
 * routes from the params' application context.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.api.ComponentListener;
import com.didi.greatwall.frame.component.act.ActivityRouter;
import com.didi.greatwall.frame.component.holder.ComponentHolder;
import com.didi.greatwall.frame.report.ReportManager;

public class ComponentStarter {

    /**
     * A second call to start replaces both holder fields.
     */
    public static void start(LaunchParams launchParams, ComponentListener listener) {
        ComponentHolder.launchParams = launchParams;
        ComponentHolder.listener = listener;

        ReportManager.getInstance().report(launchParams.getContext(), launchParams);

        ActivityRouter.route(launchParams.getContext());
    }
}
