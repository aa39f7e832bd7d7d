/*
 * Declares the StatesDialog view model's interface and an implementation that takes its four
 * interactors through the constructor.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import ru.taltavia.faktura.multibank.storage.ICanRevokeInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IRevokeInfoInteractor

/** State of the StatesDialog screen, which is not part of this build. */
interface IStatesDialogViewModel

/**
 * The interactors are held as private properties; no public members are added.
 */
class StatesDialogViewModel(
    private val docViewInteractor: IDocViewInteractor,
    private val revokeInfoInteractor: IRevokeInfoInteractor,
    private val canRevokeInteractor: ICanRevokeInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : IStatesDialogViewModel
