/*
 * Adds Hilt field injection and a Hilt-aware context to a tab fragment whose model type extends
 * TabBaseModel. Each onAttach overload wraps the base context once, then asks the component for an
 * injector and injects the instance as a TworkFragment, at most once. The component comes from a
 * per-instance FragmentComponentManager that is built lazily. getContext, the layout inflater and
 * the default ViewModel factory all go through Hilt.
 */
package com.dorriza.twork.ui.twork;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.fragment.baseTab.BaseTabFragment;
import com.dorriza.ui.model.TabBaseModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TworkFragment<T extends TabBaseModel> extends BaseTabFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Set once by ensureContext and reused afterwards; stays null until the first attach or the
     * first getContext call that has a base context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager that another
     * thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject; it is flipped before the injector runs, so it stays true even if injection
     * throws.
     */
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the fragment's base context so that Hilt can resolve dependencies through it.
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TworkFragment_GeneratedInjector) generatedComponent()).inject((TworkFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // LayoutInflater.from is static, so this returns an inflater over the Hilt wrapper of the
        // parent inflater.
        return layoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to another activity would keep a stale wrapped context.
        ContextWrapper contextWrapper = componentContext;
        // Passes if nothing is wrapped yet or the wrapper's activity is this one; otherwise throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
