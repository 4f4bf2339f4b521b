/*
 * Extends the content setup of BaseActivity with two hooks that run once the base content is in
 * place, launch content before the main content view.
 */
package com.dorriza.base.ui.activies

import android.os.Bundle
import android.view.ViewGroup

/**
 * Base activity whose content is a DataBinding layout put into flContainer (see ktx initLayout and
 * bindLayout); subclasses build the rest of their content in onCreateLaunchContent or
 * onCreateContentView, once the base layout and the bound layout are in place.
 */
abstract class BaseDataBindActivity : BaseActivity() {

    override fun setupContent(contain: ViewGroup, savedInstanceState: Bundle?) {
        // This must run first, so that both hooks see the container already set up.
        super.setupContent(contain, savedInstanceState)
        onCreateLaunchContent(contain, savedInstanceState)
        onCreateContentView(contain, savedInstanceState)
    }

    open fun onCreateLaunchContent(parent: ViewGroup, savedInstanceState: Bundle?) {}

    open fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {}
}
