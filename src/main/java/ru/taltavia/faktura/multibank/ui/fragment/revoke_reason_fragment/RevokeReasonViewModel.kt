/*
 * Keeps four interactors for the revoke-reason screen as private properties. It has no methods and
 * adds nothing to the empty IRevokeReasonViewModel interface.
 */
package ru.taltavia.faktura.multibank.ui.fragment.revoke_reason_fragment

import ru.taltavia.faktura.multibank.storage.ICanRevokeInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IRevokeInfoInteractor

/** State of the RevokeReason screen, which is not part of this build. */
interface IRevokeReasonViewModel

/**
 * Every argument is required; none has a default.
 */
class RevokeReasonViewModel(
    private val revokeInfoInteractor: IRevokeInfoInteractor,
    private val canRevokeInteractor: ICanRevokeInteractor,
    private val docViewInteractor: IDocViewInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : IRevokeReasonViewModel
