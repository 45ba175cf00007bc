/*
 * Wires the track command fragment to its layout. The constructor finds four views by id, stores
 * them in the fragment's fields and hooks the send button to sendCommand; unbind only undoes the
 * click hookup.
 */
package com.lanvitor.app.iov.module.command;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public class TrackCommandFragment_ViewBinding implements Unbinder {
  public View sendCommandView;

  @UiThread
  public TrackCommandFragment_ViewBinding(TrackCommandFragment target, View source) {
    // Each required lookup throws if the id is missing from the inflated layout, so a renamed or
    // removed view fails at bind time and not later.
    target.mModeRg = Utils.findRequiredViewAsType(source, R.id.rg_mode, "field 'mModeRg'", RadioGroup.class);
    target.mTimeIntervalEt = Utils.findRequiredViewAsType(source, R.id.et_time_interval, "field 'mTimeIntervalEt'", EditText.class);
    target.mModeDescTv = Utils.findRequiredViewAsType(source, R.id.tv_mode_hint, "field 'mModeDescTv'", TextView.class);
    target.mTimeSettingsView = Utils.findRequiredView(source, R.id.ll_track_settings, "field 'mTimeSettingsView'");
    sendCommandView = Utils.findRequiredView(source, R.id.btn_send_command, "method 'sendCommand'");
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so one tap sends one command.
    sendCommandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendCommand();
      }
    });
  }

  /**
   * Takes the send button's listener off; the fragment keeps its other view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    sendCommandView.setOnClickListener(null);
    // Released so that the binding no longer holds the button after unbind.
    sendCommandView = null;
  }
}
