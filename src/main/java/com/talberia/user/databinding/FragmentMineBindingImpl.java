/*
 * Binds a MineModel's six observables to the "mine" screen: auth state, user, underway text, bind
 * text, bound flag and balance. setModel sets bit 0x40 and onFieldChange sets one bit per
 * observable; both then request a rebind. executeBindings snapshots and clears the bits, then
 * re-reads and re-registers only the observables whose mask matches. For the auth flag it also
 * chooses strings and a drawable, and it formats the user's phone through the model's maskMobile.
 * Each view is written only when its own mask matched, so views unrelated to a change are left
 * alone.
 */
package com.talberia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 10 to 30 are found by view id. Slots 0 to 9 are the root and the views that receive
   * bound values, which mapBindings finds through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll, 10);
    sViewsWithIds.put(R.id.mine, 11);
    sViewsWithIds.put(R.id.topBg, 12);
    sViewsWithIds.put(R.id.avatar, 13);
    sViewsWithIds.put(R.id.editInfo, 14);
    sViewsWithIds.put(R.id.wallet, 15);
    sViewsWithIds.put(R.id.text, 16);
    sViewsWithIds.put(R.id.cardText, 17);
    sViewsWithIds.put(R.id.alipay, 18);
    sViewsWithIds.put(R.id.wechat, 19);
    sViewsWithIds.put(R.id.orderTitle, 20);
    sViewsWithIds.put(R.id.orderNumText, 21);
    sViewsWithIds.put(R.id.orderNum, 22);
    sViewsWithIds.put(R.id.workNumText, 23);
    sViewsWithIds.put(R.id.workNum, 24);
    sViewsWithIds.put(R.id.roleNumText, 25);
    sViewsWithIds.put(R.id.roleNum, 26);
    sViewsWithIds.put(R.id.moneyNumText, 27);
    sViewsWithIds.put(R.id.moneyNum, 28);
    sViewsWithIds.put(R.id.servers, 29);
    sViewsWithIds.put(R.id.top, 30);
  }

  /**
   * Slot 1 receives the user's avatar. The base class stores no reference to this view, so the
   * Impl keeps its own.
   */
  public final ImageView avatarImage;

  /**
   * Slot 3 gets both its text and its background from the auth flag.
   */
  public final TextView authTagText;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bits 0x1 to 0x20 are the six observables in registration order, 0x40 is a model replacement
   * and 0x80 is full invalidation. Every bit starts set until the constructor's invalidateAll
   * replaces the value with 0x80.
   */
  public long mDirtyFlags = -1L;

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 31 is the bindings array size, covering slots 0 to 30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of local fields, one per observable registered under ids 0 to 5. Views go to
    // the base constructor by position, so each slot must line up with its parameter; for example,
    // slot 5 becomes approve and slot 6 becomes balanceText.
    super(bindingComponent, root, 6
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ScrollView) bindings[10]
        , (com.dorriza.ui.widget.DynamicLinearLayout) bindings[29]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[23]
        );
    // Views at slots 0 to 9 carry bound values, and their tags are cleared once mapBindings has
    // located them.
    this.approve.setTag(null);
    this.bind.setTag(null);
    this.bindText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (android.widget.ImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.authTagText = (android.widget.TextView) bindings[3];
    this.authTagText.setTag(null);
    this.balanceText.setTag(null);
    this.nicknameText.setTag(null);
    this.phoneText.setTag(null);
    this.underwayText.setTag(null);
    setRootTag(root);
    // Sets 0x80 so the first pass reads all six observables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every branch mask from 0xc1 to 0xe0, so each observable is re-read and
        // re-registered.
        mDirtyFlags = 0x80L;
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
    // Only id 31, the same id setModel reports through notifyPropertyChanged, is accepted. Other
    // ids return false.
    if (31 == variableId) {
      setModel((com.talberia.user.ui.fragment.mine.MineModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(com.talberia.user.ui.fragment.mine.MineModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x40 is in every branch mask, so replacing the model re-reads all six observables and
      // moves the listeners to the new model's fields.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case n is the registration id n from executeBindings, and its handler sets bit 1 << n. For
    // example, case 4, the bound flag, sets 0x10. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelAuth((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeModelUser((androidx.databinding.ObservableField<com.dorriza.base.model.BaseUser>) object, fieldId);
      case 2 :
        return onChangeModelUnderwayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelBindText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeModelBound((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeModelAuth(androidx.databinding.ObservableBoolean Model, int fieldId) {
    // Like the other five handlers, this marks its bit only for fieldId 0, a whole-value change.
    // Returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelUser(androidx.databinding.ObservableField<com.dorriza.base.model.BaseUser> Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelUnderwayText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelBindText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelBound(androidx.databinding.ObservableBoolean Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelBalance(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so bits set during the pass survive to the next one.
      mDirtyFlags = 0;
    }
        java.lang.String modelAuthPassedGetMineAuthTextElseMineUnAuthText = null;
        java.lang.String modelAuthPassedGetMineAuthTagElseMineUnAuthTag = null;
        android.graphics.drawable.Drawable modelAuthPassedGetAuthBgElseUnAuthBg = null;
        androidx.databinding.ObservableBoolean modelAuthPassed = null;
        boolean modelAuthPassedGet = false;
        androidx.databinding.ObservableField<com.dorriza.base.model.BaseUser> modelUser = null;
        com.dorriza.base.model.BaseUser modelUserGet = null;
        java.lang.String modelUserGetAvatar = null;
        java.lang.String modelUserGetNickname = null;
        java.lang.String modelUserGetPhone = null;
        java.lang.String modelMaskMobileModelUserGetPhone = null;
        java.lang.String userPhoneMinePhone = null;
        androidx.databinding.ObservableField<java.lang.String> modelUnderwayText = null;
        java.lang.String modelUnderwayTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelBindText = null;
        java.lang.String modelBindTextGet = null;
        androidx.databinding.ObservableBoolean modelBound = null;
        boolean modelBoundGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelBalance = null;
        java.lang.String modelBalanceGet = null;
        com.talberia.user.ui.fragment.mine.MineModel model = mModel;

        // 0xff covers all eight bits, so with none set the pass writes nothing.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 means auth changed, model replaced, or full invalidation. For example, a
                // balance change sets only 0x20, and 0x20 & 0xc1 is 0, so this branch is skipped
                // and only the 0xe0 branch and the balance text run.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (model != null) {
                            // read model.authPassed
                            modelAuthPassed = model.getAuthPassed();
                        }
                        // Id 0 routes this ObservableBoolean to onChangeModelAuth. A null argument
                        // removes any earlier listener for that id.
                        updateRegistration(0, modelAuthPassed);


                        // A missing model or observable leaves the flag false, which selects the
                        // un-auth text, background and tag.
                        if (modelAuthPassed != null) {
                            // read model.authPassed.get()
                            modelAuthPassedGet = modelAuthPassed.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(modelAuthPassedGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read model.authPassed.get() ? @string/mine_auth_text : @string/mine_un_auth_text
                        modelAuthPassedGetMineAuthTextElseMineUnAuthText = approve.getResources().getString((modelAuthPassedGet) ? (R.string.mine_auth_text) : (R.string.mine_un_auth_text));
                        // read model.authPassed.get() ? @drawable/auth_bg : @drawable/un_auth_bg
                        modelAuthPassedGetAuthBgElseUnAuthBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(authTagText.getContext(), ((modelAuthPassedGet) ? (R.drawable.auth_bg) : (R.drawable.un_auth_bg)));
                        // read model.authPassed.get() ? @string/mine_auth_tag : @string/mine_un_auth_tag
                        modelAuthPassedGetMineAuthTagElseMineUnAuthTag = ((modelAuthPassedGet) ? (authTagText.getResources().getString(R.string.mine_auth_tag)) : (authTagText.getResources().getString(R.string.mine_un_auth_tag)));
                }
                // When the user field or its value is null, the avatar, nickname and phone stay
                // null. The nickname text is then set to null and loadImage receives a null
                // avatar.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (model != null) {
                            // read model.user
                            modelUser = model.getUser();
                        }
                        updateRegistration(1, modelUser);


                        if (modelUser != null) {
                            // read model.user.get()
                            modelUserGet = modelUser.get();
                        }


                        if (modelUserGet != null) {
                            // read model.user.get().avatar
                            modelUserGetAvatar = modelUserGet.getAvatar();
                            // read model.user.get().nickname
                            modelUserGetNickname = modelUserGet.getNickname();
                            // read model.user.get().phone
                            modelUserGetPhone = modelUserGet.getPhone();
                        }


                        // maskMobile is called whenever the model exists, even with a null phone.
                        // Its result becomes the format argument of the mine_phone string, which
                        // is what phoneText shows instead of the raw phone.
                        if (model != null) {
                            // read model.maskMobile(model.user.get().phone)
                            modelMaskMobileModelUserGetPhone = model.maskMobile(modelUserGetPhone);
                        }


                        // read @string/mine_phone, model.maskMobile(model.user.get().phone)
                        userPhoneMinePhone = phoneText.getResources().getString(R.string.mine_phone, modelMaskMobileModelUserGetPhone);
                }
                // The underway string is copied unchanged into underwayText, or null when the
                // model or field is absent.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (model != null) {
                            // read model.underwayText
                            modelUnderwayText = model.getUnderwayText();
                        }
                        updateRegistration(2, modelUnderwayText);


                        if (modelUnderwayText != null) {
                            // read model.underwayText.get()
                            modelUnderwayTextGet = modelUnderwayText.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (model != null) {
                            // read model.bindText
                            modelBindText = model.getBindText();
                        }
                        updateRegistration(3, modelBindText);


                        if (modelBindText != null) {
                            // read model.bindText.get()
                            modelBindTextGet = modelBindText.get();
                        }
                }
                // The bound flag defaults to false when the model or field is absent, and that
                // value is passed to setGone for the bind view.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (model != null) {
                            // read model.bound
                            modelBound = model.getBound();
                        }
                        updateRegistration(4, modelBound);


                        if (modelBound != null) {
                            // read model.bound.get()
                            modelBoundGet = modelBound.get();
                        }
                }
                // The balance string is shown unchanged in balanceText, and no formatting is
                // applied here.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (model != null) {
                            // read model.balance
                            modelBalance = model.getBalance();
                        }
                        updateRegistration(5, modelBalance);


                        if (modelBalance != null) {
                            // read model.balance.get()
                            modelBalanceGet = modelBalance.get();
                        }
                }
        }
        // Each write repeats its read mask, so a view is touched only when its value was
        // recomputed in this pass. Otherwise the locals would still hold their null or false
        // defaults.
        if ((dirtyFlags & 0xc1L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approve, modelAuthPassedGetMineAuthTextElseMineUnAuthText);
          androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.authTagText, modelAuthPassedGetAuthBgElseUnAuthBg);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authTagText, modelAuthPassedGetMineAuthTagElseMineUnAuthTag);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

          com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.bind, modelBoundGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindText, modelBindTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

          // Passes the avatar value together with fixed default arguments for loadImage's
          // remaining parameters.
          com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.loadImage(this.avatarImage, modelUserGetAvatar, null, null, false, 0, false, false);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, modelUserGetNickname);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userPhoneMinePhone);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, modelBalanceGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.underwayText, modelUnderwayTextGet);
        }
  }
}
// flag mapping
//   flag 0 (0x1L): model.authPassed
//   flag 1 (0x2L): model.user
//   flag 2 (0x4L): model.underwayText
//   flag 3 (0x8L): model.bindText
//   flag 4 (0x10L): model.bound
//   flag 5 (0x20L): model.balance
//   flag 6 (0x40L): model
//   flag 7 (0x80L): null
