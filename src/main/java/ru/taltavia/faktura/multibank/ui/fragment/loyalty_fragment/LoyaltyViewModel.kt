/*
 * Backs the loyalty screen by holding the selected card's loyalty data and turning it into
 * LiveData for the view. setData must run first, because the card and account are lateinit and
 * every other method reads them. getCategoriesAndInfo loads categories and the info page
 * concurrently on the IO dispatcher, stores them in fields and posts the load state. getActions
 * then builds the action list from the card and from whatever has loaded, so calling it after a
 * successful load is what adds the category and info entries.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.LoyaltyCategories
import ru.taltavia.faktura.multibank.model.LoyaltySettings
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.network.exception.CustomRequestException

class LoyaltyViewModel : ViewModel() {

    private val repository = LoyaltyRepository()

    /**
     * Holds the running load so that a repeated getCategoriesAndInfo can cancel the previous one
     * before starting anew.
     */
    private var job: Job? = null

    /**
     * Reading any of these lateinit fields before it is assigned throws; loyaltyCategories and
     * loyaltyInfo are assigned only after a successful response, which is why createActions checks
     * isInitialized.
     */
    lateinit var card: Card
    var bonusTotal: BonusTotal? = null
    lateinit var loyaltyCategories: LoyaltyCategories
    lateinit var loyaltyInfo: LoyaltyInfo
    lateinit var account: Account
    var loyaltySettings: LoyaltySettings? = null

    private val actionsMutableLiveData = MutableLiveData<ArrayList<SimpleImgAndTextRecourseModel>>()
    val actionsLiveData: LiveData<ArrayList<SimpleImgAndTextRecourseModel>>
        get() = actionsMutableLiveData

    private val categoriesMutableLiveData = MutableLiveData<LoadListOfCategories>()
    val categoriesLiveData: LiveData<LoadListOfCategories>
        get() = categoriesMutableLiveData

    private val customErrorMutableLiveData = MutableLiveData<CustomRequestException>()
    val customErrorLiveData: LiveData<CustomRequestException>
        get() = customErrorMutableLiveData

    private val progressMutableLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean>
        get() = progressMutableLiveData

    private val networkErrorMutableLiveData = MutableLiveData<Boolean>()
    val networkErrorLiveData: LiveData<Boolean>
        get() = networkErrorMutableLiveData

    private val _mainLayoutProgressMutableLiveData = MutableLiveData<Boolean>()
    val mainLayoutProgressLiveData: LiveData<Boolean>
        get() = _mainLayoutProgressMutableLiveData


    /**
     * Builds the list off the main thread and delivers it with postValue; setData must have run or
     * reading card throws.
     */
    fun getActions() {
        viewModelScope.launch(Dispatchers.IO) {
            val actions = createActions()
            actionsMutableLiveData.postValue(actions)
        }
    }

    /**
     * Entries are added in a fixed order: bonus transfer, then bonus category, then one entry per
     * info link. Only the first entry of a kind gets a header title, and later ones get null; with
     * two info links, the first gets R.string.info and the second gets null, because an earlier
     * entry's hintId already equals it.
     */
    private fun createActions(): ArrayList<SimpleImgAndTextRecourseModel> {
        val actions: ArrayList<SimpleImgAndTextRecourseModel> = ArrayList()
        var title: Int?

        if (card.canChooseBonusTransfer()) {
            title = R.string.transfer_bonuses
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_transfer_or_pay, title, LoyaltyFragment.TRANSFER_BONUSES))
        }

        // Needs loyalty settings for the currently selected bank, the card's permission, loaded
        // categories and at least one active category; the icon and name come from the last active
        // category.
        if (card.getLoyaltySettings(BanksHelper.getSelectedBankId()) != null
                && card.canChooseBonusCategories()
            && this::loyaltyCategories.isInitialized
            && loyaltyCategories.activeCategories?.firstOrNull() != null) {
            val icon = loyaltyCategories.activeCategories?.last()?.icon
            val text = loyaltyCategories.activeCategories?.last()?.name
            title = getTitleForActionLoyalty(R.string.bonus_category, actions)
            actions.add(SimpleImgAndTextRecourseModel(icon, text, title, LoyaltyFragment.BONUS_CATEGORIES))
        }

        if (this::loyaltyInfo.isInitialized) {
            if (loyaltySettings?.isAvailablePageInfo() == true) {
                // Each link becomes an INFO_DOCUMENT action carrying link.link, with its describe
                // text as the label.
                loyaltyInfo.links.forEach { link ->
                    val text: String? = link.describe
                    title = getTitleForActionLoyalty(R.string.info, actions)

                    actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_doc, text, title, LoyaltyFragment.INFO_DOCUMENT, link.link))
                }
            }
        }

        return actions
    }


    // Returns null when an action with this title is already in the list, so the title is shown only once
    private fun getTitleForActionLoyalty(
        @StringRes title: Int, arrayList: java.util.ArrayList<SimpleImgAndTextRecourseModel>
    ): Int? {
        arrayList.forEach {
            if (it.hintId != null) {
                val hitId = it.hintId
                if (hitId != null && hitId == title) {
                    return null
                }
            }
        }
        return title
    }

    /**
     * account and loyaltySettings are taken from the card once, with the bank selected at call
     * time, so they stay as they are until setData is called again.
     */
    fun setData(card: Card, bonusTotal: BonusTotal?) {
        this.card = card
        account = card.getAccount()
        loyaltySettings = card.getLoyaltySettings(BanksHelper.getSelectedBankId())
        this.bonusTotal = bonusTotal
    }

    fun getCategoriesAndInfo() {
        // When the selected bank has no loyalty settings, nothing is posted, not even Progress.
        if (card.getLoyaltySettings(BanksHelper.getSelectedBankId()) != null) {
            categoriesMutableLiveData.postValue(LoadListOfCategories.Progress())
            // The cancelled coroutine ends in a CancellationException, which the catch below
            // swallows without posting Error.
            job?.cancel()
            // A failed request reaches only its await below, so it does not fail the whole load.
            job = viewModelScope.launch(Dispatchers.IO) {
                supervisorScope { loadCategoriesAndInfo(this) }
            }
        }
    }

    private suspend fun loadCategoriesAndInfo(scope: CoroutineScope) {
        try {

            val requestCategory = ApiProvider.generateCommonInfo()
            requestCategory["applicationCode"] = FakturaApp.applicationCode
            // A null loyaltyId throws here; the NullPointerException is an Exception, so the catch
            // below posts it as Error.
            requestCategory["loyaltyId"] = card.loyaltyId!!.toString()
            requestCategory["cardId"] = card.productId

            // The categories request starts before the info request, so both run at once.
            val requestCategories =
                scope.async { repository.fetchCategories(requestCategory) }

            if (loyaltySettings?.isAvailablePageInfo() == true) {

                val requestInfo = ApiProvider.generateCommonInfo()
                requestInfo["applicationCode"] = FakturaApp.applicationCode
                requestInfo["loyaltyId"] = card.loyaltyId!!.toString()
                val requestInfoAsync =
                    if (card.loyaltyId != null) {
                        scope.async { repository.fetchInfo(requestInfo) }
                    } else {
                        null
                    }

                // Info is awaited first, so a successful load can post Success twice; since
                // postValue is used, observers may see only the last value.
                val loyaltyInfoResponse: ApiResponse<*>? = requestInfoAsync?.await()

                if (
                    loyaltyInfoResponse?.`object` != null && loyaltyInfoResponse.resultCode == 0
                ) {
                    loyaltyInfo = loyaltyInfoResponse.`object` as LoyaltyInfo
                    categoriesMutableLiveData.postValue(LoadListOfCategories.Success())
                } else {
                    try {
                        // A CustomRequestException from processErrors goes to customErrorLiveData;
                        // any other exception reaches the outer catch.
                        ErrorHandler.processErrors(loyaltyInfoResponse?.raw)
                    } catch (e: CustomRequestException) {
                        customErrorMutableLiveData.postValue(e)
                    }
                }
            }

            val loyaltyCategoriesResponse: ApiResponse<*> =
                requestCategories.await()
            // A response object of another type makes this cast throw, and the catch posts that as
            // Error.
            val categories = loyaltyCategoriesResponse.`object` as LoyaltyCategories?

            if (loyaltyCategoriesResponse.resultCode == 0) {
                if (categories != null) {
                    loyaltyCategories = categories
                    categoriesMutableLiveData.postValue(LoadListOfCategories.Success())
                } else {
                    categoriesMutableLiveData.postValue(LoadListOfCategories.EmptyCategory())
                }
            } else {
                try {
                    ErrorHandler.processErrors(loyaltyCategoriesResponse.raw)
                } catch (e: CustomRequestException) {
                    customErrorMutableLiveData.postValue(e)
                }
            }
        }  catch (throwable: Throwable) {
            // Exceptions other than cancellation become an Error state; non-Exception throwables
            // are rethrown.
            when (throwable) {
                is Exception -> {
                    if (throwable !is CancellationException) {
                        categoriesMutableLiveData.postValue(LoadListOfCategories.Error(throwable))
                    }
                }
                else -> throw throwable
            }
        }
        finally {
            // Runs on every exit, including cancellation, so both spinners are hidden; nothing in
            // this class sets them to true.
            progressMutableLiveData.postValue(false)
            _mainLayoutProgressMutableLiveData.postValue(false)
        }
    }

    /**
     * Lets the view check whether categories have loaded before it reads loyaltyCategories, which
     * would throw otherwise.
     */
    val isLoyaltyCategoriesInitialized: Boolean
        get() = this::loyaltyCategories.isInitialized
}
