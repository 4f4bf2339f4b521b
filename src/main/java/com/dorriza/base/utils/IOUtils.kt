package com.dorriza.base.utils

import java.io.InputStream

object IOUtils {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    fun readAsString(input: InputStream): String {
        return input.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
