/*
 * Injector contract that fills the dependencies of one TworkFragment instance.
 */
package com.dorriza.twork.ui.twork;

public interface TworkFragment_GeneratedInjector {
    void inject(TworkFragment fragment);
}
