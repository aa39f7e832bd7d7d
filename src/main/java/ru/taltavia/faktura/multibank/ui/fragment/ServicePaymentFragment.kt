/*
 * Drives a service payment through loading the bank's form description, building fields from it,
 * and sending. Outside a group, the quoted snapshot of entered values decides whether a send asks
 * for the commission or pays. onSent then shows the commission or opens the confirmation screen.
 * In a group, each send stores the order and moves on without a commission. The loaded form
 * survives recreation through the saved state, so no second request is made.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import org.json.JSONObject
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.InsteadOfContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.FormParamsRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.ServiceRequest
import ru.taltavia.faktura.multibank.datamanager.NoValidFormException
import ru.taltavia.faktura.multibank.model.CommissionInfo
import ru.taltavia.faktura.multibank.model.FormParams
import ru.taltavia.faktura.multibank.model.Order
import ru.taltavia.faktura.multibank.model.forms.AccountsRequestHelper
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.ui.BackInterface
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragment
import ru.taltavia.faktura.multibank.util.NumberUtils
import ru.taltavia.faktura.network.request.Request

/**
 * The payment form of a service (or of a category, without a service): the bank's form, its
 * commission asked first and then the payment. In a group payment the filled form is kept as the
 * group's order and the next chosen item's form opens, after the last the pre-final list.
 */
class ServicePaymentFragment : FormFragment(), BackInterface {
    /**
     * The bank's form description. It stays null until FormListener delivers it or saved state
     * restores it, and createForm fails without it.
     */
    private var form: FormParams? = null
    /** The values the shown commission was counted for; other values ask it again. */
    private var quoted: String? = null

    override val layout get() = R.layout.fragment_service_payment

    /**
     * Falls back to the generic title when the factory was given no service name.
     */
    override fun setTitle() {
        setTitle(arguments?.getString(SERVICE_NAME) ?: getString(R.string.screens_service_payment_fragment))
    }

