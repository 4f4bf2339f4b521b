/*
 * Binds the city top bar to a CityModel. The model's location text field fills the title, its
 * country code field fills the search input, and edits in the input are written back to the
 * country code. Two observable slots watch those fields and set dirty bits. Together with the bits
 * from setModel and invalidateAll, these decide which reads and view updates executeBindings
 * performs.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.ui.fragment.city.CityModel;

public class AppViewCityTopBindingImpl extends AppViewCityTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back icon is id-mapped, to slot 3. Slots 1 and 2 are views found through their
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.back, 3);
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText searchInput;

    // Writes the text of the search input back into the model's country code field
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            boolean modelInputTextJavaLangObjectNull = false;
            CityModel model = AppViewCityTopBindingImpl.this.model;
            ObservableField<String> modelInputText = null;
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelInputText = model.getCountryCode();

                modelInputTextJavaLangObjectNull = (modelInputText) != (null);
                if (modelInputTextJavaLangObjectNull) {




                    modelInputText.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means the title field changed, 0x2 the country code field changed, 0x4 the model
     * was replaced, and 0x8 a full invalidation. The initial -1 is replaced by 0x8 in the
     * constructor.
     */
    public long dirtyFlags = -1;

    public AppViewCityTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public AppViewCityTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the location text field and 1 for the country code field.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The input and root are kept here rather than in the parent, which stores only the back
        // icon and title.
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((CityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CityModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads both fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the title field and 1 for the
        // country code field.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeInputText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only whole-object notifications (BR._all), as sent by ObservableField.set, mark the
        // field dirty and ask for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputText(ObservableField<String> InputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so changes that arrive mid-bind
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String model1InputTextGet = null;
        ObservableField<String> model1InputText = null;
        CityModel model = this.model;
        String modelTitleGet = null;
        ObservableField<String> modelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8, so the title is refreshed on a title change, a new model or a
            // full invalidation. A country code change alone (0x2) skips it, since 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (model != null) {
                        modelTitle = model.getLocationText();
                    }
                    // Registers slot 0 on the current location text field, or releases it with
                    // null when there is no model.
                    updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8. For example, an edit that sets the country code yields 0x2
            // and refreshes only the input.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (model != null) {
                        model1InputText = model.getCountryCode();
                    }
                    updateRegistration(1, model1InputText);


                if (model1InputText != null) {
                    model1InputTextGet = model1InputText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the text equals the input's current contents, setText leaves the view alone,
            // which stops the text listener's write-back from looping.
            TextViewBindingAdapter.setText(this.searchInput, model1InputTextGet);
        }
        // The inverse listener is attached only on a full invalidation, not on each field change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }
}
