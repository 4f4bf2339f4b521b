/*
 * Shows a bottom sheet with two horizontal rows of actions and passes the tapped action to a
 * subclass. Subclasses supply each row's items as LiveData keyed by type 1 or 2, and receive the
 * chosen operation in onActionSelected. onReadArguments copies the target id and target data from
 * the arguments into the shared ActionModel. onActionClicked reads them back from there. The
 * cancel view dismisses the dialog.
 */
package com.dorriza.ui.dialog.action

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.BaseModel
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.ui.R
import com.dorriza.ui.dialog.BaseBottomDialog
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.model.MoreAction
import com.dorriza.ui.model.Operation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ActionDialog :BaseBottomDialog(){
    /**
     * The view model is created on the first access to value, so the argument reading and the
     * click handling share one instance.
     */
    val actionModelLazy= viewModels<ActionModel>()
    /**
     * These lookups are read through value and cast by the getters below, so a missing view yields
     * null rather than an error.
     */
    private val actionList1 = findDialogView<View>(R.id.ui_action_list_1)
    private val actionList2 = findDialogView<View>(R.id.ui_action_list_2)

    init {
        setContentLayout(R.layout.ui_dialog_action)
    }
     /**
      * Adapter for row 1; every item in it uses the ui_view_item_action layout.
      */
     val adapter1=object :RecycleAdapter<MoreAction>(){
         override fun bindItem(binding: ViewDataBinding, item: MoreAction?, position: Int) {
             super.bindItem(binding, item, position)
         }

         override fun getViewType(position: Int, item: MoreAction?): Int {
             return R.layout.ui_view_item_action
         }
     }
     val adapter2=object :RecycleAdapter<MoreAction>(){
         override fun bindItem(binding: ViewDataBinding, item: MoreAction?, position: Int) {
             super.bindItem(binding, item, position)
         }
         override fun getViewType(position: Int, item: MoreAction?): Int {
             return R.layout.ui_view_item_action
         }
     }

    private val action1LineView = findDialogView<View>(R.id.action1Line)
    private val cancelView = findDialogView<View>(R.id.cancel)
    protected fun getActionList1() = actionList1.value as RecyclerView?
    protected fun getActionList2() = actionList2.value as RecyclerView?
    protected fun getCancelView() = cancelView.value as View?
    protected fun getAction1LineView() = action1LineView.value as View?
    protected abstract fun getActionListData(type:Int): LiveData<List<MoreAction>>

    /**
     * Type 1 and type 2 select each row's data source in getActionListData. A null RecyclerView
     * skips the adapter setup, but its data is still observed.
     */
    override fun onCreateContentView(container: ViewGroup, args: Bundle?) {
        super.onCreateContentView(container, args)

        setupList(getActionList1(),adapter1,1)
        setupList(getActionList2(),adapter2,2)

        getCancelView()?.setThrottledClick { dismiss() }
    }

    /**
     * 自定义 列表
     */
    protected open fun createLayoutManager(type: Int): RecyclerView.LayoutManager? {
        // The default is a horizontal linear list for both types; override this to lay out a row
        // by type.
        val horizontalLayout=LinearLayoutManager(requireContext())
        horizontalLayout.orientation=LinearLayoutManager.HORIZONTAL
       return horizontalLayout
    }


    protected fun setupList(view:RecyclerView?,actionAdapter:RecycleAdapter<MoreAction>,type:Int){
        view?.let {
            it.layoutManager=createLayoutManager(type)
            it.adapter=actionAdapter
            // A position with no item is ignored, so onActionClicked only ever gets a non-null
            // action.
            actionAdapter.setOnItemClickListener {  adapter, view, position ->
                val item=adapter.getItemAt(position) ?: return@setOnItemClickListener
                onActionClicked(item)
            }

        }
        // The observer is tied to the dialog's lifecycle.
        getActionListData(type).observe(this){
            // An empty list for type 1 hides both row 1 and its divider line; an empty list for
            // type 2 changes nothing.
            if(it.isEmpty()){
                if(type==1){
                    getAction1LineView()?.visibility= View.GONE
                    getActionList1()?.visibility= View.GONE
                }

            }else{
                // A non-empty list replaces the current items entirely, then the adapter is
                // refreshed.
                actionAdapter.items.clear()
                actionAdapter.items.addAll(it)
                actionAdapter.refresh()
            }
        }
    }



    protected open fun onActionClicked(data: MoreAction) {
        onActionSelected(data.operation,actionModelLazy.value.targetId,actionModelLazy.value.target)
    }

    /**
     * 查看对应事件
     */
    protected abstract fun onActionSelected(operation: Operation,targetId:Long,target: BaseModel?)

    /**
     * A missing key gives defaults: location "" and targetId -1. Target data that is absent or not
     * a BaseModel becomes null.
     */
    override fun onReadArguments(args: Bundle) {
        super.onReadArguments(args)
        actionModelLazy.value.apply {
            setLocation(args.getString("location",""))
           targetId= args.getLong("targetId",-1)
            target=args.getSerializable("targetData") as? BaseModel
        }
    }

}
