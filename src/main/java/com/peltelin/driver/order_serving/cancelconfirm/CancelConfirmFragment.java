/*
 * Builds the cancel-confirm page from its fragment arguments: the order id under params_oid and an
 * optional reassign info under params_data, which fills the two reassign text views. A presenter
 * is created with the same arguments and given this fragment as its view. The confirm button gets
 * a ConfirmClickListener with the order id. Between onStart and onStop a local broadcast receiver
 * that holds this fragment listens for the actions in ACTIONS, and closePage finishes the hosting
 * activity.
 */
package com.peltelin.driver.order_serving.cancelconfirm;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse;

/**
 * The cancel-confirm page: the reassign information, a reason field and the confirm button.
 * While shown it hears the broadcasts that close it.
 */
public class CancelConfirmFragment extends Fragment {

    /**
     * The receiver is registered for each of these actions, and only for these.
     */
    static final String[] ACTIONS = {"action_serial_view_show", "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger", "action_request_modify_destination",
            "action_destination_modified_by_passenger", "action_show_order_safety_tips"};

    public CancelConfirmPresenter presenter;
    /**
     * Assigned in onCreateView, so it is null until the view has been built.
     */
    public EditText reasonSparsed;
    public String orderId;
    private final CancelConfirmReceiver receiver = new CancelConfirmReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cancel_confirm, container, false);
        Bundle arguments = getArguments();
        // Missing arguments leave orderId null, and the click listener then gets an empty string
        // instead.
        orderId = arguments == null ? null : arguments.getString("params_oid");
        presenter = new CancelConfirmPresenter(getContext(), arguments);
        presenter.setView(this);
        // A missing key gives null, and the reassign views keep their layout text; a value of
        // another Serializable type makes the cast throw ClassCastException.
        PreCancelInfoResponse.CancelInfo.ReassignInfo info = arguments == null ? null
                : (PreCancelInfoResponse.CancelInfo.ReassignInfo) arguments.getSerializable("params_data");
        if (info != null) {
            ((TextView) root.findViewById(R.id.reassign_title)).setText(info.getTitle());
            ((TextView) root.findViewById(R.id.reassign_content)).setText(info.getContent());
        }
        reasonSparsed = root.findViewById(R.id.cancel_reason);
        root.findViewById(R.id.cancel_confirm).setOnClickListener(
                new ConfirmClickListener(this, orderId == null ? "" : orderId));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Registering in onStart and unregistering in onStop pairs each registration with one
        // removal, so the receiver hears broadcasts only between the two.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        super.onStop();
    }

    public void closePage() {
        // getActivity returns null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
