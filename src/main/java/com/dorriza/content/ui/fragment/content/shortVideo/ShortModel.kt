/*
 * A UIViewModel subclass bound to the Application, with no members of its own.
 */
package com.dorriza.content.ui.fragment.content.shortVideo

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel

class ShortModel(app: Application) : UIViewModel(app)
