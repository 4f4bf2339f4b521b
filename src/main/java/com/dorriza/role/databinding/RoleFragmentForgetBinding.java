/*
 * Holds the forget-password screen's eighteen views and a SetPwdModel reference for a subclass
 * that binds them. The views are three Barriers, four plain Views, four EditTexts, three
 * ImageViews and four TextViews. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores each view in a final field, so the views are fixed
 * for the binding's life. The model is written only through the abstract setPwdModel and read back
 * by getModel, which returns null until a subclass stores one.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the forget-password screen, fields in the order the Impl passes them.
 */
public abstract class RoleFragmentForgetBinding extends ViewDataBinding {
    /**
     * The Barrier fields are ConstraintLayout helpers that draw nothing; they are exposed like the
     * other views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier passwordBarrier;
    @NonNull
    public final android.view.View passwordLine;
    @NonNull
    public final android.view.View passwordNewLine;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier phoneBarrier;
    @NonNull
    public final android.view.View phoneLine;
    @NonNull
    public final android.widget.EditText firstEdit;
    @NonNull
    public final android.widget.ImageView roleClearAccount;
    @NonNull
    public final android.widget.EditText secondEdit;
    @NonNull
    public final android.widget.TextView roleCodeSend;
    @NonNull
    public final android.widget.EditText fourthEdit;
    @NonNull
    public final android.widget.ImageView roleConfirmPasswordEye;
    @NonNull
    public final android.widget.TextView roleCountryCode;
    @NonNull
    public final android.widget.TextView roleForgetSubmit;
    @NonNull
    public final android.widget.EditText thirdEdit;
    @NonNull
    public final android.widget.ImageView rolePasswordEye;
    @NonNull
    public final android.widget.TextView roleVerifyCode;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier smsBarrier;
    @NonNull
    public final android.view.View smsLine;
    /**
     * Stays null until setPwdModel stores a value.
     */
    @Nullable
    protected com.dorriza.role.ui.fragment.setPwd.SetPwdModel model;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observables a subclass
     * can register. The eighteen views must arrive in this parameter order; several share a type,
     * so a swapped pair would still compile and land in the wrong field.
     */
    protected RoleFragmentForgetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier passwordBarrier, android.view.View passwordLine, android.view.View passwordNewLine, androidx.constraintlayout.widget.Barrier phoneBarrier, android.view.View phoneLine, android.widget.EditText firstEdit, android.widget.ImageView roleClearAccount, android.widget.EditText secondEdit, android.widget.TextView roleCodeSend, android.widget.EditText fourthEdit, android.widget.ImageView roleConfirmPasswordEye, android.widget.TextView roleCountryCode, android.widget.TextView roleForgetSubmit, android.widget.EditText thirdEdit, android.widget.ImageView rolePasswordEye, android.widget.TextView roleVerifyCode, androidx.constraintlayout.widget.Barrier smsBarrier, android.view.View smsLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordBarrier = passwordBarrier;
        this.passwordLine = passwordLine;
        this.passwordNewLine = passwordNewLine;
        this.phoneBarrier = phoneBarrier;
        this.phoneLine = phoneLine;
        this.firstEdit = firstEdit;
        this.roleClearAccount = roleClearAccount;
        this.secondEdit = secondEdit;
        this.roleCodeSend = roleCodeSend;
        this.fourthEdit = fourthEdit;
        this.roleConfirmPasswordEye = roleConfirmPasswordEye;
        this.roleCountryCode = roleCountryCode;
        this.roleForgetSubmit = roleForgetSubmit;
        this.thirdEdit = thirdEdit;
        this.rolePasswordEye = rolePasswordEye;
        this.roleVerifyCode = roleVerifyCode;
        this.smsBarrier = smsBarrier;
        this.smsLine = smsLine;
    }

    /**
     * The subclass decides what a new model triggers; this class only holds the field that the
     * subclass writes.
     */
    public abstract void setPwdModel(@Nullable com.dorriza.role.ui.fragment.setPwd.SetPwdModel model);

    /**
     * Returns whatever was last stored in model, or null.
     */
    @Nullable
    public com.dorriza.role.ui.fragment.setPwd.SetPwdModel getModel() {
        return model;
    }
}
