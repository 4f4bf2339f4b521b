/*
 * Supplies TwPageModel's fully qualified class name as a constant key string.
 */
package com.dorriza.twork.ui.tworkpage;

public final class TwPageModel_HiltModules$KeyModule {
    public static String provideKey() {
        return "com.dorriza.twork.ui.tworkpage.TwPageModel";
    }
}
