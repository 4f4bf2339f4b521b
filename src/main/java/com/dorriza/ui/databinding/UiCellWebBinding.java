/*
 * Holds a single WebView, which is the root of its layout.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UiCellWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public UiCellWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
