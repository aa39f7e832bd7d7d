package ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.storage.group_payment.TemplatesOfSelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupsListInteractor

/** The payments screen's view model, with what the Hilt component gives it. */
class PaymentsWithTemplatesFragmentViewModel @Inject constructor(
    private val repository: PaymentsWithTemplatesRepository,
    private val templatesOfSelectedGroupInteractor: TemplatesOfSelectedGroupInteractor,
    private val templateGroupsListInteractor: TemplateGroupsListInteractor,
    private val selectedGroupInteractor: SelectedGroupInteractor,
) : ViewModel()
