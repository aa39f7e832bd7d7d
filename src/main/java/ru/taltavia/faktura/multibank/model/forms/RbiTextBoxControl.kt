/*
 * A read-only row that shows a field's name and default value; the questionnaire form uses it for
 * MEMO fields.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import ru.taltavia.faktura.multibank.R

class RbiTextBoxControl : RelativeLayout {

    var name: TextView? = null
    var value: TextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.form_rbi_text_box, this)
        name = findViewById(R.id.rbiTextItemName)
        value = findViewById(R.id.rbiTextItemValue)
    }

    fun setField(field: Field) {
        // Uses the same tag key as RbiCheckBoxControl, so the reqKey of either control is read the
        // same way.
        setTag(R.id.tag_req_key, field.reqKey)
        // Plain text here, unlike the checkbox row, which formats its name with setSpannableText.
        name?.text = field.getName()
        value?.text = field.getDefValue()
    }
}
