/*
 * Turns the button click of CreateTemplateGroupDialogFragment into a call of
 * closeWithScreenBeneath on the GroupPaymentFragment it was built with.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment

import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupDialogFragment

/** Closing the "group created" sheet leaves the search by address: back past it. */
class CreateTemplateGroupListener(private val fragment: GroupPaymentFragment) :
    CreateTemplateGroupDialogFragment.ButtonClickListener {
    override fun onButtonClick() = fragment.closeWithScreenBeneath()
}
