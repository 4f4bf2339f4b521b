/*
 * Abstract base for the article detail header binding. It keeps the header views, the article's
 * web view and the nested user binding, plus the bound Content and followState variables that the
 * implementation reads. The constructor stores the views and attaches the user binding with
 * setContainedBinding, so its rebind requests go through this binding.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.ui.cell.CellLayout;
import com.dorriza.content.model.Content;
import com.dorriza.content.ui.fragment.content.article.CtArticleWebView;

public abstract class ContentViewArticleDetailHeaderBinding extends ViewDataBinding {
  public final TextView commentView;

  public final ConstraintLayout headerLayout;

  public final com.dorriza.content.ui.fragment.content.article.CtArticleWebView webView;

  public final TextView stateView;

  public final TextView titleView;

  public final ContentViewUserBinding userBinding;

  /**
   * Observable, so follow toggles can reach the nested user binding; content is a plain reference
   * that is re-read only when it is set again.
   */
  public ObservableBoolean followState;

  public Content content;

  public ContentViewArticleDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentView, ConstraintLayout headerLayout,
      CtArticleWebView webView, TextView readSource, CellLayout relevant, TextView stateView,
      TextView titleView, ContentViewUserBinding userBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.headerLayout = headerLayout;
    this.webView = webView;
    this.stateView = stateView;
    this.titleView = titleView;
    this.userBinding = userBinding;
    setContainedBinding(this.userBinding);
  }
}
