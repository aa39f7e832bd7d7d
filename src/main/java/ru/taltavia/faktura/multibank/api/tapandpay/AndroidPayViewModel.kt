/*
 * Gives the AndroidPay screen a view model type: the class takes four storage interactors at
 * construction and keeps them in private fields, with no methods of its own.
 */
package ru.taltavia.faktura.multibank.api.tapandpay

import ru.taltavia.faktura.multibank.storage.IAndroidPayInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor

/** State of the AndroidPay screen, which is not part of this build. */
interface IAndroidPayViewModel

/**
 * Every interactor must be passed in, and none has a default.
 */
class AndroidPayViewModel(
    private val androidPayInteractor: IAndroidPayInteractor,
    private val bankInteractor: IBankInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
) : IAndroidPayViewModel