    /**
     * A restored form skips the network request, and onViewCreated then builds the fields from it.
     */
    override fun requestData(savedInstanceState: Bundle?) {
        form = savedInstanceState?.getParcelable("saved_bundle_data")
        if (form == null) {
            // Asks for the service-payment form of the service in SERVICE_ID; the reply arrives in
            // FormListener.
            sendRequest(FormParamsRequest.fromService(0, null, Order.Type.SERVICE_PAYMENT.name,
                arguments?.getString(SERVICE_ID), null, 0, null, null).addListener(FormListener(this)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle is shown only during a group payment; otherwise it stays as the layout
        // defines it.
        if (formFragmentViewModel.isGroupPayment()) {
            view.findViewById<TextView>(R.id.service_payment_subtitle).apply {
                text = formFragmentViewModel.getTextForSubtitle()
                visibility = View.VISIBLE
            }
        }
        // Only a restored form is built here; a freshly loaded form is built by FormListener when
        // the reply arrives.
        if (form != null) checkForm()
    }

    override fun createForm() {
        // Reaching this without a form throws, and the exception carries the try-again-later
        // message for the user.
        val form = this.form ?: throw NoValidFormException(getString(R.string.error_try_again_later))
        // The VALUE argument is used at most once, because it is cleared after it fills a field.
        var value = arguments?.getString(VALUE)
        for (field in form.fields) {
            if (field.input == Field.Input.ACCOUNTS) {
                // Account fields get a chooser control that is checked against the form's own
                // accounts; they never take the given value.
                formLayout.addAccountsControl(field, this).validateLoadedData(form.accounts.map { AccountsRequestHelper.item(it) })
            } else {
                // The given value fills the first field the bank left empty.
                if (value != null && field.defValue == null && !field.isReadOnly) {
                    // For example, with field A holding a bank default, B empty but read-only and
                    // C empty, the value goes into C, and a later empty field D stays empty.
                    field.defValue = value
                    value = null
                }
                formLayout.addTextbox(field)
            }
        }
    }

    /**
     * Takes a snapshot of the entered values, such as "phone=123, sum=100" with joinToString's
     * default ", " separator. Comparing two snapshots tells whether any value changed.
     */
    private fun filledValues() = formLayout.fields.joinToString { "${it.reqKey}=${it.value}" }

    /**
     * Returns null when there is no form, so nothing is sent.
     */
    override fun createRequest(): Request? {
        val form = this.form ?: return null
        val group = formFragmentViewModel.isGroupPayment()
        // In a group, the selected group's id, the edited order's id and the first-service flag go
        // with the payment. The first-service flag is always false outside a group.
        val request = ServiceRequest.pay(form.serviceId, form.orderFormType?.name, null, formLayout, form.templateId,
            null, null, group, formFragmentViewModel.getSelectedGroup()?.id?.toString(),
            formFragmentViewModel.getEditedServiceOrderId(), group && formFragmentViewModel.isFirstService())
        // Outside a group the bank's commission for these values is shown before the payment.
        if (!group && quoted != filledValues()) request.setCommissionType(form.orderFormType?.name)
        return request
    }

    override fun onSent(resultBundle: Bundle) {
        // The send result keeps the commission JSON under "saved_bundle_data"; the key is absent
        // when the payment itself went through.
        val commission = resultBundle.getString("saved_bundle_data")
        when {
            // Checked first because a group send never asks for a commission, so its result always
            // moves on.
            formFragmentViewModel.isGroupPayment() -> nextGroupStep()
            // A commission reply leaves the form open for a second send.
            commission != null -> showCommission(CommissionInfo(JSONObject(commission)))
            else -> addToBackStack(ConfirmedPaymentFragment.newInstance(resultBundle, this, false), null)
        }
    }

    private fun showCommission(info: CommissionInfo) {
        // The snapshot is stored so the next createRequest can compare against it. The first send
        // always quotes because quoted starts null. An unchanged second send pays, and any edited
        // field makes the next send quote again.
        quoted = filledValues()
        view?.findViewById<TextView>(R.id.service_payment_commission)?.apply {
            text = getString(R.string.service_payment_commission, NumberUtils.formatSum(info.commission),
                NumberUtils.formatSum(info.total), info.currency)
            visibility = View.VISIBLE
        }
        // Only the button label changes; which stage comes next is decided by the quoted
        // comparison in createRequest.
        viewState?.setBtnText(R.string.action_pay)
    }

    /** The order is kept: an edited one returns to the list, else the next item's form or the list. */
    private fun nextGroupStep() {
        // Editing an order that is already in the group returns straight to the list instead of
        // taking the next item.
        val next = if (formFragmentViewModel.getEditedServiceOrderId() == null) formFragmentViewModel.getNextPaymentItem() else null
        // A null next item, whether from an edit or because no items are left, opens the pre-final
        // list.
        replaceLastFragment(next?.formFragment ?: PreFinalServiceListFragment.newInstance())
    }

    /** Leaving the form leaves the group payment. */
    override fun customBackBehaviour(): Boolean {
        // Clears the group cache only during a group payment; the method always returns false.
        if (formFragmentViewModel.isGroupPayment()) formFragmentViewModel.clearGroupCache()
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that requestData reads, so a recreated screen rebuilds from this form
        // without making a request.
        outState.putParcelable("saved_bundle_data", form)
    }

    /**
     * Holds the fragment through the InsteadOfContentRequestListener base and receives the result
     * of the form request.
     */
    private class FormListener(fragment: ServicePaymentFragment) :
        InsteadOfContentRequestListener<ServicePaymentFragment>(fragment, null) {
        override fun setBundle(resultBundle: Bundle) {
            // The form arrives under "saved_bundle_data" and checkForm builds it at once.
            fragment.form = resultBundle.getParcelable("saved_bundle_data")
            fragment.checkForm()
        }
    }

    companion object {
        private const val SERVICE_NAME = "service_name"
        private const val SERVICE_ID = "service_id"
        private const val VALUE = "value"

        /**
         * serviceName becomes the title, serviceId names the form to load, and value prefills the
         * first empty editable field; any of them may be null.
         */
        fun newInstanceFromService(serviceName: String?, serviceId: String?, value: String?) =
            ServicePaymentFragment().apply {
                arguments = bundleOf(SERVICE_NAME to serviceName, SERVICE_ID to serviceId, VALUE to value)
            }
    }
}
