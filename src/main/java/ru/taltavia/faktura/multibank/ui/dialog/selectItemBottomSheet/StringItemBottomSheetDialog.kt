/*
 * Builds a bottom sheet in code: a title over a RecyclerView that uses ComboboxAdapter.
 * newInstance puts the items in a field and the title id in the arguments, and
 * setSelectItemListener supplies the callback. Each tap runs that callback and then dismisses the
 * sheet.
 */
package ru.taltavia.faktura.multibank.ui.dialog.selectItemBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.taltavia.faktura.multibank.ui.adapter.ComboboxAdapter

/** A sheet with a title and the items; a tap hands the item to the listener and closes the sheet. */
class StringItemBottomSheetDialog : BottomSheetDialogFragment() {

    private var items: List<ComboboxAdapter.IItem>? = null
    /**
     * Also kept only in memory; set it after newInstance and before the user can tap.
     */
    private var selectItemListener: ((ComboboxAdapter.IItem) -> Unit)? = null

    fun setSelectItemListener(listener: (ComboboxAdapter.IItem) -> Unit) {
        selectItemListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = items
        // Items are not kept across recreation, so a restored sheet closes.
        if (list == null) dismissAllowingStateLoss()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                // 16 dp in pixels, e.g. a density of 2.0 gives 32 px, with half that below the
                // title.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding / 2)
                setTextAppearance(android.R.style.TextAppearance_Medium)
                // The title id comes from the arguments, so it survives recreation.
                text = getString(requireArguments().getInt(TITLE))
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // orEmpty lets a restored sheet that is already dismissing still build its view.
                adapter = ComboboxAdapter(list.orEmpty()) { item ->
                    selectItemListener?.invoke(item)
                    // A null listener just closes the sheet.
                    dismiss()
                }
            })
        }
    }

    companion object {
        private const val TITLE = "title"

        @JvmStatic
        fun newInstance(items: ArrayList<ComboboxAdapter.IItem>, target: Fragment, @StringRes title: Int) =
            StringItemBottomSheetDialog().apply {
                this.items = items
                arguments = Bundle().apply { putInt(TITLE, title) }
                // Records the target with request code 0; the chosen item itself goes through
                // selectItemListener.
                @Suppress("DEPRECATION")
                setTargetFragment(target, 0)
            }
    }
}
