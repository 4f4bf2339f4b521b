/*
 * Gives an AccountLoginFragment, which is a LoginFragment subclass, a Hilt-wrapped context and
 * one-time injection. Both onAttach overloads first wrap the host context into componentContext5
 * and then call injectFragment. injectFragment casts this object to
 * GeneratedComponentManagerHolder, casts its component to AccountLoginFragment_GeneratedInjector
 * and injects the fragment.
 */
package com.talberia.user.user.ui.login.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountLoginFragment extends com.dorriza.user.ui.fragment.login.LoginFragment {
    public ContextWrapper componentContext5;

    /**
     * Makes sure that injectFragment injects only once, although both onAttach overloads and the
     * superclass may call it.
     */
    public boolean injected12 = false;

    private void initializeComponentContext() {
        // Only the first call wraps a context; later calls keep the same wrapper.
        if (componentContext5 == null) {
            componentContext5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void injectFragment() {
        if (!injected12) {
            injected12 = true;
            UnsafeCasts.unsafeCast(this);
            // The component comes from this object's own generatedComponent and is used as the
            // injector for AccountLoginFragment.
            AccountLoginFragment_GeneratedInjector fragmentInjector = (AccountLoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent();
            UnsafeCasts.unsafeCast(this);
            AccountLoginFragment accountLoginFragment = (AccountLoginFragment) this;
            fragmentInjector.inject(accountLoginFragment);
        }
    }

    @Override
    public Context getContext() {
        // Null before attach or after detach; otherwise the context is wrapped once and reused.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps a new inflater context with this fragment on each call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext5;
        // Fails if the fragment is reattached to an activity other than the one behind
        // componentContext5. It always passes on the first attach, while the field is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
