/*
 * Shows a popup beside a password text box that lists five password requirements, each with a tick
 * or cross icon. The constructor inflates and measures the layout, fills in the five texts and
 * sets the first icons from the anchor's current text. updateState then takes a map of check
 * results keyed by NewPasswordPatterns names and redraws the icons. The validation flags are kept
 * on the constants of RequirementsRow, so every popup instance shares them and each updateState
 * call overwrites them for all.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import java.util.HashMap
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.PopupWindowPasswordRequirementsBinding
import ru.taltavia.faktura.multibank.util.NewPasswordPatterns
import ru.taltavia.faktura.multibank.util.ValidatorDifferential
import ru.taltavia.faktura.multibank.util.getStringFromRemote

class PopupWindowPasswordRequirements (private val anchorView: TextboxControl): PopupWindow(anchorView.context) {

    private val binding: PopupWindowPasswordRequirementsBinding
    private val view: View

    init {
        // The parent only supplies layout parameters; attachToRoot is false, so the view is not
        // added to it.
        binding = PopupWindowPasswordRequirementsBinding.inflate(LayoutInflater.from(anchorView.context), anchorView.parent as ViewGroup?, false)
        view = binding.root
        // Measuring with UNSPECIFIED specs fills measuredHeight, which showPopupWindow needs for
        // its offset; without this step the height would read 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        setText()
        updateState(ValidatorDifferential.differentValidate(anchorView.text.toString()))

        contentView = view

        setBackgroundDrawable(ColorDrawable(Color.WHITE))

        elevation = anchorView.context.resources.getDimension(R.dimen.padding_medium)

        // Together with the background drawable set above, this lets a touch outside the popup
        // dismiss it.
        isOutsideTouchable = true

    }

    fun showPopupWindow() {
        // Shown above the anchor, aligned to its end
        val offsetY = - (anchorView.height + contentView.measuredHeight)

        showAsDropDown(anchorView, 0, offsetY, Gravity.END)
    }

    /**
     * Stores the flags on the enum constants first, then gives each row's icon view its flag in
     * fixed order.
     */
    fun updateState(map: HashMap<String, Boolean>) {
        RequirementsRow.updateValidateState(map)
        setIcon(binding.passwordRequirementsPopupIcon1, RequirementsRow.FIRST.isValidate)
        setIcon(binding.passwordRequirementsPopupIcon2, RequirementsRow.SECOND.isValidate)
        setIcon(binding.passwordRequirementsPopupIcon3, RequirementsRow.THIRD.isValidate)
        setIcon(binding.passwordRequirementsPopupIcon4, RequirementsRow.FOURTH.isValidate)
        setIcon(binding.passwordRequirementsPopupIcon5, RequirementsRow.FIFTH.isValidate)
    }

    private fun setText() {
        binding.passwordRequirementsPopupTextView1.text = RequirementsRow.FIRST.text
        binding.passwordRequirementsPopupTextView2.text = RequirementsRow.SECOND.text
        binding.passwordRequirementsPopupTextView3.text = RequirementsRow.THIRD.text
        binding.passwordRequirementsPopupTextView4.text = RequirementsRow.FOURTH.text
        binding.passwordRequirementsPopupTextView5.text = RequirementsRow.FIFTH.text
    }

    private fun setIcon(imageView: ImageView, isValidate: Boolean) {
        if (isValidate) {
            imageView.setImageResource(R.drawable.ic_ok)
        } else {
            imageView.setImageResource(R.drawable.ic_no)
        }
    }

    private enum class RequirementsRow(val text: String, var isValidate: Boolean) {
        FIRST(getStringFromRemote(R.string.requirements_text1), false),
        SECOND(getStringFromRemote(R.string.requirements_text2), false),
        THIRD(getStringFromRemote(R.string.requirements_text3,"%", "<"), false),
        FOURTH(getStringFromRemote(R.string.requirements_text4), false),
        FIFTH(getStringFromRemote(R.string.requirements_text5), false);

        companion object {
            /**
             * A key missing from the map counts as not met.
             */
            fun updateValidateState(map: HashMap<String, Boolean>) {
                FIRST.isValidate = map[NewPasswordPatterns.SYMBOLS_8_PATTERN.name] ?: false

                // Elvis binds tighter than &&, so this reads (small ?: false) && (big ?: false): a
                // map holding only small=true gives false.
                SECOND.isValidate = map[NewPasswordPatterns.SMALL_LETTERS_PATTERN.name] ?: false &&
                        map[NewPasswordPatterns.BIG_LETTERS_PATTERN.name] ?: false

                THIRD.isValidate = map[NewPasswordPatterns.ONE_DIGIT_PATTERN.name] ?: false &&
                        map[NewPasswordPatterns.ONE_SPECIFIC_SYMBOL_PATTERN.name] ?: false

                FOURTH.isValidate = map[NewPasswordPatterns.WITHOUT_DUPLICATE_SYMBOLS.name] ?: false

                FIFTH.isValidate = map[NewPasswordPatterns.WITHOUT_SPASE_PATTERN.name] ?: false
            }
        }


    }



}
