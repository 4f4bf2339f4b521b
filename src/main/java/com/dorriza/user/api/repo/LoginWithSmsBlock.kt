/*
 * Holds one fixed Resource and emits it into a LiveData scope when run.
 */
package com.dorriza.user.api.repo

import androidx.lifecycle.LiveDataScope
import com.dorriza.base.model.api.Resource

class LoginWithSmsBlock(private val resource: Resource<*>){
    suspend fun run(scope: LiveDataScope<Resource<*>>){
        scope.emit(resource)
    }
}
