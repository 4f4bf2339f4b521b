/*
 * Shows a dialog whose layout holds one image view, into which Glide loads an animated GIF
 * drawable when the dialog is created.
 */
package com.talberia.user.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorriza.unimini.dialog.UpdateDialog
import com.talberia.user.R

class LoadDialog(context: Context) : UpdateDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_uni_load)
        val load = findViewById<ImageView>(R.id.load)
        Glide.with(context).asGif().load(R.drawable.ic_uni_load).into(load)
    }
}
