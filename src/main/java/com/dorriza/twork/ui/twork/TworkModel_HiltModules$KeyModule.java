/*
 * Supplies TworkModel's fully qualified class name as a constant key string.
 */
package com.dorriza.twork.ui.twork;

public final class TworkModel_HiltModules$KeyModule {
    public static String provideKey() {
        return "com.dorriza.twork.ui.twork.TworkModel";
    }
}
