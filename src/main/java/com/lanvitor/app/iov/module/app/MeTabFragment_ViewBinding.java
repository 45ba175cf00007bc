/*
 * Connects the profile tab's layout to the fragment. Two text views are assigned into its fields,
 * and five rows or buttons are each wired to one fragment method. The click listeners debounce, so
 * a quick second tap is dropped rather than opening a screen twice. unbind detaches those five
 * listeners and drops the view references.
 */
package com.lanvitor.app.iov.module.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;

public final class MeTabFragment_ViewBinding implements Unbinder {

  public View userInfoView;
  public View feedbackView;
  public View aboutView;
  public View settingsView;
  public View logoutView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here with an exception
   * rather than later with a null view.
   */
  @UiThread
  public MeTabFragment_ViewBinding(MeTabFragment target, View source) {
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userNameTv'", TextView.class);
    target.departmentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'departmentNameTv'", TextView.class);
    userInfoView = Utils.findRequiredView(source, R.id.layout_userinfo, "method 'goToUserInfo'");
    userInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToUserInfo();
      }
    });
    feedbackView = Utils.findRequiredView(source, R.id.layout_feedback, "method 'goToFeedback'");
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToFeedback();
      }
    });
    aboutView = Utils.findRequiredView(source, R.id.layout_about_app, "method 'goToAbout'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToAbout();
      }
    });
    settingsView = Utils.findRequiredView(source, R.id.layout_settings, "method 'goToSettings'");
    settingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSettings();
      }
    });
    logoutView = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  /**
   * Call this at most once: the fields are nulled after their listeners are cleared, so a second
   * call would dereference null. The fragment's text view fields are left as they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
