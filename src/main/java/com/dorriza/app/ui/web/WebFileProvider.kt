/*
 * Subclasses FileProvider without adding behavior, inheriting its file content URI handling.
 */
package com.dorriza.app.ui.web

import androidx.core.content.FileProvider

class WebFileProvider : FileProvider() {
}
