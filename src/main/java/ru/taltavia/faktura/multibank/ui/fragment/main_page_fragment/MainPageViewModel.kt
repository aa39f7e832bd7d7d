package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.taltavia.faktura.multibank.model.Account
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

/**
 * The main page's state, kept in the shared storages. What needs the server (documents to sign, loan
 * payments due, subscription notices) starts empty here; the main page's work fills it.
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

    private val hiddenPayLoanProducts = ArrayList<Product>()

    override fun eventUpdateFinances(): LiveData<Unit?> = eventUpdateFinanceInteractor.eventData()

    override val haveUnread: LiveData<Boolean> = haveUnreadNotificationsInteractor.valueData()

    override val switchedToPush: LiveData<Boolean> = loginSwitchedToPushInteractor.valueData()

    override val storiesListData: LiveData<List<Story>> = storiesListInteractor.valueData()

    override fun bonusTotalData(): LiveData<BonusTotal?> = bonusTotalInteractor.valueData()

    override fun documentsToSignData(): LiveData<ArrayList<DocToSign>> = docToSignListInteractor.valueData()

    override fun needGetMyFinancesPageData(): LiveData<Unit> = getMyFinancesPageInteractor.eventData().map { }

    override val newProductVisibility: Boolean = false

    override val financesHeaderAllVisibility: Boolean = true

    override fun updateAccounts(accounts: ArrayList<Account>) = accountListInteractor.setValue(accounts)

    override fun updateHaveUnread(haveUnread: Boolean) = haveUnreadNotificationsInteractor.setValue(haveUnread)

    override fun updateNotifications() {}

    override fun getDocumentsResponse() {}

    override fun getDocumentsForSignList() {}

    override fun makeEmptyDocumentsList() = docToSignListInteractor.setValue(ArrayList())

    override fun addHiddenPayLoanProducts(hiddenProduct: Product) {
        hiddenPayLoanProducts.add(hiddenProduct)
    }

    override fun needToPayLoan(dateNow: String): LiveData<ArrayList<Product>?> = MutableLiveData()

    override fun createSubscriptionNotes(subscriptionChargeList: ArrayList<SubscriptionCharges>): ArrayList<SubscriptionNotes> =
        ArrayList<SubscriptionNotes>().also { notesInteractor.setValue(it) }

    override fun updateStoriesList(stories: List<Story?>) = storiesListInteractor.setValue(stories.filterNotNull())

    override fun updateProductInfo(productsInfo: ProductsInfo?) = productInfoInteractor.setValue(productsInfo)

    override fun onDestroy() {}
}
