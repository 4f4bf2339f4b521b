/*
 * generatedComponent() is cast to this to inject BTworkPageFragment fields.
 */
package com.dorriza.twork.ui.btworkpage;

public interface BTworkPageFragment_GeneratedInjector {
  void inject(BTworkPageFragment bTworkPageFragment);
}
