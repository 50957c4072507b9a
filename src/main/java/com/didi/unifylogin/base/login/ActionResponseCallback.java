/*
 * Callback for an action-loading request: on success it stores the returned actions and notifies
 * the presenter, and on any failure it reports load failure -1 to the presenter's view.
 */
package com.didi.unifylogin.base.login;

import com.didi.unifylogin.base.action.ActionStore;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.nineteeneshnrdvr;

import java.io.IOException;

class ActionResponseCallback implements nineteeneshnrdvr.nineteenhugzgtdqj_2 {

    final LoginBasePresenter presenter;

    ActionResponseCallback(LoginBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((ActionResponse) response);
    }

    public void handleResponse(ActionResponse response) {
        // A null response counts as failure, as does any nonzero errno; onSuccess casts first, so
        // an object that is not an ActionResponse throws there.
        boolean isSuccess = response != null && response.errno == 0;
        if (isSuccess) {
            ActionStore.saveActions(response.actions);
            presenter.onActionsLoaded();
        } else {
            presenter.view.onLoadFailed(-1);
        }
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.onLoadFailed(-1);
        e.printStackTrace();
    }

}
