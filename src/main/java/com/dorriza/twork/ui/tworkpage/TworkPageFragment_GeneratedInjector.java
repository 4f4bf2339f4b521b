/*
 * Injector contract that fills the dependencies of one TworkPageFragment instance.
 */
package com.dorriza.twork.ui.tworkpage;

public interface TworkPageFragment_GeneratedInjector {
    void inject(TworkPageFragment fragment);
}
