/*
 * Abstract binding for the home layout, carrying one HomeModel variable; subclasses implement
 * setHomeModel to store it and schedule a rebind.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.role.ui.fragment.home.HomeModel;

public abstract class RoleFragmentHomeBinding extends ViewDataBinding {

    public RoleFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView avatarLayout, TextView createRole, TextView joinRole, ImageView nextIcon, RecyclerView roleList, ConstraintLayout userInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //variables
    public HomeModel mHomeModel;

    //methods
    @Nullable
    public HomeModel getHomeModel() {
        // Returns the last value passed to setHomeModel, or null before the first call.
        return mHomeModel;
    }

    public abstract void setHomeModel(@Nullable HomeModel homeModel);

}
