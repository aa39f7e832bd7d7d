/*
 * Pairs a marker interface for the VCard issue document screen's state with a class that stores
 * five interactors, none with a default: document view, finance-update events, bank,
 * androidPayInteractor and promo item. A caller must pass all five.
 */
package ru.taltavia.faktura.multibank.ui.fragment.vcard_issue_doc_fragment

import ru.taltavia.faktura.multibank.storage.IAndroidPayInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor

/** State of the VCardIssueDocFragment screen, which is not part of this build. */
interface IVCardIssueDocFragmentViewModel

class VCardIssueDocFragmentViewModel(
    private val docViewInteractor: IDocViewInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val bankInteractor: IBankInteractor,
    private val androidPayInteractor: IAndroidPayInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
) : IVCardIssueDocFragmentViewModel
