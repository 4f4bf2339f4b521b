/*
 * Binds a publish-picture layout to a CtPublishModel: the address name goes into titleView, the
 * category name into subtitleView and the description into editText, and text typed into editText
 * is written back into the model's description. Each ObservableField read from the model is
 * registered under a local id, so a change reaches onFieldChange, sets one bit in mDirtyFlags and
 * asks the framework for a rebind. setViewModel and invalidateAll set their own bits the same way.
 * executeBindings then takes and clears the flags under the instance lock and refreshes only the
 * views whose masks overlap that snapshot.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.ui.fragment.publish.CtPublishModel;

public class ContentFragmentPublishPictureBindingImpl extends ContentFragmentPublishPictureBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Fills slots 4 to 10 of the 11-slot bindings array. Slots 0 to 3 hold the root, editText,
   * subtitleView and titleView, and the constructor casts by both sets of indices, so they must
   * stay in step.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content_list, 4);
    sViewsWithIds.put(R.id.titleLine, 5);
    sViewsWithIds.put(R.id.content_edit_content, 6);
    sViewsWithIds.put(R.id.content_at_user, 7);
    sViewsWithIds.put(R.id.content_at_topic, 8);
    sViewsWithIds.put(R.id.contentLine, 9);
    sViewsWithIds.put(R.id.content_submit, 10);
  }
  // views
  public final android.widget.FrameLayout mboundView0;
  // listeners
  public InverseBindingListener titleInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.description.get()
      //         is model.description.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
      // localize variables for thread safety
      // model.description != null
      boolean modelDescriptionJavaLangObjectNull = false;
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model.description
      ObservableField<String> modelDescription = null;
      // model
      CtPublishModel model = mModel;



      // mModel is read once into a local at callback time, so the watcher always writes to the
      // model that is current then, not to the one present when it was attached.
      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {


        modelDescription = model.getDescription();

        modelDescriptionJavaLangObjectNull = (modelDescription) != (null);
        if (modelDescriptionJavaLangObjectNull) {




          modelDescription.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  public ContentFragmentPublishPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 must cover the highest slot index used in the constructor's casts, which is 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ContentFragmentPublishPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields this binding can register (description, address,
    // category), matching local ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.view.View) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.editText.setTag(null);
    // invalidateAll sets the invalidate-all bit, so the first executeBindings fills every view and
    // attaches the text watcher.
    setRootTag(root);
    // Invalidate through a forced update of all bindings.
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls in executeBindings: 0 description, 1 address, 2
    // category. Any other id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onAddressChanged((androidx.databinding.ObservableField<com.dorriza.content.model.Address>) object, fieldId);
      case 2 :
        return onCategoryChanged((androidx.databinding.ObservableField<com.dorriza.content.model.ContentCategory>) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ModelDescription, int fieldId) {
    // Marks bit 0x1 only for a whole-field notification (BR._all); returning true asks for a
    // rebind, while any other property id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  public final boolean onAddressChanged(androidx.databinding.ObservableField<com.dorriza.content.model.Address> modelAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 lies only in mask 0x1a, so an address change refreshes titleView and nothing
        // else.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  public final boolean onCategoryChanged(androidx.databinding.ObservableField<com.dorriza.content.model.ContentCategory> modelCategory, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x4 lies only in mask 0x1c, so only subtitleView is refreshed.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every pending bit with 0x10 alone. Since 0x10 is in every refresh mask, the
        // next pass re-reads all fields and also reattaches the text watcher, which only 0x10
        // triggers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true for the all-ones starting value, before the constructor's invalidateAll replaces
      // it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.model is accepted; any other id returns false. A value of another type passed under
    // BR.model fails the cast with ClassCastException.
    if (BR.model == variableId) {
      setViewModel((com.dorriza.content.ui.fragment.publish.CtPublishModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.dorriza.content.ui.fragment.publish.CtPublishModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x8 is in all three refresh masks (0x19, 0x1a, 0x1c), so a new model re-reads every
      // field and moves each registration to the new model's observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a change that arrives during this
    // pass sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // model.address.get() != null
    boolean modelAddressJavaLangObjectNull = false;
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model.address.get()
    com.dorriza.content.model.Address modelAddressGet = null;
    // model.address.name
    java.lang.String modelAddressName = null;
    // model.description
    androidx.databinding.ObservableField<java.lang.String> modelDescription = null;
    // model.category.name
    java.lang.String modelCategoryName = null;
    // model.description.get()
    java.lang.String modelDescriptionGet = null;
    // model
    com.dorriza.content.ui.fragment.publish.CtPublishModel model = mModel;
    // model.category.get()
    com.dorriza.content.model.ContentCategory modelCategoryGet = null;
    // model.address
    androidx.databinding.ObservableField<com.dorriza.content.model.Address> modelAddress = null;
    // model.category
    androidx.databinding.ObservableField<com.dorriza.content.model.ContentCategory> modelCategory = null;
    // model.category.get() != null
    boolean modelCategoryJavaLangObjectNull = false;

    // 0x1f is the union of all five flags.
    if ((dirtyFlags & 0x1fL) != 0) {

        modelJavaLangObjectNull = (model) != (null);

        // 0x19 = description (0x1) | model (0x8) | invalidate all (0x10). For example, after
        // setViewModel only 0x8 is set, and 0x8 & 0x19 = 0x8, so the description is read again.
        if((dirtyFlags & 0x19L) != 0) {
            if (modelJavaLangObjectNull) {
                // read model.description
                modelDescription = model.getDescription();
            }
            // updateRegistration moves the listener for local id 0 to this field, or drops it when
            // the field is null. After that, set calls on an old model's field no longer mark this
            // binding dirty.
            updateRegistration(0, modelDescription);
            if (modelDescription != null) {
                // read model.description.get()
                modelDescriptionGet = modelDescription.get();
            }
        }
        // 0x1a = address | model | invalidate all. A null model, field, address or name leaves
        // modelAddressName null, and that null is passed to titleView.
        if((dirtyFlags & 0x1aL) != 0) {
            if (modelJavaLangObjectNull) {
                // read model.address
                modelAddress = model.getAddress();
            }
            updateRegistration(1, modelAddress);
            if (modelAddress != null) {
                // read model.address.get()
                modelAddressGet = modelAddress.get();
            }


            // read model.address.get() != null
            modelAddressJavaLangObjectNull = (modelAddressGet) != (null);
            if (modelAddressJavaLangObjectNull) {
                // read model.address.name
                modelAddressName = modelAddressGet.getName();
            }
        }
        // 0x1c = category | model | invalidate all. The null handling is the same as for the
        // address, ending at subtitleView.
        if((dirtyFlags & 0x1cL) != 0) {
            if (modelJavaLangObjectNull) {
                // read model.category
                modelCategory = model.getCategory();
            }
            updateRegistration(2, modelCategory);
            if (modelCategory != null) {
                // read model.category.get()
                modelCategoryGet = modelCategory.get();
            }


            // read model.category.get() != null
            modelCategoryJavaLangObjectNull = (modelCategoryGet) != (null);
            if (modelCategoryJavaLangObjectNull) {
                // read model.category.name
                modelCategoryName = modelCategoryGet.getName();
            }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.titleView, modelAddressName);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        TextViewBindingAdapter.setText(this.subtitleView, modelCategoryName);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.editText, modelDescriptionGet);
    }
    // The watcher is attached only under 0x10. A model change alone keeps the watcher attached
    // earlier, which is enough because it reads mModel on each callback.
    if ((dirtyFlags & 0x10L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, titleInverseListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.description
      flag 1 (0x2L): model.address
      flag 2 (0x4L): model.category
      flag 3 (0x8L): model
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
