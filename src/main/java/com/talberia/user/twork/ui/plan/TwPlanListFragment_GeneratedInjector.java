/*
 * Declares the one method that fills a TwPlanListFragment's injected members.
 */
package com.talberia.user.twork.ui.plan;

public interface TwPlanListFragment_GeneratedInjector {
  void injectTwPlanListFragment(TwPlanListFragment twPlanListFragment);
}
