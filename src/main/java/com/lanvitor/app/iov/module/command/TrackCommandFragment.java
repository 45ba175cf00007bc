/*
 * Lets the user pick one of two tracking modes for a device and send the matching command through
 * the command API. The device comes in as a parcelable argument set by newInstance and is read in
 * initViews, which must run before sendCommand. The radio group listener keeps the hint text and
 * the interval input in step with the chosen mode and logs an analytics event. sendCommand reads
 * the same checked id to choose the command code and payload. On success it clears the input and
 * opens the command history for that device.
 */
package com.lanvitor.app.iov.module.command;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseFragment;

import app.device2.AnalyticsTracker;
import app.device2.DeviceParams;
import app.iov.api.ApiProvider;
import app.iov.api.CommandApi;
import network.observer.BaseObserver;

public class TrackCommandFragment extends BaseFragment {
    @BindView(R.id.rg_mode) public RadioGroup mModeRg;
    @BindView(R.id.et_time_interval) public EditText mTimeIntervalEt;
    @BindView(R.id.tv_mode_hint) public TextView mModeDescTv;
    @BindView(R.id.ll_track_settings) public View mTimeSettingsView;

    public DeviceVO device;
    public CommandApi commandService;

    /**
     * The argument key must match the one read back in initViews.
     */
    public static TrackCommandFragment newInstance(DeviceVO device) {
        TrackCommandFragment fragment = new TrackCommandFragment();

        Bundle args = new Bundle();
        args.putParcelable("com.lanvitor.app.iov.extra_device", device);

        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_command_track;
    }

    @Override public void initViews() {
        commandService = ApiProvider.commandApi();
        device = getArguments().getParcelable("com.lanvitor.app.iov.extra_device");

        // Fires both for user taps and for the programmatic click below, so the default selection
        // also updates the hint and logs its event.
        mModeRg.setOnCheckedChangeListener((radioGroup, id) -> {
            AppCompatRadioButton checkedRb = radioGroup.findViewById(id);
            // Skips an id with no matching view, such as -1 when the group is cleared, and any
            // button that is not checked.
            if (checkedRb == null || !checkedRb.isChecked()) return;

            switch (id) {
                case R.id.rb_length_mode:
                    AnalyticsTracker.onEventObject(getContext(), "a_order.closecontinuous", DeviceParams.buildDeviceParams(device));
                    mModeDescTv.setText(R.string.hint_track_mode_length);
                    // INVISIBLE rather than GONE keeps the space the settings take, so the layout
                    // height stays the same in both modes.
                    mTimeSettingsView.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_time_mode:
                    AnalyticsTracker.onEventObject(getContext(), "a_order.opencontinuous", DeviceParams.buildDeviceParams(device));
                    mModeDescTv.setText(R.string.hint_track_mode_time);
                    mTimeSettingsView.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Makes time mode the default: performClick checks the button, and that triggers the
        // listener above.
        mModeRg.findViewById(R.id.rb_time_mode).performClick();
        // The range shown here must match the 1..999 check in sendCommand.
        mTimeIntervalEt.setHint(getString(R.string.hint_pattern_int_range, 1, 999));
    }

    public final void clearTimeInput() {
        mTimeIntervalEt.setText(null);
        mTimeIntervalEt.clearFocus();
    }

    @OnClick(R.id.btn_send_command) public void sendCommand() {
        String timeInputText = mTimeIntervalEt.getText().toString();
        // Empty text becomes 0, which the time-mode range check rejects; length mode ignores the
        // value.
        int minutes = !TextUtils.isEmpty(timeInputText) ? Integer.parseInt(timeInputText) : 0;
        int command;

        switch (mModeRg.getCheckedRadioButtonId()) {
            case R.id.rb_length_mode:
                command = 203;
                break;
            case R.id.rb_time_mode:
                // For example, "0" or "1000" shows an error toast and sends nothing, while "15"
                // passes.
                if (minutes < 1 || minutes > 999) {
                    showToast(R.string.input_tips_track_interval_error);
                    return;
                }

                command = 202;
                break;
            default:
                // With no mode checked, nothing is sent.
                return;
        }

        AnalyticsTracker.onEventObject(getContext(), "a_order.send", DeviceParams.buildDeviceParams(device));

        // Only code 202 carries a payload, which is the minutes as text (for example "15"); code
        // 203 sends null.
        commandService.sendCommand(device.getImei(), command, command == 202 ? String.valueOf(minutes) : null)
                .subscribe(new BaseObserver<Object>(this, this) {
                    @Override public void onSuccess(Object ignored) {
                        TrackCommandFragment.this.showToast(R.string.toast_command_track_success);
                        clearTimeInput();
                        HistoryCommandActivity.start(TrackCommandFragment.this.getContext(), device);
                    }
                });
    }
}
