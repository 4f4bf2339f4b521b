/*
 * Injects the search activity, built on BaseSearchActivity, once its context becomes available.
 * The constructor registers a listener that calls inject. inject fetches a
 * SearchActivity_GeneratedInjector from the activity's component and injects this instance as a
 * SearchActivity.
 */
package com.talberia.user.app.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorriza.app.ui.search.BaseSearchActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 页面功能：搜索
 */
public abstract class Hilt_SearchActivity extends BaseSearchActivity {
  /**
   * Stops a repeated context-available event from injecting twice.
   */
  public boolean injected6 = false;

  public Hilt_SearchActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SearchActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected6) {
      injected6 = true;
      UnsafeCasts.unsafeCast(this);
      SearchActivity_GeneratedInjector injector = ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectSearchActivity((SearchActivity) this);
    }
  }
}
