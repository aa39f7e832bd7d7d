/*
 * Holds the bank list and selected bank name interactors for the bank search screen; both must be
 * passed in, and no member reads them.
 */
package ru.taltavia.faktura.multibank.ui.fragment.search_bank_fragment

import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.ISelectedBankNameInteractor

/** State of the SearchBank screen, which is not part of this build. */
interface ISearchBankViewModel

class SearchBankViewModel(
    private val bankListInteractor: IBankListInteractor,
    private val selectedBankNameInteractor: ISelectedBankNameInteractor,
) : ISearchBankViewModel
