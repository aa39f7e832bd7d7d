/*
 * A form view that shows a labelled value and, when tapped, opens a bottom-sheet list so the user
 * can pick one of the configured items. setProperties supplies the host fragment, label, items,
 * change listener and dialog title, so it must run before the view is used. The two default-value
 * setters and the dialog's selection callback each update the shown text, notify the
 * ItemChangeListener and store the choice that getSelectItem returns. Each tap first reaches the
 * registered ChooserOnClickListeners, even in read-only mode, and only opens the dialog when the
 * view is editable.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import java.util.concurrent.CopyOnWriteArraySet
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.StringItemChooserBinding
import ru.taltavia.faktura.multibank.ext.setTextWithSpace
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.ui.adapter.ComboboxAdapter
import ru.taltavia.faktura.multibank.ui.dialog.selectItemBottomSheet.StringItemBottomSheetDialog
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment

class StringItemChooser @JvmOverloads constructor(context: Context,
												  attrs: AttributeSet? = null,
												  defStyleAttr: Int = 0)
	: RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

	/**
	 * Stays null until setProperties runs; onClick then falls back to R.string.empty as the dialog
	 * title.
	 */
	private var dialogTitle: Int? = null
	/**
	 * onClick reads this for the dialog and its fragment manager, so a tap before setProperties
	 * fails.
	 */
	private lateinit var target: DataDroidFragment
	private lateinit var listener: ItemChangeListener
	private lateinit var itemsList: List<ComboboxAdapter.IItem>
	private var readonly = false
	/**
	 * Current selection returned by getSelectItem; set by setProperties, both default setters and
	 * the dialog callback.
	 */
	private var value: ComboboxAdapter.IItem? = null
	/**
	 * Adding the same listener twice keeps one entry, and iteration runs over a snapshot, so
	 * listeners may change the set while being notified.
	 */
	var onClickListeners: CopyOnWriteArraySet<ChooserOnClickListener> = CopyOnWriteArraySet()
	private val binding = StringItemChooserBinding.inflate(LayoutInflater.from(context), this)

	init {
		// The whole view is clickable, so a tap anywhere on it reaches onClick.
		setOnClickListener(this)
		// No-op listener until setProperties supplies a real one
		listener = object : ItemChangeListener {
			override fun onChangeItem(changedItem: ComboboxAdapter.IItem) {
			}
		}
		itemsList = listOf()
	}

	fun setProperties(target: DataDroidFragment,
					  name: Int,
					  itemsList: List<ComboboxAdapter.IItem>,
					  listener: ItemChangeListener,
					  dialogTitle: Int) {

		this.target = target
		this.itemsList = itemsList
		this.listener = listener
		this.dialogTitle = dialogTitle

		binding.name.text = context.resources.getString(name).setTextWithSpace(1, 2)
		// Preselects the first item without changing the shown text or calling the listener; an
		// empty list throws here, so at least one item is required.
		value = itemsList[0]
	}

	/**
	 * A null argument is ignored, leaving the text, the stored value and the listener untouched.
	 */
	fun setDefValue(changedItem: ComboboxAdapter.IItem?) {
		if (changedItem != null) {
			binding.selectStringItemNameChooser.text = changedItem.name
			listener.onChangeItem(changedItem)
			value = changedItem
		}
	}

	/**
	 * The text always shows the given string, but the value changes and the listener fires only on
	 * an exact name match: with items "A" and "B", passing "B" selects B, while "C" shows "C" and
	 * keeps the old value.
	 */
	fun setStringDefValue(changedItemName: String) {
		binding.selectStringItemNameChooser.text = changedItemName
		itemsList.firstOrNull { it.name == changedItemName }?.let { changedItem ->
			listener.onChangeItem(changedItem)
			value = changedItem
		}
	}

	override fun onClick(v: View) {
		// Outside listeners are told first and even in read-only mode; read-only only suppresses
		// the dialog.
		notifyAllClickListeners(v)
		if (!readonly) {
			// The item list is cast to ArrayList, so the list passed to setProperties must be one
			// at runtime.
			val dialog: StringItemBottomSheetDialog = StringItemBottomSheetDialog.newInstance(
				itemsList as ArrayList<ComboboxAdapter.IItem>,
				target,
				dialogTitle ?: R.string.empty
			)
			dialog.setSelectItemListener { item: ComboboxAdapter.IItem ->
				binding.selectStringItemNameChooser.text = item.name
				listener.onChangeItem(item)
				value = item
			}
			// showNow commits the dialog at once through the target fragment's manager, under the
			// tag "up".
			dialog.showNow(target.requireFragmentManager(), "up")
		}
	}

	fun setReadOnly(readOnly: Boolean) {
		readonly = readOnly
		binding.decorativeSpinner.setVisibility(!readOnly, false)
	}

	fun getSelectItem(): ComboboxAdapter.IItem? {
		return value
	}

	fun setCrediteMode() {
		binding.imageFrame.visibility = INVISIBLE
		val params = binding.container.layoutParams as ViewGroup.MarginLayoutParams
		// Clears the side margins and sets the bottom margin equal to the top one.
		params.setMargins(0, params.topMargin, 0, params.topMargin)
		binding.container.layoutParams = params
		binding.container.setPadding(0, 0, 0, resources.getDimension(R.dimen.padding_small).toInt())
		binding.container.setBackgroundColor(resources.getColor(R.color.new_app_F8F8F8))
		binding.name.visibility = GONE
		binding.selectStringItemNameChooser.setText(R.string.empty)
		binding.selectStringItemNameChooser.setTextColor(resources.getColor(R.color.text_3D4047))
		binding.selectStringItemNameChooser.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_loan, 0, 0, 0)
		binding.selectStringItemNameChooser.setCompoundDrawablePadding(resources.getDimension(R.dimen.padding_medium).toInt())
	}

	fun addChooserClickListener(listener: ChooserOnClickListener) {
		onClickListeners.add(listener)
	}

	private fun notifyAllClickListeners(view: View) {
		for (listener in onClickListeners) {
			if (listener == null) continue
			listener.onClick(view)
		}
	}

	interface ItemChangeListener {
		fun onChangeItem(changedItem: ComboboxAdapter.IItem)
	}

	interface ChooserOnClickListener {
		fun onClick(view: View)
	}
}
