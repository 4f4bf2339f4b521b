/*
 * Implemented by the component that generatedComponent() returns; inject populates
 * TwPlanPageFragment.
 */
package com.dorriza.twork.ui.plan;

public interface TwPlanPageFragment_GeneratedInjector {
  void inject(TwPlanPageFragment twPlanPageFragment);
}
