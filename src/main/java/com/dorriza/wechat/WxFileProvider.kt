/*
 * Subclasses FileProvider without adding behaviour, giving a distinct provider class.
 */
package com.dorriza.wechat

import androidx.core.content.FileProvider

class WxFileProvider:FileProvider() {
}
