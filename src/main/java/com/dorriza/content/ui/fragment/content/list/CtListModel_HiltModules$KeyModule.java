/*
 * Supplies the fully qualified class name of CtListModel as a fixed key string.
 */
package com.dorriza.content.ui.fragment.content.list;

public final class CtListModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.dorriza.content.ui.fragment.content.list.CtListModel";
    }
}
