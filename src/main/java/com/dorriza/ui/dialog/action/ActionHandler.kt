/*
 * Opens the action dialog from a fragment and sends the chosen operation back to the caller. show
 * works out the target id, builds the dialog from a route carrying the location and extra
 * arguments, shows it as a child dialog, and listens for "ACTION_TARGET" events that match its
 * location.
 */
package com.dorriza.ui.dialog.action

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.createDialogFromRoute
import com.dorriza.base.ktx.putAll
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.model.BaseModel
import com.dorriza.ui.model.EmptyOperation
import com.dorriza.ui.model.Operation

object ActionHandler {
    fun show(
        lifecycleOwner: Fragment,
        location:String,
        targetId:Long=-1,
        targetData:BaseModel?=null,
        argument: Bundle = bundleOf(), resultHandler: ((operation: Operation)->Unit)?=null
    ){
        var realTargetId=targetId
        // -1 means unset. For example, targetId -1 with data whose id is 42 sends 42, and with no
        // data it stays -1.
        if(realTargetId==-1L){
            realTargetId=targetData?.id?:realTargetId
        }
        val fragment=createDialogFromRoute("/project/action_dialog?location=${location}"){
            // The caller's bundle goes in first, so the targetId and targetData set below override
            // keys of the same name.
            putAll(argument)
            putLong("targetId",realTargetId)
            putSerializable("targetData",targetData)
        }

        fragment?.showDialog(lifecycleOwner.childFragmentManager)
        lifecycleOwner.observeEvent("ACTION_TARGET") {
            if(location==it.getString("location")){
                // A missing operation becomes EmptyOperation, so the handler always receives a
                // value.
                val data=it.getParcelable<Operation>("operation")?:EmptyOperation
                resultHandler?.invoke(data)
            }

        }

    }
}
