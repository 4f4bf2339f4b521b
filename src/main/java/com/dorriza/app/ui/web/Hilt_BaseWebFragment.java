/*
 * Base class that wires BaseWebFragment into Hilt. It lazily builds one FragmentComponentManager
 * per fragment and wraps the host context so lookups go through that component. It then performs
 * field injection the first time the fragment attaches. Both onAttach overloads call
 * initComponentContext before injectInternal, so the wrapped context exists before injection runs,
 * and injection happens at most once per instance. generatedComponent() is the only path to the
 * component, and injection depends on casting it to BaseWebFragment_GeneratedInjector.
 */
package com.dorriza.app.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.fragments.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseWebFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value in componentManager()'s double-checked
     * lock also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created on first use and then kept; onAttach(Activity) checks that it still belongs to the
     * same activity.
     */
    public ContextWrapper componentContext = null;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the inject call and never reset, so a later attach never injects a second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager is built, and
        // the second read inside stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns null whenever there is no host context (before attach or after detach); otherwise it
     * returns the Hilt-wrapped context, not the raw host context.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Built from the raw host context only once; later calls reuse the same wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper pointing at the old
        // one, so that case fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectInternal();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectInternal();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated by this fragment get a context wrapped with the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public void injectInternal() {
        if (!this.injected) {
            this.injected = true;
            ((BaseWebFragment_GeneratedInjector) generatedComponent()).injectBaseWebFragment((BaseWebFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so injected ViewModels can be created while other
        // ViewModels fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
