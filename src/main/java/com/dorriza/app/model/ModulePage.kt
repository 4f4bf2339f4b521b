/*
 * Holds the list of categories that make up one module page.
 */
package com.dorriza.app.model

data class ModulePage(
    val categories: List<Category>
)
