/*
 * A confirmation dialog that fills the base container with R.layout.dialog_confirmation and binds
 * its text, gravity and callback properties, which must be set before the view is created. Missing
 * cancel and confirm labels fall back to string resources. The cancel button runs cancelCallback
 * and then dismisses. The confirm button dismisses only when submitCheck returns true or is
 * absent. args is only stored and returned, never read by the dialog itself.
 */
package com.dorriza.base.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dorriza.base.R
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.utils.intDpToPixels

/**
 * description 确认弹窗
 */
class ConfirmationDialog : BaseDialogFragment(){
    var titleText: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    /**
     * An empty value hides the remark view and the divider line.
     */
    var remarkText: CharSequence = ""
    var firstRemarkText: CharSequence? = null
    var endRemarkText: CharSequence? = null
    var remarkGravity:Int = Gravity.CENTER
    var firstRemarkGravity:Int = Gravity.LEFT
    var endRemarkGravity:Int = Gravity.LEFT
    /**
     * Returning false keeps the dialog open after confirm is tapped.
     */
    var submitCheck:(()->@kotlin.jvm.JvmSuppressWildcards Boolean)? = null
    var cancelCallback:(()->@kotlin.jvm.JvmSuppressWildcards Unit)? = null
    var contentViewCallback:((View)->@kotlin.jvm.JvmSuppressWildcards Unit)? = null
    private var args:Bundle? = null


    override fun onCreateContentView(parentView: ViewGroup, savedInstanceState: Bundle?) {
        val contentView = LayoutInflater.from(parentView.context).inflate(R.layout.dialog_confirmation,parentView,true)
        // Runs right after inflation and before any text is bound, so the values set below
        // overwrite changes made to those views.
        contentViewCallback?.invoke(contentView)
        // An explicitly empty cancelText is kept rather than replaced, and it hides the cancel
        // button and the line below.
        if(cancelText == null){
            cancelText = resources.getString(R.string.cancel)
        }
        if(confirmText == null){
            confirmText = resources.getString(R.string.determine)
        }
        val title = contentView.findViewById<TextView>(R.id.tvTitle)
        val submit = contentView.findViewById<TextView>(R.id.tvSubmit)
        val cancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val remarkTv = contentView.findViewById<TextView>(R.id.remark)
        val firstRemarkTv = contentView.findViewById<TextView>(R.id.firstRemark)
        val endRemarkTv = contentView.findViewById<TextView>(R.id.endRemark)
        val line = contentView.findViewById<View>(R.id.line)

        title?.text = titleText
        submit?.text = confirmText
        cancel?.text = cancelText
        remarkTv?.text = remarkText
        remarkTv?.gravity = remarkGravity
        firstRemarkTv?.text = firstRemarkText
        endRemarkTv?.text = endRemarkText
        firstRemarkTv?.gravity = firstRemarkGravity
        endRemarkTv?.gravity = endRemarkGravity
        if(null == firstRemarkText){
            firstRemarkTv?.visibility = View.GONE
        }
        if(null == endRemarkText){
            endRemarkTv?.visibility = View.GONE
        }
        // updateDialogLayout reads these settings in onStart, which comes after view creation, so
        // they still take effect. The 250 dp maxWidth only matters when the width is matchParent.
        setGravity(Gravity.CENTER)
        setMaxWidth(250.intDpToPixels())
        setCancelOnTouchOutside(false)
        if(TextUtils.isEmpty(remarkText)){
            remarkTv?.visibility = View.GONE
            line?.visibility = View.GONE
        }
        // Lets link spans in remarkText respond to taps.
        remarkTv?.movementMethod = LinkMovementMethod.getInstance();
        if(TextUtils.isEmpty(cancelText)){
            cancel?.visibility = View.GONE
            line?.visibility = View.GONE
        }
        cancel?.setThrottledClick {
            cancelCallback?.invoke()
            dismiss()
        }

        submit?.setThrottledClick {
            if(submitCheck?.invoke() ?: true){
                dismiss()
            }
        }

    }


    fun getArgs(): Bundle {
        // Returns a new empty bundle when none was set.
        return args ?: bundleOf()
    }


    fun setArgs(args:Bundle):ConfirmationDialog{
        this.args = args
        return this
    }
}
