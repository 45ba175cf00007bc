/*
 * Settings screen with three tappable rows. One shows the map version in a toast, and the other
 * two open SimpleWebViewActivity on the protocol or privacy page. The web rows pass the resolved
 * URL under the extra key that SimpleWebViewActivity reads when it loads its page. Views are
 * fetched through findCachedViewById, a per-activity map from id to view that is filled on first
 * lookup.
 */
package com.lanvitor.app.iov.module.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;


import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.module.base.BaseActivity;

import common.lib.android.base.ui.toast.ToastUtil;
import app.device2.UrlConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.lib.android.util.helper.intent.IntentExtrasKt;

public final class SettingsActivity extends BaseActivity {

  public HashMap viewCache;
  public final int layoutId;
  public final boolean themeEnabled;

  public SettingsActivity() {
    layoutId = R.layout.activity_settings;
    themeEnabled = true;
  }

  /**
   * Returns the flag that the constructor fixes at true, for the base activity to read.
   */
  @Override
  public boolean isThemeEnabled() {
    return themeEnabled;
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((FrameLayout) findCachedViewById(R.id.fl_map)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ToastUtil.show(SettingsActivity.this.getString(R.string.iov_map_version));
      }
    });
    ((FrameLayout) findCachedViewById(R.id.fl_protocol)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        SettingsActivity activity = SettingsActivity.this;
        // The URL is resolved on each tap, so each tap uses whatever UrlConfig supplies at that
        // moment.
        Map<String, String> extras = Collections.singletonMap("com.lanvitor.app.iov.url", UrlConfig.getProtocolUrls().resolveUrl());
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        IntentExtrasKt.putExtrasFromMap(intent, extras);
        // A negative request code means no result comes back to onActivityResult; the web screen
        // is simply opened.
        activity.startActivityForResult(intent, -1);
      }
    });
    ((FrameLayout) findCachedViewById(R.id.fl_privacy)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        SettingsActivity activity = SettingsActivity.this;
        // Same flow as the protocol row, with only the URL source differing.
        Map<String, String> extras = Collections.singletonMap("com.lanvitor.app.iov.url", UrlConfig.getPrivacyUrls().resolveUrl());
        Intent intent = new Intent(activity, SimpleWebViewActivity.class);
        IntentExtrasKt.putExtrasFromMap(intent, extras);
        activity.startActivityForResult(intent, -1);
      }
    });
  }

  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(id);
    this.viewCache.put(id, findViewById);
    return findViewById;
  }
}
