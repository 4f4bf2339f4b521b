package com.talberia.user;

import com.dorriza.app.ui.search.BaseSearchActivity_GeneratedInjector;
import com.dorriza.app.ui.upgradle.UpgradleDialog_GeneratedInjector;
import com.dorriza.base.ui.activies.BaseLaunchActivity_GeneratedInjector;
import com.dorriza.base.ui.activies.BaseMainActivity_GeneratedInjector;
import com.talberia.user.app.ui.search.SearchActivity_GeneratedInjector;
import com.talberia.user.ui.activity.ContentActivity_GeneratedInjector;
import com.talberia.user.ui.activity.LaunchActivity_GeneratedInjector;
import com.talberia.user.ui.activity.main.MainActivity_GeneratedInjector;
import com.talberia.user.user.ui.login.main.LoginActivity_GeneratedInjector;
import com.talberia.user.user.ui.setPwd.ForgetActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ActivityC implements BaseSearchActivity_GeneratedInjector,
    UpgradleDialog_GeneratedInjector,
    BaseLaunchActivity_GeneratedInjector,
    BaseMainActivity_GeneratedInjector,
    SearchActivity_GeneratedInjector,
    ContentActivity_GeneratedInjector,
    LaunchActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    LoginActivity_GeneratedInjector,
    ForgetActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
