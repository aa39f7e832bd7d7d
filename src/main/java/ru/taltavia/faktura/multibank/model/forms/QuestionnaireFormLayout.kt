/*
 * Builds a form from a list of Field objects, adding a read-only text row for each MEMO field and
 * a checkbox for each CHECKBOX field, optionally under a header. Checkboxes whose fields carry
 * validators are remembered so that validateForm can check them later.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class QuestionnaireFormLayout : LinearLayout {


    /**
     * Holds only the checkboxes whose field has validators; validateForm checks exactly these.
     */
    private val validateFields: MutableList<RbiCheckBoxControl> = ArrayList()

    /**
     * Set this before adding fields, because each checkbox copies the reference when it is created
     * and a later change does not reach existing ones.
     */
    var listener: RbiCheckBoxControl.CheckBoxChangeListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    fun addViews(fields: List<Field>?) {
        fields ?: return
        for (field in fields) {
            createAndAddView(field)
        }
    }

    fun addHeader(titleName: String) {
        val rbiHeaderView = RbiHeaderView(context)
        rbiHeaderView.setTitleName(titleName)
        // -1 appends at the end, after any views added earlier.
        addView(rbiHeaderView, -1)
    }

    fun addViewsWithHeader(headerName: String, fields: List<Field>?) {
        // A null or empty list adds nothing, not even the header.
        if (!fields.isNullOrEmpty()) {
            addHeader(headerName)
            addViews(fields)
        }
    }

    private fun createAndAddView(field: Field) {
        val inputView = when (field.input) {
            Field.Input.MEMO -> RbiTextBoxControl(context).also { it.setField(field) }
            Field.Input.CHECKBOX -> {
                RbiCheckBoxControl(context).also { checkbox ->
                    checkbox.listener = listener
                    checkbox.setField(field)
                    if (!field.validators.isNullOrEmpty()) {
                        validateFields.add(checkbox)
                    }
                }
            }
            // Other input types have no control, so nothing is added for them.
            else -> return
        }

        addView(inputView, -1)
    }

    fun validateForm(): Boolean {
        var allRight = true
        // Every checkbox is checked without stopping at the first failure, so each failing one
        // shows its error.
        for (checkbox in validateFields) {
            if (!checkbox.validate()) allRight = false
        }
        return allRight
    }
}
