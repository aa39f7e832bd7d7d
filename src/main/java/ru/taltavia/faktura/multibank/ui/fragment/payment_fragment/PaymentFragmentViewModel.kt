/*
 * Declares the payment screen's view-model contract as an empty interface, plus one implementation
 * that holds nine interactors. Only the payment-for-services interactor has to be given. Each of
 * the other eight defaults to the instance property of the matching storage class. A caller can
 * therefore pass its own object for any of them by naming just that parameter.
 */
package ru.taltavia.faktura.multibank.ui.fragment.payment_fragment

import ru.taltavia.faktura.multibank.storage.BankListStorage
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.EventUpdateFinanceStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.IPaymentForServicesInteractor
import ru.taltavia.faktura.multibank.storage.IPhoneTransferSaveInteractor
import ru.taltavia.faktura.multibank.storage.IRightScenarioRateInteractor
import ru.taltavia.faktura.multibank.storage.ISavedCardPanForInsertInteractor
import ru.taltavia.faktura.multibank.storage.ISavedPhoneOrCardPanInteractor
import ru.taltavia.faktura.multibank.storage.LoggedInStorage
import ru.taltavia.faktura.multibank.storage.PhoneTransferSaveStorage
import ru.taltavia.faktura.multibank.storage.RightScenarioRateStorage
import ru.taltavia.faktura.multibank.storage.SavedCardPanForInsertStorage
import ru.taltavia.faktura.multibank.storage.SavedPhoneOrCardPanStorage

/** State of the PaymentFragment screen, which is not part of this build. */
interface IPaymentFragmentViewModel

/**
 * Kotlin evaluates these defaults on every construction, so each instance reads the storages'
 * instance properties at the moment it is built. A positional call must begin with
 * paymentForServicesInteractor and follow the declared order. The class does not extend androidx
 * ViewModel, so ViewModelProvider cannot create it; callers use this constructor directly.
 */
class PaymentFragmentViewModel(
    private val paymentForServicesInteractor: IPaymentForServicesInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor = EventUpdateFinanceStorage.instance,
    private val savedPhoneOrCardPanInteractor: ISavedPhoneOrCardPanInteractor = SavedPhoneOrCardPanStorage.instance,
    private val savedCardPanForInsertInteractor: ISavedCardPanForInsertInteractor = SavedCardPanForInsertStorage.instance,
    private val phoneTransferSaveInteractor: IPhoneTransferSaveInteractor = PhoneTransferSaveStorage.instance,
    private val rightScenarioRateInteractor: IRightScenarioRateInteractor = RightScenarioRateStorage.instance,
    private val bankListInteractor: IBankListInteractor = BankListStorage.instance,
    private val loggedInteractor: ILoggedInteractor = LoggedInStorage.instance,
) : IPaymentFragmentViewModel
