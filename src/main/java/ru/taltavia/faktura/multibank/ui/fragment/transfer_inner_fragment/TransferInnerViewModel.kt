/*
 * Pairs a marker interface for the inner transfer screen's state with a class that stores nine
 * interactors. They are bank, right-scenario rate, finance-update events, saved phone or card pan,
 * saved card pan for insert, payment for services, intra default account, intra account list and
 * bank list.
 */
package ru.taltavia.faktura.multibank.ui.fragment.transfer_inner_fragment

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IIntraAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IPaymentForServicesInteractor
import ru.taltavia.faktura.multibank.storage.IRightScenarioRateInteractor
import ru.taltavia.faktura.multibank.storage.ISavedCardPanForInsertInteractor
import ru.taltavia.faktura.multibank.storage.ISavedPhoneOrCardPanInteractor

/** State of the TransferInner screen, which is not part of this build. */
interface ITransferInnerViewModel

/**
 * No parameter has a default, unlike the sibling view models that fall back to
 * BankStorage.instance. A caller must therefore pass all nine, either in this order or by name.
 */
class TransferInnerViewModel(
    private val bankInteractor: IBankInteractor,
    private val rightScenarioRateInteractor: IRightScenarioRateInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val savedPhoneOrCardPanInteractor: ISavedPhoneOrCardPanInteractor,
    private val savedCardPanForInsertInteractor: ISavedCardPanForInsertInteractor,
    private val paymentForServicesInteractor: IPaymentForServicesInteractor,
    private val intraDefaultAccountInteractor: IIntraDefaultAccountInteractor,
    private val intraAccountListInteractor: IIntraAccountListInteractor,
    private val bankListInteractor: IBankListInteractor,
) : ITransferInnerViewModel
