/*
 * Binds the publish-video layout to a CtPublishModel: the address and category names fill two text
 * views, the cover field is loaded into coverView, and the title field is formatted into qaView
 * through a string resource. Each of the four ObservableFields is registered under a local id in
 * executeBindings. A change to one reaches onFieldChange, sets one bit of mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the flags under the instance lock and re-reads only
 * the fields whose masks overlap that snapshot. It then adds two local bits recording whether the
 * title is null before choosing qaView's text.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;

public class ContentFragmentPublishVideoBindingImpl extends ContentFragmentPublishVideoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Fills slots 5 to 12 of the 13-slot bindings array. Slots 0 to 4 hold the root, coverView,
   * categoryView, addressView and qaView, and the constructor's casts depend on both sets of
   * indices.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content_edit_content, 5);
    sViewsWithIds.put(R.id.content_cover_bg, 6);
    sViewsWithIds.put(R.id.content_at_user, 7);
    sViewsWithIds.put(R.id.content_at_topic, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.categoryLine, 10);
    sViewsWithIds.put(R.id.content_qa, 11);
    sViewsWithIds.put(R.id.content_submit, 12);
  }
  // views
  public final android.widget.FrameLayout mboundView0;

  public ContentFragmentPublishVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ContentFragmentPublishVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 matches the four observable fields registered under local ids 0 to 3.
    super(bindingComponent, root, 4
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    this.addressView.setTag(null);
    this.categoryView.setTag(null);
    this.coverView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.qaView.setTag(null);
    setRootTag(root);
    // Invalidate through a forced update of all bindings.
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration order in executeBindings: 0 address, 1 category, 2
    // title (handled by onQaChanged), 3 cover. Each flag bit is 1 shifted left by its id, so id 3
    // maps to 0x8. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onAddressChanged((androidx.databinding.ObservableField<com.dorriza.content.model.Address>) object, fieldId);
      case 1 :
        return onCategoryChanged((androidx.databinding.ObservableField<com.dorriza.content.model.ContentCategory>) object, fieldId);
      case 2 :
        return onQaChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onCoverChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 is only in mask 0x31, so only addressView is refreshed.
   */
  public final boolean onAddressChanged(androidx.databinding.ObservableField<com.dorriza.content.model.Address> modelAddress, int fieldId) {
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
  /**
   * Bit 0x2 is only in mask 0x32, so only categoryView is refreshed.
   */
  public final boolean onCategoryChanged(androidx.databinding.ObservableField<com.dorriza.content.model.ContentCategory> modelCategory, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Bit 0x8 is only in mask 0x38, so a new cover value reloads coverView without touching the text
   * views.
   */
  public final boolean onCoverChanged(androidx.databinding.ObservableField<java.lang.String> ModelCover, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Receives the title field (local id 2). Bit 0x4 is in mask 0x34, which re-reads the title and
   * resets qaView.
   */
  public final boolean onQaChanged(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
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
        // Sets only 0x20, which is in every refresh mask. The title bits 0x40 and 0x80 are not set
        // here; they are worked out again during the pass.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setViewModel((com.dorriza.content.ui.fragment.publish.CtPublishModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.dorriza.content.ui.fragment.publish.CtPublishModel Model) {
    this.model = Model;
    synchronized(this) {
      // Bit 0x10 is in every mask, so swapping the model re-reads and re-registers all four
      // fields.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // model.address.get() != null
    boolean modelAddressJavaLangObjectNull = false;
    // model.address
    androidx.databinding.ObservableField<com.dorriza.content.model.Address> modelAddress = null;
    // model.address.get()
    com.dorriza.content.model.Address modelAddressGet = null;
    // model.address.name
    java.lang.String modelAddressName = null;
    // model
    com.dorriza.content.ui.fragment.publish.CtPublishModel model = this.model;
    // model.category.name
    java.lang.String modelCategoryName = null;
    // model.title.get() == null
    boolean modelTitleJavaLangObjectNull = false;
    // model.title.get()
    java.lang.String modelTitleGet = null;
    // model.cover.get()
    java.lang.String modelCoverGet = null;
    // model.category.get()
    com.dorriza.content.model.ContentCategory modelCategoryGet = null;
    // model.category
    androidx.databinding.ObservableField<com.dorriza.content.model.ContentCategory> modelCategory = null;
    // model.category.get() != null
    boolean modelCategoryJavaLangObjectNull = false;
    // model.title
    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
    // model.cover
    androidx.databinding.ObservableField<java.lang.String> modelCover = null;
    // @string/content_qa_size formatted with model.title.get()
    java.lang.String qaViewResourcesGetString = null;

    // 0x3f covers flags 0 to 5. Bits 0x40 and 0x80 never live in mDirtyFlags; they are only added
    // to the local copy below.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 = address (0x1) | model (0x10) | invalidate all (0x20). A null anywhere in the
        // chain leaves modelAddressName null.
        if((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
                updateRegistration(0, modelAddress);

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
        // 0x32 = category | model | invalidate all, with the same null handling as the address.
        if((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.category
                    modelCategory = model.getCategory();
                }
                updateRegistration(1, modelCategory);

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
        if((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // Registers the title under id 2, so its later changes come back through
                // onQaChanged.
                updateRegistration(2, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }


                // read model.title.get() == null
                modelTitleJavaLangObjectNull = (modelTitleGet) == (null);
            // Records the title's null state as bit 0x80 (null) or 0x40 (non-null) in the local
            // snapshot. For example, a title of "abc" adds 0x40, and qaView gets content_qa_size
            // formatted with "abc". A null title adds 0x80, so no string is built.
            if((dirtyFlags & 0x34L) != 0) {
                if(modelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x38 = cover | model | invalidate all. A null model or field leaves modelCoverGet null,
        // and that null is still passed to loadImage.
        if((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.cover
                    modelCover = model.getCover();
                }
                updateRegistration(3, modelCover);

                if (modelCover != null) {
                    // read model.cover.get()
                    modelCoverGet = modelCover.get();
                }
        }
    }
    // Reached only when the title was read in this pass and was non-null, because 0x40 exists only
    // in the local snapshot.
    if ((dirtyFlags & 0x40L) != 0) {
        // read @string/content_qa_size
        qaViewResourcesGetString = qaView.getResources().getString(R.string.content_qa_size, modelTitleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.addressView, modelAddressName);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.categoryView, modelCategoryName);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // Only the cover value is bound; every other loadImage argument is a fixed literal.
        ImageAdapterKt.loadImage(this.coverView, modelCoverGet, null, null, null, null, false, 0, 0, 0, null, null, false);
    }
    if ((dirtyFlags & 0x34L) != 0) {

            // When the title was null, null is chosen directly, since the formatted string was
            // never built in that case.
            TextViewBindingAdapter.setText(this.qaView, ((modelTitleJavaLangObjectNull) ? (null) : (qaViewResourcesGetString)));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.address
      flag 1 (0x2L): model.category
      flag 2 (0x4L): model.title
      flag 3 (0x8L): model.cover
      flag 4 (0x10L): model
      flag 5 (0x20L): invalidate all
      flag 6 (0x40L): model.title.get() != null
      flag 7 (0x80L): model.title.get() == null
    flag mapping end*/
}
