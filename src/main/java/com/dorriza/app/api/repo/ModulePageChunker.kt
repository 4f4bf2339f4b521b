/*
 * Splits a category list into ModulePage groups, using the app's chunked extension with the given
 * size and step and making one page per chunk.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.chunked
import com.dorriza.app.model.Category
import com.dorriza.app.model.ModulePage

class ModulePageChunker(private val size: Int, private val step: Int) : (List<Category>) -> List<ModulePage> {
    override fun invoke(it: List<Category>) =
        it.chunked(size, step).map { chunk -> ModulePage(chunk) }
}
