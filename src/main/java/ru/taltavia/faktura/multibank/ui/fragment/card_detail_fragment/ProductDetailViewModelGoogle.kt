/*
 * Holds a product detail's three lists in LiveData: the screen sets each list, and the pager pages
 * observe read-only views of them. The info list carries a currency, kept in a plain property
 * beside the list, that the info page reads with it.
 */
package ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.taltavia.faktura.multibank.model.AccountCode
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel

/**
 * A product detail's lists, read by its pager pages: the actions, the settings, and the codes
 * (with their currency) that the info page shows.
 */
class ProductDetailViewModelGoogle : ViewModel() {
    private val actions = MutableLiveData<ArrayList<SimpleImgAndTextRecourseModel>>()
    private val settings = MutableLiveData<ArrayList<SimpleImgAndTextRecourseModel>>()
    private val info = MutableLiveData<ArrayList<AccountCode>>()
    var infoCurrency: Currency? = null
        private set

    /**
     * Uses LiveData.setValue, so it must be called on the main thread; it replaces the list that
     * observers receive.
     */
    fun setActionsList(list: ArrayList<SimpleImgAndTextRecourseModel>) {
        actions.value = list
    }

    fun setSettingsList(list: ArrayList<SimpleImgAndTextRecourseModel>) {
        settings.value = list
    }

    fun setInfoList(list: ArrayList<AccountCode>, currency: Currency?) {
        // The currency is set before the list, so an observer woken by the new list already reads
        // the matching currency.
        infoCurrency = currency
        info.value = list
    }

    /**
     * Exposed as LiveData so the pages can observe the list but cannot set it.
     */
    fun actionsList(): LiveData<ArrayList<SimpleImgAndTextRecourseModel>> = actions

    fun settingsList(): LiveData<ArrayList<SimpleImgAndTextRecourseModel>> = settings

    fun infoList(): LiveData<ArrayList<AccountCode>> = info
}
