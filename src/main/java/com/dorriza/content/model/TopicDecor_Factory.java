/*
 * Supplies TopicDecor objects to Dagger: get() and the static newInstance() each build a new
 * instance, while create() returns one shared factory.
 */
package com.dorriza.content.model;

import javax.inject.Provider;

public final class TopicDecor_Factory implements Provider {
  @Override
  public TopicDecor get() {
    return newInstance();
  }

  public static TopicDecor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicDecor newInstance() {
    return new TopicDecor();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * built lazily without locking.
   */
  public static final class InstanceHolder {
    public static final TopicDecor_Factory INSTANCE = new TopicDecor_Factory();
  }
}
