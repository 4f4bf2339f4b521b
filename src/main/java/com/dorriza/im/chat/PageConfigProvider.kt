/*
 * Supplies one fixed paging setup shared by callers.
 */
package com.dorriza.im.chat

import androidx.paging.PagingConfig

object PageConfigProvider : () -> PagingConfig {
    /**
     * Positionally: page size 40, prefetch distance 1, no placeholders, initial load 20.
     */
    override fun invoke() = PagingConfig(40, 1, false, 20)
}
