/*
 * The interface declares nothing; the implementation only keeps the bank and promo item
 * interactors it is constructed with and exposes neither.
 */
package ru.taltavia.faktura.multibank.map

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor

/** State of the DiscountMapFragment screen, which is not part of this build. */
interface IDiscountMapFragmentViewModel

class DiscountMapFragmentViewModel(
    private val bankInteractor: IBankInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
) : IDiscountMapFragmentViewModel
