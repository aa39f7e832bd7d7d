/*
 * Opens the plain free document types screen. Its factory stores the requested document type enum
 * in the arguments under "type", and bundleOf keeps it there as a Serializable.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class FreeDocTypesFragment : PlainScreenFragment(R.string.screens_free_doc_types_fragment) {
    companion object {
        private const val TYPE = "type"

        /** [type]: which documents to offer (a GetFreeDocTypesRequest.Type). */
        fun newInstance(type: Enum<*>) = FreeDocTypesFragment().apply { arguments = bundleOf(TYPE to type) }
    }
}
