/*
 * Checks that a StringItemChooser opens a bottom sheet and that a tap on a row selects that item.
 * The chooser is set up on a fragment hosted in a Robolectric activity and starts with the first
 * item selected. A click shows the sheet under the tag up, and rows digs its RecyclerView out of
 * the sheet's view. After the tap, the listener receives the item, the chooser reports it as
 * selected, and the sheet is gone.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.adapter.ComboboxAdapter
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface

@RunWith(RobolectricTestRunner::class)
class StringItemChooserTest {

    class Host : DataDroidFragment() {
        override fun getViewState(): ViewStateInterface? = null
    }

    data class Item(override val name: String) : ComboboxAdapter.IItem

    /**
     * Depth-first search for the first RecyclerView. When a subtree holds none, firstNotNullOf
     * throws and runCatching turns that into null so the search moves on; only a search finding
     * none at all throws.
     */
    private fun rows(view: View): RecyclerView =
        if (view is RecyclerView) view else (0 until (view as ViewGroup).childCount).firstNotNullOf { i ->
            (view.getChildAt(i) as? ViewGroup)?.let { runCatching { rows(it) }.getOrNull() }
        }

    @Test
    fun aTapInTheSheetPicksTheItem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val picked = mutableListOf<String?>()
        val chooser = StringItemChooser(activity)
        chooser.setProperties(host, R.string.empty, arrayListOf<ComboboxAdapter.IItem>(Item("Income"), Item("Expenses")),
            object : StringItemChooser.ItemChangeListener {
                override fun onChangeItem(changedItem: ComboboxAdapter.IItem) { picked += changedItem.name }
            }, R.string.empty)
        assertEquals("Income", chooser.getSelectItem()!!.name)

        chooser.performClick()
        val sheet = activity.supportFragmentManager.findFragmentByTag("up") as BottomSheetDialogFragment
        val list = rows(sheet.requireView())
        // Without a layout pass the list has no view holders, so it is measured and laid out by
        // hand before position 1 is requested.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Idling lets the work posted by the tap run before the checks.
        shadowOf(activity.mainLooper).idle()

        assertEquals(listOf("Expenses"), picked)
        assertEquals("Expenses", chooser.getSelectItem()!!.name)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("up"))
    }
}
