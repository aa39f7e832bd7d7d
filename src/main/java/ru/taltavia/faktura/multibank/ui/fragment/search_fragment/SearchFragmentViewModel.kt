/*
 * Bundles five interactors for the search screen: search results, payment search results, bank,
 * payment for services and login state. The class stores them privately and declares no members of
 * its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment.search_fragment

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.IPaymentForServicesInteractor
import ru.taltavia.faktura.multibank.storage.ISearchPaymentsResultInteractor
import ru.taltavia.faktura.multibank.storage.ISearchResultListInteractor

/** State of the SearchFragment screen, which is not part of this build. */
interface ISearchFragmentViewModel

/**
 * All five are required; with no defaults, every caller must supply each interactor.
 */
class SearchFragmentViewModel(
    private val searchResultListInteractor: ISearchResultListInteractor,
    private val searchPaymentsResultInteractor: ISearchPaymentsResultInteractor,
    private val bankInteractor: IBankInteractor,
    private val paymentForServicesInteractor: IPaymentForServicesInteractor,
    private val loggedInteractor: ILoggedInteractor,
) : ISearchFragmentViewModel
