/*
 * Supplies a RequestHandler to Dagger: get takes a RequestHandlerImpl from implProvider and passes
 * it to AppModule.provideRequestHandler. get caches nothing, so every call asks the provider and
 * the module again.
 */
package com.dorriza.base.di;

import com.dorriza.base.di.dataRequest.RequestHandler;
import com.dorriza.base.di.dataRequest.RequestHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_GetDataRequestFactory implements Factory<RequestHandler> {
  private final Provider<RequestHandlerImpl> implProvider;

  public AppModule_GetDataRequestFactory(Provider<RequestHandlerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RequestHandler get() {
    return getDataRequest(implProvider.get());
  }

  public static AppModule_GetDataRequestFactory create(Provider<RequestHandlerImpl> implProvider) {
    return new AppModule_GetDataRequestFactory(implProvider);
  }

  public static RequestHandler getDataRequest(RequestHandlerImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRequestHandler(impl));
  }
}
