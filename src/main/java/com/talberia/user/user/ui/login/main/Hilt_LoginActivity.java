/*
 * Connects LoginActivity to its Dagger Hilt activity component. The constructor registers a
 * context-available listener, and when the activity gets its context that listener calls inject.
 * inject runs only once: it casts the lazily built component to LoginActivity_GeneratedInjector
 * and fills the activity's members. componentManager is built at most once under componentLock,
 * and the default ViewModel factory goes through Hilt.
 */
package com.talberia.user.user.ui.login.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.activies.BaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Registered during construction, so injection is tied to the moment the activity's
        // context becomes available rather than to any later call.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists, and the locked recheck stops
        // a second manager from being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag keeps injection to a single run even if the listener fires more than once.
        if (!injected) {
            injected = true;
            LoginActivity_GeneratedInjector activityInjector = (LoginActivity_GeneratedInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            LoginActivity loginActivity = (LoginActivity) this;
            activityInjector.inject(loginActivity);
        }
    }
}
