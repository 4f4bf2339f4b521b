/*
 * Provider object: returns the SingleLogin.instance() result and hands back the given
 * RequestHandlerImpl as a RequestHandler.
 */
package com.dorriza.base.di

import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.power.singlelogin.SingleLogin

object AppModule {

    fun getSingleLogin(): SingleLogin {
        return SingleLogin.instance()
    }

    fun provideRequestHandler(impl: RequestHandlerImpl): RequestHandler {
        return impl
    }
}
