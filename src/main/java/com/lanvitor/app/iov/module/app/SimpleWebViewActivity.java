/*
 * Shows one web page whose URL arrives as an intent extra, with the page title in the top bar.
 * onCreate calls initWebView, which enables JavaScript, attaches the shared client and starts
 * loading. The client sets the top bar title to a placeholder when a page starts and to the page's
 * own title when it finishes. Back steps through the web history before leaving the screen.
 */
package com.lanvitor.app.iov.module.app;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.module.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SimpleWebViewActivity extends BaseActivity {

  public HashMap viewCache;

  public final int layoutId;

  /**
   * Created in the constructor, but it reaches views only when its callbacks fire, which happens
   * after initWebView attaches it to the web view.
   */
  public final WebViewClient webClient;

  public SimpleWebViewActivity() {
    this.layoutId = R.layout.activity_simple_web_view;
    this.webClient = new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The Kotlin runtime check throws a NullPointerException for a null view before anything
        // else runs.
        Intrinsics.checkNotNullParameter(webView, "view");
        // Links and redirects load in this web view.
        return false;
      }

      @Override
      public void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The next line replaces the placeholder title set in onPageStarted with the title the
        // WebView reports for the loaded page.
        super.onPageFinished(webView, url);
        ((IovTopBar) findCachedViewById(R.id.top_bar)).setTitleText(webView.getTitle());
      }

      @Override
      public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageStarted(webView, url, bitmap);
        ((IovTopBar) findCachedViewById(R.id.top_bar)).setTitleText(R.string.residual_text);
      }
    };
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @SuppressLint({"SetJavaScriptEnabled"})
  public final void initWebView() {
    WebView web_view = (WebView) findCachedViewById(R.id.web_view);
    WebSettings settings = web_view.getSettings();
    settings.setJavaScriptEnabled(true);
    // The cache is used when valid, otherwise the network.
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    web_view.setWebChromeClient(new WebChromeClient());
    web_view.setWebViewClient(this.webClient);
    // The caller must supply the URL under this key, as SettingsActivity does; the extra is read
    // only once, here.
    web_view.loadUrl(getIntent().getStringExtra("com.lanvitor.app.iov.url"));
  }

  @Override
  public void onBackPressed() {
    // For example, after following two links from the first page, two presses return to it and a
    // third closes the activity.
    if (((WebView) findCachedViewById(R.id.web_view)).canGoBack()) {
      ((WebView) findCachedViewById(R.id.web_view)).goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initWebView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ((WebView) findCachedViewById(R.id.web_view)).destroy();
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
