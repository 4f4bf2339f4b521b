/*
 * Supplies TworkDateModel's fully qualified class name as a constant key string.
 */
package com.dorriza.twork.ui.twork;

public final class TworkDateModel_HiltModules$KeyModule {
    public static String provideKey() {
        return "com.dorriza.twork.ui.twork.TworkDateModel";
    }
}
