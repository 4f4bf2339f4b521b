/*
 * Makes the role module's UserEditInfoFragment injectable as EditRoleInfoFragment. On attach it
 * wraps the host context, builds a FragmentComponentManager on first need and has that component
 * inject the subclass through its injector interface. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups and inflated views inside the fragment reach the fragment
 * component. getDefaultViewModelProviderFactory routes view models through Hilt. The state it
 * keeps is the wrapped context, the manager guarded by componentLock and the injected flag.
 */
package com.talberia.user.role.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.role.ui.fragment.edit.UserEditInfoFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the identity (sys user) info fragment: wraps its context and injects members on attach.
 */
public abstract class Hilt_EditRoleInfoFragment extends UserEditInfoFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once and then reused, so a later reattach must come from the same activity, which
     * onAttach(Activity) checks.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Never reset, so an instance is injected at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The manager builds the component on first call. inject() then casts it to this
        // fragment's injector interface.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null whenever the fragment has no host context (before attach or after
        // detach); otherwise returns the wrapped context.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt view models come from the component and any others
        // fall through to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created once under componentLock; later calls reuse the same manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext(), because this class's getContext() calls back into this
            // method and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so a second onAttach does not inject again.
            injected = true;
            EditRoleInfoFragment_GeneratedInjector fragmentInjector = (EditRoleInfoFragment_GeneratedInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            // This holds only for EditRoleInfoFragment; any other subclass would throw
            // ClassCastException here.
            EditRoleInfoFragment editRoleInfoFragment = (EditRoleInfoFragment) this;
            fragmentInjector.inject(editRoleInfoFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is set before wrapping; if
        // onAttach(Activity) also runs, both steps are skipped the second time.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper on each call, so views inflated by this fragment can reach the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails if the fragment reattaches to a different activity than the one its wrapped
        // context came from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
