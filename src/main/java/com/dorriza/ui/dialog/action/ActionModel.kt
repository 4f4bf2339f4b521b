package com.dorriza.ui.dialog.action

import android.app.Application
import com.dorriza.base.model.BaseModel
import com.dorriza.base.viewmodel.UIViewModel

class ActionModel(app: Application) : UIViewModel(app) {
   /**
    * Stays -1 when no target id reached the dialog.
    */
   var targetId:Long=-1L
   var target: BaseModel?=null
   // The location is accepted but not kept by the model.
   fun setLocation (loc:String){
   }
}
