/*
 * Declares the contract a main-page view model offers its screen: LiveData streams for finance
 * refresh events, the unread flag, push switching, stories, bonus totals, documents to sign and
 * loans due, plus two plain visibility flags. The update methods push new accounts, stories,
 * product info and unread state into it. onDestroy is for the owner to call when the screen goes
 * away.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import androidx.lifecycle.LiveData

import java.util.ArrayList

import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.DocToSign
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.model.SubscriptionCharges
import ru.taltavia.faktura.multibank.model.SubscriptionNotes

interface IMainPageViewModel {

    fun eventUpdateFinances(): LiveData<Unit?>

    val haveUnread: LiveData<Boolean>

    val switchedToPush: LiveData<Boolean>

    val storiesListData: LiveData<List<Story>>

    fun bonusTotalData(): LiveData<BonusTotal?>

    fun documentsToSignData(): LiveData<ArrayList<DocToSign>>

    fun needGetMyFinancesPageData(): LiveData<Unit>

    val newProductVisibility: Boolean

    val financesHeaderAllVisibility: Boolean

    fun updateAccounts(accounts: ArrayList<Account>)

    fun updateHaveUnread(haveUnread: Boolean)

    fun updateNotifications()

    fun getDocumentsResponse()

    fun getDocumentsForSignList()

    fun makeEmptyDocumentsList()

    fun addHiddenPayLoanProducts(hiddenProduct: Product)

    /**
     * Takes the current date as a string and returns a stream of products whose value may be null.
     */
    fun needToPayLoan(dateNow: String): LiveData<ArrayList<Product>?>

    fun createSubscriptionNotes(subscriptionChargeList: ArrayList<SubscriptionCharges>): ArrayList<SubscriptionNotes>

    fun updateStoriesList(stories: List<Story?>)

    fun updateProductInfo(productsInfo: ProductsInfo?)

    fun onDestroy()
}
