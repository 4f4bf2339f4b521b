/*
 * Holds the CommentBotFrom that CtCommentBottomCell binds, reads and updates.
 */
package com.dorriza.content.ui.cell.comment

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.model.from.CommentBotFrom

class CommentBottomModel(app: Application) : UIViewModel(app) {
    var from: CommentBotFrom? = null
}
