/*
 * Serves the main page's data by reading and writing shared storage interactors, exposing their
 * LiveData directly. The loan-payment notice is computed here: needToPayLoan records the date and
 * fills loanPaymentsData from the stored product info, less products passed to
 * addHiddenPayLoanProducts; updateNotifications redoes that for the recorded date. Documents to
 * sign are fetched on a background thread by getDocumentsForSignList and stored in the list
 * interactor, which documentsToSignData observes.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.util.concurrent.TimeUnit
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.GetDocumentsForSignRequest
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.DocToSign
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.model.SubscriptionCharges
import ru.taltavia.faktura.multibank.model.SubscriptionNotes
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IBonusTotalInteractor
import ru.taltavia.faktura.multibank.storage.IDocToSignListInteractor
import ru.taltavia.faktura.multibank.storage.IDocumentToSignInteractor
import ru.taltavia.faktura.multibank.storage.IEventInvestIntractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IGetMyFinancesPageInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor
import ru.taltavia.faktura.multibank.storage.INotesInteractor
import ru.taltavia.faktura.multibank.storage.IProductInfoInteractor
import ru.taltavia.faktura.multibank.storage.IProductShowcaseInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor
import ru.taltavia.faktura.multibank.storage.IStoriesListInteractor
import ru.taltavia.faktura.multibank.storage.LoginSwitchedToPushInteractor
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.TimeUtils

/**
 * The main page's state, kept in the shared storages: products, stories, the unread mark, the
 * documents to sign (loaded from the server), the loan payments due and subscription notices.
 */
