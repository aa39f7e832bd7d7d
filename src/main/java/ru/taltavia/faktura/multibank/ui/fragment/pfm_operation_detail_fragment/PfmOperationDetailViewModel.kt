/*
 * Declares the operation detail's view-model contract as an empty interface, plus one
 * implementation that holds four interactors, all passed in by the caller with no defaults.
 */
package ru.taltavia.faktura.multibank.ui.fragment.pfm_operation_detail_fragment

import ru.taltavia.faktura.multibank.storage.ICanRevokeInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IRevokeInfoInteractor

/** State of the PfmOperationDetail screen, which is not part of this build. */
interface IPfmOperationDetailViewModel

/**
 * Does not extend androidx ViewModel, so it is built with this constructor and not through
 * ViewModelProvider.
 */
class PfmOperationDetailViewModel(
    private val docViewInteractor: IDocViewInteractor,
    private val revokeInfoInteractor: IRevokeInfoInteractor,
    private val canRevokeInteractor: ICanRevokeInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : IPfmOperationDetailViewModel
