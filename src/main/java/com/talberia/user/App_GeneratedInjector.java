/*
 * Declares the hook that injects dependencies into an App instance.
 */
package com.talberia.user;

public interface App_GeneratedInjector {
  void inject(App app);
}
