/*
 * Subclasses FileProvider without overriding anything, so all behavior is inherited.
 */
package com.dorriza.unimini.provider

import androidx.core.content.FileProvider

class UniFileProvider : FileProvider()
