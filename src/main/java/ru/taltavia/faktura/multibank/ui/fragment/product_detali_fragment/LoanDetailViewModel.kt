/*
 * Holds the interactors of the loan detail screen and answers two questions. The first is which of
 * the client's accounts repays a loan, found by searching the account list interactor's current
 * value. The second is whether the option to hide the loan from the list is shown, which depends
 * only on the app's brand.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IDocToSignListInteractor
import ru.taltavia.faktura.multibank.storage.IDocumentToSignInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.INotesInteractor
import ru.taltavia.faktura.multibank.storage.IProductInfoInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor

/** The loan detail's state: the client's accounts, among them the loan's repayment account. */
interface ILoanDetailViewModel {
    /**
     * A null id gives null, and so does an id that matches no account; otherwise the first match
     * in list order is returned.
     */
    fun getRepayAccount(accountId: String?): Account?
    /** Whether the loan may be hidden from the product list here. */
    fun hideFromListVisibility(): Boolean
}

/**
 * An id is compared with both fields of each account. For example, id "40817" finds an account
 * whose number is 40817 even when its productId differs. If one account's number and another's
 * productId both equal the id, whichever comes first in the list wins.
 */
class LoanDetailViewModel(
    private val productInfoInteractor: IProductInfoInteractor,
    private val accountListInteractor: IAccountListInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val docToSignListInteractor: IDocToSignListInteractor,
    private val documentToSignInteractor: IDocumentToSignInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
    private val bankInteractor: IBankInteractor,
    private val notesInteractor: INotesInteractor,
) : ILoanDetailViewModel {
    /** The client's account the loan is repaid from, found by its number or id. */
    override fun getRepayAccount(accountId: String?): Account? =
        accountId?.let { id -> accountListInteractor.getValue().firstOrNull { it.number == id || it.productId == id } }

    /** As on the other details: everywhere but the Autobank brand. */
    override fun hideFromListVisibility(): Boolean = !FakturaApp.isAutobank()
}