class MainPageViewModel(
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor,
    private val storiesListInteractor: IStoriesListInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val getMyFinancesPageInteractor: IGetMyFinancesPageInteractor,
    private val bonusTotalInteractor: IBonusTotalInteractor,
    private val docToSignListInteractor: IDocToSignListInteractor,
    private val productInfoInteractor: IProductInfoInteractor,
    private val accountListInteractor: IAccountListInteractor,
    private val loginSwitchedToPushInteractor: LoginSwitchedToPushInteractor,
    private val notesInteractor: INotesInteractor,
    private val productShowcaseInteractor: IProductShowcaseInteractor,
    private val bankInteractor: IBankInteractor,
    private val loggedInteractor: ILoggedInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
    private val documentToSignInteractor: IDocumentToSignInteractor,
    private val eventInvestInteractor: IEventInvestIntractor,
) : IMainPageViewModel {

    /**
     * Only grows for this view model's life; removal in loanPaymentsDue goes by Product equality.
     */
    private val hiddenPayLoanProducts = ArrayList<Product>()
    /**
     * The one LiveData every needToPayLoan call returns; it is written with value, so
     * recomputation must run on the main thread.
     */
    private val loanPaymentsData = MutableLiveData<ArrayList<Product>?>()
    /**
     * Null until needToPayLoan is first called; until then updateNotifications does nothing.
     */
    private var dateNow: String? = null

    override fun eventUpdateFinances(): LiveData<Unit?> = eventUpdateFinanceInteractor.eventData()

    /**
     * These three LiveData are fetched once, when the view model is built; the fun members ask
     * their interactor on every call.
     */
    override val haveUnread: LiveData<Boolean> = haveUnreadNotificationsInteractor.valueData()

    override val switchedToPush: LiveData<Boolean> = loginSwitchedToPushInteractor.valueData()

    override val storiesListData: LiveData<List<Story>> = storiesListInteractor.valueData()

    override fun bonusTotalData(): LiveData<BonusTotal?> = bonusTotalInteractor.valueData()

    override fun documentsToSignData(): LiveData<ArrayList<DocToSign>> = docToSignListInteractor.valueData()

    /**
     * Mapping to Unit hides the event's payload; observers learn only that an event arrived.
     */
    override fun needGetMyFinancesPageData(): LiveData<Unit> = getMyFinancesPageInteractor.eventData().map { }

    override val newProductVisibility: Boolean = false

    override val financesHeaderAllVisibility: Boolean = true

    override fun updateAccounts(accounts: ArrayList<Account>) = accountListInteractor.setValue(accounts)

    override fun updateHaveUnread(haveUnread: Boolean) = haveUnreadNotificationsInteractor.setValue(haveUnread)

    /** Recomputes the loan payments due for the date last asked about. */
    override fun updateNotifications() {
        dateNow?.let { loanPaymentsData.value = loanPaymentsDue(it) }
    }

    /** Shows the documents to sign loaded so far. */
    override fun getDocumentsResponse() = docToSignListInteractor.setValue(docToSignListInteractor.getValue())

    /** Loads the documents to sign from the server, off the main thread; once loaded, not again in this run. */
    override fun getDocumentsForSignList() {
        // A plain thread, so the caller is not blocked by the synchronous request; each call
        // starts a new one.
        Thread {
            // A failed request, or a response missing the BUNDLE_EXTRA_DOCUMENTS list, ends the
            // thread quietly: the flag stays unset and the stored list keeps its value.
            val result = RequestManager.from().executeSyncSafe(GetDocumentsForSignRequest()) ?: return@Thread
            val documents = result.getParcelableArrayList<DocToSign>(GetDocumentsForSignRequest.BUNDLE_EXTRA_DOCUMENTS) ?: return@Thread
            FakturaApp.IS_DOCUMENTS_ALREADY_LOAD = true
            docToSignListInteractor.setValue(documents)
        }.start()
    }

    override fun makeEmptyDocumentsList() = docToSignListInteractor.setValue(ArrayList())

    override fun addHiddenPayLoanProducts(hiddenProduct: Product) {
        // Takes effect only at the next recomputation, as nothing here refreshes loanPaymentsData.
        hiddenPayLoanProducts.add(hiddenProduct)
    }

    override fun needToPayLoan(dateNow: String): LiveData<ArrayList<Product>?> {
        // The date is kept so that later updateNotifications calls, for instance after new product
        // info, recompute for it.
        this.dateNow = dateNow
        updateNotifications()
        return loanPaymentsData
    }

    /**
     * The loans (and credit cards, by their account's loan) whose next payment falls within
     * LOAN_NOTICE_DAYS of dateNow or is overdue, less those the client already went to pay.
     */
    private fun loanPaymentsDue(dateNow: String): ArrayList<Product> {
        // With no product info stored yet the result is an empty list, never null.
        val info = productInfoInteractor.getValue() ?: return ArrayList()
        val today = TimeUtils.getMilSecDate(dateNow)
        fun due(loan: Loan?): Boolean {
            val date = loan?.nextPayment?.date ?: return false
            // Overdue payments give a negative difference and count too. With LOAN_NOTICE_DAYS 7
            // the limit is 604,800,000 ms: a payment 3 days ahead (259,200,000 ms) is due, one 8
            // days ahead (691,200,000 ms) is not. Closed loans and loans with no next payment date
            // never are.
            return !loan.isClose && TimeUtils.getMilSecDate(date) - today <= TimeUnit.DAYS.toMillis(LOAN_NOTICE_DAYS)
        }
        val products = ArrayList<Product>()
        info.loans.filterTo(products) { due(it) }
        // Loans come first, then cards. A card counts when its account's loan is due, unless
        // info.loans holds a loan with that id, since that loan was judged in the pass above; so a
        // loan reached both ways appears once.
        info.cards.filterTo(products) { card -> due(card.account?.loan) && info.loans.none { it.id == card.account?.loan?.id } }
        products.removeAll(hiddenPayLoanProducts)
        return products
    }

    /** One notice per charge; the notices are kept for the charge payment screen. */
    override fun createSubscriptionNotes(subscriptionChargeList: ArrayList<SubscriptionCharges>): ArrayList<SubscriptionNotes> =
        subscriptionChargeList.mapTo(ArrayList()) { SubscriptionNotes(it) }.also { notesInteractor.setValue(it) }

    /**
     * Null entries are dropped: [a, null, b] is stored as [a, b].
     */
    override fun updateStoriesList(stories: List<Story?>) = storiesListInteractor.setValue(stories.filterNotNull())

    /**
     * Storing new product info does not refresh loanPaymentsData; updateNotifications must follow
     * for the notice to change.
     */
    override fun updateProductInfo(productsInfo: ProductsInfo?) = productInfoInteractor.setValue(productsInfo)

    override fun onDestroy() {}

    private companion object {
        const val LOAN_NOTICE_DAYS = 7L
    }
}
