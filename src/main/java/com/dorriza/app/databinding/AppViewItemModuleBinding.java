/*
 * Abstract base for the module row binding, holding the Category the row shows and the three
 * widgets it fills: a cover image, a name label and a count label. The subclass casts these
 * widgets out of its bindings array and passes them in.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemModuleBinding extends ViewDataBinding {


    /**
     * Written by setCategory in the subclass and read at each binding pass; null leaves the row
     * with empty values.
     */
    public com.dorriza.app.model.Category category;


    public AppViewItemModuleBinding(Object _bindingComponent, View _root,
             int _localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.TextView nameText
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.coverImage = coverImage;
        this.nameText = nameText;
        this.countText = countText;
    

    }
    
    
    // views
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView countText;
}
