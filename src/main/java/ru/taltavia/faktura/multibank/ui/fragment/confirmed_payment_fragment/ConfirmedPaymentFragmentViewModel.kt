/*
 * Declares the payment confirmation screen's view model, built from the finance update event,
 * phone transfer saving and service payment interactors; its interface has no members.
 */
package ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment

import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IPaymentForServicesInteractor
import ru.taltavia.faktura.multibank.storage.IPhoneTransferSaveInteractor

/** State of the ConfirmedPaymentFragment screen, which is not part of this build. */
interface IConfirmedPaymentFragmentViewModel

/**
 * Every dependency is a constructor parameter.
 */
class ConfirmedPaymentFragmentViewModel(
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val phoneTransferSaveInteractor: IPhoneTransferSaveInteractor,
    private val paymentForServicesInteractor: IPaymentForServicesInteractor,
) : IConfirmedPaymentFragmentViewModel
