package ru.taltavia.faktura.multibank.ui.activity.base_activity

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.executor.group_payment.ClearGroupPaymentCacheExecutor

/** The activity's view model, with what the Hilt component gives it. */
class BaseActivityHiltViewModel @Inject constructor(
    private val clearGroupPaymentCacheExecutor: ClearGroupPaymentCacheExecutor,
) : ViewModel()
