/*
 * A Provider for FeedbackForm: get and newInstance each build a new form with its no-argument
 * constructor. create returns one shared factory, held in a nested class the JVM initializes on
 * first use.
 */
package com.dorriza.app.model;

import javax.inject.Provider;

public final class FeedbackForm_Factory implements Provider<FeedbackForm> {
  @Override
  public FeedbackForm get() {
    return newInstance();
  }

  public static FeedbackForm_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackForm newInstance() {
    return new FeedbackForm();
  }

  public static final class InstanceHolder {
    public static final FeedbackForm_Factory INSTANCE = new FeedbackForm_Factory();
  }
}
