/*
 * Gives a LoginFragment a Hilt-wrapped context and one-time injection. Both onAttach overloads
 * wrap the host context into componentContext6 and then call injectFragment. injectFragment casts
 * this object to GeneratedComponentManagerHolder, casts its component to
 * LoginFragment_GeneratedInjector and injects the fragment.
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

public abstract class Hilt_LoginFragment extends com.dorriza.user.ui.fragment.login.LoginFragment {
    public ContextWrapper componentContext6;

    /**
     * Makes sure that injectFragment injects only once, although both onAttach overloads call it.
     */
    public boolean injected13 = false;

    private void initializeComponentContext() {
        // Only the first call wraps a context; the same wrapper is reused afterwards.
        if (componentContext6 == null) {
            componentContext6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void injectFragment() {
        if (!injected13) {
            injected13 = true;
            UnsafeCasts.unsafeCast(this);
            // The component comes from this object's own generatedComponent and is used as the
            // injector for LoginFragment.
            LoginFragment_GeneratedInjector fragmentInjector = (LoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent();
            UnsafeCasts.unsafeCast(this);
            LoginFragment loginFragment = (LoginFragment) this;
            fragmentInjector.inject(loginFragment);
        }
    }

    @Override
    public Context getContext() {
        // Null without a host context; otherwise the wrapped context is built once and reused.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext6;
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
        ContextWrapper contextWrapper = componentContext6;
        // Fails if the fragment is reattached to an activity other than the one behind
        // componentContext6. It always passes on the first attach, while the field is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
