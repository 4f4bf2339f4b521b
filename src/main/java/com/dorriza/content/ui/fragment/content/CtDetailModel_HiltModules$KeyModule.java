/*
 * Supplies the fully qualified class name of CtDetailModel as a fixed key string.
 */
package com.dorriza.content.ui.fragment.content;

public final class CtDetailModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.dorriza.content.ui.fragment.content.CtDetailModel";
    }
}
