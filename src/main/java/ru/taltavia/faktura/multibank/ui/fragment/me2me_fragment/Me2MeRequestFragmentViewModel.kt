/*
 * Declares the Me2Me request screen's view-model type and an implementation built from the bank,
 * bank list, request form and default payee bank interactors; the interface has no members, and
 * none of the four has a default.
 */
package ru.taltavia.faktura.multibank.ui.fragment.me2me_fragment

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBankListInteractor
import ru.taltavia.faktura.multibank.storage.IDefaultPayeeBank
import ru.taltavia.faktura.multibank.storage.IMe2MeRequestFormInteractor

/** State of the Me2MeRequestFragment screen, which is not part of this build. */
interface IMe2MeRequestFragmentViewModel

class Me2MeRequestFragmentViewModel(
    private val bankInteractor: IBankInteractor,
    private val bankListInteractor: IBankListInteractor,
    private val me2MeRequestFormInteractor: IMe2MeRequestFormInteractor,
    private val defaultPayeeBank: IDefaultPayeeBank,
) : IMe2MeRequestFragmentViewModel
