/*
 * Builds the payments screen with two entries: one opens the templates screen, the other opens the
 * search for services by address. The nested listener takes a loaded result bundle and passes its
 * template list to the fragment when that fragment implements IUpdateTemplates. newInstance stores
 * an optional template list in the arguments under the templates key.
 */
package ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.InsteadOfContentRequestListener
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.ui.IUpdateTemplates
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment
import ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragment
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragment

class PaymentsWithTemplatesFragment : PlainScreenFragment(R.string.screens_payments_with_templates_fragment) {

    /** Leads to the templates (and their groups) and to paying the services found at an address. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pay_payments, container, false).apply {
            // Each tap builds a fresh target fragment, so nothing carries over from an earlier
            // tap.
            findViewById<View>(R.id.pay_open_templates).setOnClickListener { innerClick(TemplatesFragment()) }
            findViewById<View>(R.id.pay_open_by_address).setOnClickListener { innerClick(GetServicesByAddressFragment()) }
        }

    /** Hands the templates that a GetTemplatesRequest loaded to the screen that asked for them. */
    class TemplatesRequestListener(fragment: DataDroidFragment) :
        InsteadOfContentRequestListener<DataDroidFragment>(fragment, null) {

        override fun setBundle(resultData: Bundle) {
            // A bundle without a list under TEMPLATE_RESPONSE ends the call here. The safe cast
            // below skips any fragment that does not implement IUpdateTemplates, so neither case
            // throws.
            val templates = resultData.getParcelableArrayList<Template>(TEMPLATE_RESPONSE) ?: return
            (fragment as? IUpdateTemplates)?.updateTemplates(templates)
        }
    }

    companion object {
        private const val TEMPLATES = "templates"
        /**
         * The key used to read the result bundle, so the request that fills the bundle has to
         * write its list under this same string.
         */
        private const val TEMPLATE_RESPONSE = "com.ftc.faktura.extra.TemplateResponse"

        @JvmStatic
        fun newInstance(templates: List<Template>?) = PaymentsWithTemplatesFragment().apply {
            // A null list leaves the arguments bundle empty instead of holding null. The copy is
            // needed because putParcelableArrayList accepts only an ArrayList, not any List.
            arguments = Bundle().apply { templates?.let { putParcelableArrayList(TEMPLATES, ArrayList(it)) } }
        }
    }
}
