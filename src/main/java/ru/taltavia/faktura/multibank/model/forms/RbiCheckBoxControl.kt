/*
 * A checkbox row for one form field. It shows the field name and keeps the field's reqKey as a
 * view tag. It reports each check change to listener with that key, and it shows a required-field
 * error until the box is checked. setField should run after listener is set, because it reports
 * the starting value through it.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.util.setSpannableText

class RbiCheckBoxControl : RelativeLayout {
    var value: CheckBox? = null
    var name: TextView? = null
    var errorMessage: TextView? = null
    var listener: CheckBoxChangeListener? = null

    private var hasValidator: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.form_rbi_checkbox, this)
        name = findViewById(R.id.rbiCheckboxName)
        value = findViewById<CheckBox?>(R.id.rbiCheckboxValue).also { checkbox ->
            checkbox?.setOnCheckedChangeListener { _, isChecked ->
                listener?.onChecked(getTag(R.id.tag_req_key).toString(), isChecked)
                if (isChecked) errorMessage?.visibility = View.GONE
            }
        }
        errorMessage = findViewById(R.id.rbiCheckboxErrorMessage)
    }

    fun setField(field: Field) {
        // Set before isChecked below, because the change callback reads this tag.
        setTag(R.id.tag_req_key, field.reqKey)
        // Only the exact string "true" checks the box; "True" or null leaves it unchecked.
        value?.isChecked = field.defValue == "true"
        // Reported here as well because setting isChecked fires the callback only when the state
        // changes; with defValue "true" the listener hears it twice.
        listener?.onChecked(getTag(R.id.tag_req_key).toString(),
                field.defValue == "true")
        name?.setSpannableText(field.name)

        field.validators?.forEach { validator ->
            if (validator.type == Validator.ValidatorType.REQUIRED) {
                hasValidator = true
                // With several REQUIRED validators, the last one's message is shown.
                errorMessage?.text = validator.message
            }
        }
    }

    fun validate(): Boolean {
        // Passes when no REQUIRED validator was set or the box is checked; otherwise it shows the
        // error and fails.
        return if (!hasValidator || value?.isChecked == true) true else {
            errorMessage?.visibility = View.VISIBLE
            false
        }
    }

    interface CheckBoxChangeListener {
        fun onChecked(tag: String, isChecked: Boolean)
    }
}
