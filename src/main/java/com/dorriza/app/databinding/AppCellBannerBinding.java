/*
 * Abstract binding for the banner cell that forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps the four views it is given. The implementation
 * fills bannerContent, bannerPager and indicator from the id slots 1 to 3, and rootLayout from
 * slot 0, which is the root itself.
 */
package com.dorriza.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorriza.app.ui.widget.PagerIndicatorView;

/**
 * Binding for the banner cell: the pager inside its content card and the page indicator. The root is kept as rootLayout.
 */
public abstract class AppCellBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerContent;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final PagerIndicatorView indicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  public AppCellBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerContent,
      ViewPager bannerPager,
      PagerIndicatorView indicator,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContent = bannerContent;
    this.bannerPager = bannerPager;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }
}
