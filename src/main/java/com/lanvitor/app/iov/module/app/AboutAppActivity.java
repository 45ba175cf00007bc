/*
 * Shows the app version screen, where onCreate fills the version text from the SDK config's scheme
 * and version code through a format string. findCachedViewById keeps looked-up views in a map
 * keyed by id, so repeat lookups skip findViewById.
 */
package com.lanvitor.app.iov.module.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.module.base.BaseActivity;

import app.sdk.config.SdkManager;
import app.sdk.config.SdkConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AboutAppActivity extends BaseActivity {

  public HashMap viewCache;
  public final int layoutId;

  public AboutAppActivity() {
    layoutId = R.layout.activity_about_app;
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView tv_app_version = (TextView) findCachedViewById(R.id.tv_app_version);
    SdkConfig config = SdkManager.getConfig();
    String scheme = config.getScheme();
    tv_app_version.setText(getString(R.string.iov_about_version, scheme, config.getVersionCode()));
  }

  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // A null result is stored too, but a null hit falls through, so a missing id is searched again
    // on each call.
    View view = (View) this.viewCache.get(id);
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(id);
    this.viewCache.put(id, findViewById);
    return findViewById;
  }
}
