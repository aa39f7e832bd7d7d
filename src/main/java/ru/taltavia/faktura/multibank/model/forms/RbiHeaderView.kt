/*
 * A section title row for the questionnaire form. It inflates its layout into itself and shows the
 * text given to setTitleName.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import ru.taltavia.faktura.multibank.R

class RbiHeaderView : RelativeLayout {

    var value: TextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.form_rbi_header, this)
        // Null if the inflated layout has no view with this id, in which case setTitleName does
        // nothing.
        value = findViewById(R.id.rbiHeaderText)
    }

    fun setTitleName(titleName: String) {
        value?.text = titleName
    }
}
