/*
 * Abstract base that holds the RoleCategoryItem for a group row. The expend ImageView passed to
 * the constructor goes unused and is not kept in a field.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.ImageView;

import com.dorriza.role.model.RoleCategoryItem;

public abstract class RoleViewItemCategoryGroupBinding extends androidx.databinding.ViewDataBinding {
  public RoleCategoryItem mItem;

  public RoleViewItemCategoryGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView expend) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
