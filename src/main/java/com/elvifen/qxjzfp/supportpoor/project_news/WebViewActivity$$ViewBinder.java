/*
 * Looks up the WebView of a WebViewActivity by id through the ButterKnife finder, stores it in
 * webviewDynamic and sets that field back to null on unbind.
 */
package com.elvifen.qxjzfp.supportpoor.project_news;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.webviewDynamic = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_dynamic, "field 'webviewDynamic'"), R.id.webview_dynamic, "field 'webviewDynamic'");
  }

  @Override
  public void unbind(T target) {
    target.webviewDynamic = null;
  }
}
