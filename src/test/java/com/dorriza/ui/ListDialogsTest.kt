/*
 * Shows a bottom-list dialog and an action dialog in a bare AppCompatActivity, taps a row in each
 * and checks what reached the override. Cities and Actions subclass the dialogs only to supply
 * fixed rows and record the tap, and rows are tapped after forcing a measure and layout so the
 * RecyclerView has view holders to click.
 */
package com.dorriza.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.api.Resource
import com.dorriza.ui.dialog.action.ActionDialog
import com.dorriza.ui.dialog.bottomlist.BottomListDialog
import com.dorriza.ui.model.BottomListItem
import com.dorriza.ui.model.MoreAction
import com.dorriza.ui.model.Operation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The bottom-list and action dialogs report the row that was tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class ListDialogsTest {

    class Cities : BottomListDialog() {
        var tapped: BottomListItem? = null
        /**
         * loadData is suspend and answers with a success Resource of two fixed cities, so the list
         * fills with no network call.
         */
        override suspend fun loadData() = Resource.success(
            listOf(BottomListItem("Beijing", "city", "a"), BottomListItem("Shanghai", "city", "b"))
        )

        override fun onItemClick(item: BottomListItem) {
            tapped = item
        }
    }

    class Actions : ActionDialog() {
        var picked: String? = null
        /**
         * Type 1 gets Share then Copy, any other type an empty list.
         */
        override fun getActionListData(type: Int): LiveData<List<MoreAction>> = MutableLiveData(
            if (type == 1) listOf(MoreAction("", "Share", Operation("share")), MoreAction("", "Copy", Operation("copy")))
            else emptyList()
        )

        override fun onActionSelected(operation: Operation, targetId: Long, target: BaseModel?) {
            picked = operation.name
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // Clicks are throttled against the uptime clock, so time moves on before each tap.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun RecyclerView.tap(position: Int) {
        // A measure and a 1000 by 2000 layout are forced so the rows are bound; without them
        // findViewHolderForAdapterPosition can return null.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun bottomListReturnsTheTappedItem() {
        val dialog = Cities()
        dialog.showDialog(activity.supportFragmentManager)
        idle()

        dialog.contentList!!.tap(1)

        assertEquals("Shanghai", dialog.tapped?.name)
    }

    @Test
    fun actionDialogReturnsTheTappedAction() {
        val dialog = Actions()
        dialog.showDialog(activity.supportFragmentManager)
        idle()

        dialog.view!!.findViewById<RecyclerView>(R.id.ui_action_list_1).tap(1)

        assertEquals("copy", dialog.picked)
    }
}
