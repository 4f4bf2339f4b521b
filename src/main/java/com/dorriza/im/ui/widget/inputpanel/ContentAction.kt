/*
 * Data action pairing a content Bundle with a type, defaulting to an empty bundle and "text".
 */
package com.dorriza.im.ui.widget.inputpanel

import android.os.Bundle
import androidx.core.os.bundleOf

data class ContentAction(val content: Bundle = bundleOf(), val type: String = "text") :
    InputAction("content")
