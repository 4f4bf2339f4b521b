package com.talberia.user;

import com.dorriza.app.di.module.SysDataSource;
import com.dorriza.app.ui.fragment.feedback.FeedbackUploadEvent;
import com.dorriza.content.ui.fragment.publish.picture.PublishPictureEvent;
import com.dorriza.content.ui.fragment.publish.picture.PublishVideoEvent;
import com.dorriza.role.ui.fragment.edit.EditUserUploadEvent;
import com.dorriza.unimini.JBUniMini;
import com.dorriza.user.di.UserAddressDataService;
import com.dorriza.user.di.UserDataService;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$SingletonC implements SysDataSource.DataServiceEntryPoint,
    FeedbackUploadEvent.SettingRepoEntryPoint,
    PublishPictureEvent.ContentRepoEntryPoint,
    PublishVideoEvent.ContentRepoEntryPoint,
    EditUserUploadEvent.RoleEditEntryPoint,
    JBUniMini.ExampleRepoEntryPoint,
    UserAddressDataService.DataServiceEntryPoint,
    UserDataService.DataServiceEntryPoint,
    com.dorriza.user.ui.fragment.edit.EditUserUploadEvent.AuthorRepoEntryPoint,
    App_GeneratedInjector,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
