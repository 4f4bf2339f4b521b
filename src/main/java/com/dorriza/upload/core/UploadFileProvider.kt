/*
 * Plain FileProvider subclass with no overrides, giving the module its own provider class.
 */
package com.dorriza.upload.core

import androidx.core.content.FileProvider

class UploadFileProvider: FileProvider()
