/*
 * Registers a Hilt entry-point activity at route "/project/page" whose behaviour is entirely
 * inherited.
 */
package com.talberia.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/project/page")
@AndroidEntryPoint
class ContentActivity : Hilt_ContentActivity()
