/*
 * Abstract base that holds the RoleCategoryItem to be shown. It declares no view fields, so the
 * implementation keeps its own view references.
 */
package com.dorriza.role.databinding;

import android.view.View;

import com.dorriza.role.model.RoleCategoryItem;

public abstract class RoleViewItemCategoryBinding extends androidx.databinding.ViewDataBinding {
  public RoleCategoryItem mItem;

  public RoleViewItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
