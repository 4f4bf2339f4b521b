/*
 * Hosts the user tests on BaseApp with a fixed development app model. Hilt entry-point lookups on
 * the application are answered by one hand-made component.
 */
package com.dorriza.user

import com.dorriza.base.BaseApp
import com.dorriza.base.model.AppModel
import com.dorriza.user.api.repo.AddressRepo
import com.dorriza.user.di.UserAddressDataService
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf

/**
 * The application the user tests run in: a BaseApp with a test flavor (as NetTestApp) whose
 * component answers UserAddressDataService's entry point as the Dagger component does (a new
 * AddressRepo on each call).
 */
class UserTestApp : BaseApp(), GeneratedComponentManager<Any> {
    override fun onCreate() {
        // Written before super.onCreate, so BaseApp's start sees the same version name the app
        // model uses.
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "1.0.0"
        super.onCreate()
    }

    override fun initAppModel() = AppModel(packageName, "1.0.0", 1, "dev", false)

    private val component = object : GeneratedComponent, UserAddressDataService.DataServiceEntryPoint {
        override fun getAddressRepo() = AddressRepo(this@UserTestApp)
    }

    /**
     * Hilt's entry-point lookup casts this to UserAddressDataService.DataServiceEntryPoint, which
     * the object implements.
     */
    override fun generatedComponent(): Any = component
}
