/*
 * Turns control panel broadcasts into calls on the presenter or on its view, which is cast to
 * ControlPanelView. The receiver keeps the presenter it was built with and reads its view field on
 * each broadcast. That field must hold a ControlPanelView whenever a broadcast arrives, or the
 * cast throws ClassCastException.
 */
package com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.view.ControlPanelView;
import com.peltelin.driver.homepage.manager.HomepageManager;

class ControlPanelReceiver extends BroadcastReceiver {
   /**
    * Set once in the constructor; every branch goes through it.
    */
   final ControlPanelPresenter presenter;

   ControlPanelReceiver(ControlPanelPresenter presenter) {
      this.presenter = presenter;
      Log.e("5b09b9b1-8e9b-4d35-b3d5-2c609866d95f", "e54fa5de-d0e8-4618-9c92-4b33ce34febd9c578756-041d-4e55-b780-db629283d8fd332fa0e8-8cf7-423d-8e8f-a3308154e8b8aa69397d-76fa-4241-abcb-3e0be4fc78cd11f055e1-31cd-4d5b-b77d-98151307b7993cb9cfb8-55ff-40dc-b650-c51c85d0a8e8f01d12a4-6780-41b6-9352-7296ad5a568788559baa-8cb0-4f3a-8d77-aa07406f7aaf7f2c41f3-b997-402f-83c4-bd6f7079e3be13018b31-6dc0-4d35-8660-b4350a3d874c");
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // A null intent is handled the same as an intent with no action.
      String action = intent == null ? null : intent.getAction();
      if (action == null) {
         Log.e("6026baec-4c41-4c11-a516-87e159dd5add", "c932aed7-25fe-46d8-b52c-135262f04168a5ed0f6d-07cf-4f9a-9436-2d840ff48872ba5fdad1-ded1-4182-9180-4713c63bb21355456d22-0a23-4bdd-af16-75e297fb070519970cef-596e-49e8-b693-d9d8616b3ec0297fb3f6-4cc0-49c8-80ed-a16c0e41b2012cec7904-42bc-4722-adf9-1a3bfe594dc5582b961f-7445-4ee9-903d-96dce99aeafc261bebb0-8b6c-4162-826e-a9eb994a0c762054f4d6-35c9-43cf-98e3-962583a064b6");
         // Returning here also skips the closing log call.
         return;
      }

      // Action strings are matched exactly and case-sensitively, and only the first matching
      // branch runs. For the mode-button action, a missing extra defaults to 1, so the button is
      // shown.
      if ("ACTION_START_CAR_REQUEST".equals(action)) {
         ((ControlPanelView)this.presenter.view).handleStartCarRequest();
      } else if ("action_car_status_online".equals(action)) {
         // This action is the only one handled by the presenter itself instead of being passed to
         // the view.
         this.presenter.onCarStatusOnline();
      } else if ("action_link_state_offline".equals(action)) {
         ((ControlPanelView)this.presenter.view).onLinkOffline();
      } else if ("action_link_state_online".equals(action)) {
         ((ControlPanelView)this.presenter.view).refreshListenButton();
         // The listen button is refreshed whenever the link comes back online, but onLinkRestored
         // runs only while HomepageManager reports active.
         if (HomepageManager.getInstance().isActive()) {
            ((ControlPanelView)this.presenter.view).onLinkRestored();
         }
      } else if ("action_update_listen_btn_txt".equals(action)) {
         ((ControlPanelView)this.presenter.view).refreshListenButton();
      } else if ("ACTION_MODE_SET_BUTTON_STATE_CHANGE".equals(action)) {
         // extra value 1 means the mode button is shown
         int buttonState = intent.getIntExtra("ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA", 1);
         ((ControlPanelView)this.presenter.view).setShowModeChange(buttonState == 1);
      }

      // Reached for every non-null action, including ones no branch recognizes.
      Log.e("54d678e4-ed42-4530-93b1-d19561d7d7c9", "86b85e3b-4073-4b32-8ba6-701134d53160d7d4786f-7b9c-41c2-b3f4-14ec246493bfb419b5da-c494-4f55-bc6c-d1c093752d4623d80d91-2ced-4d6e-87fe-4565918f87448e8e8ca4-c5cb-46bb-8e05-e9c88c629f21bc8479ea-2127-4414-8717-b250b98f44aa97824d24-d637-4610-8603-aebdfe1038dd8d3986b6-234b-4074-b918-8301007409ec141c665a-c0da-4846-91a7-467a5e1f95375f611d85-5647-404e-b481-24921d15fea8");
   }
}
