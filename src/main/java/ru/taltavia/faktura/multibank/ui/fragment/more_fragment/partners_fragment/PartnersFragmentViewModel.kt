/*
 * Fetches the partner links of the current bank into one LiveData. linksData starts the
 * getPartnersLinks request on the IO dispatcher whenever the bank id differs from loadedFor and
 * returns the LiveData at once.
 */
package ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiResponse
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor

/** The bank's partners: the links the partners tab of the More screen lists. */
interface IPartnersFragmentViewModel {
    fun linksData(): LiveData<List<String>?>
}

private interface ApiPartners {
    @FormUrlEncoded
    @POST("json/getPartnersLinks")
    suspend fun getPartnersLinks(@FieldMap parameters: Map<String, String>): ApiResponse<List<String>>
}

/**
 * Loads the partners' links of the client's bank when they are first asked for (and again for
 * another bank). Until they come, and when the bank has none or refuses (not logged in), the value
 * stays empty, so the More screen keeps its single page.
 */
class PartnersFragmentViewModel(
    private val loggedInteractor: ILoggedInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : IPartnersFragmentViewModel {
    private val links = MutableLiveData<List<String>?>()
    /**
     * Written by the caller's thread and by the IO coroutine, hence volatile.
     */
    @Volatile
    private var loadedFor: String? = null

    override fun linksData(): LiveData<List<String>?> {
        // With no bank id no request is made.
        val bankId = bankInteractor.getValue() ?: BanksHelper.getSelectedBankId()
        if (bankId != null && bankId != loadedFor) {
            // Set before launching, so repeat calls for the same bank while a request runs start
            // no second one.
            loadedFor = bankId
            CoroutineScope(Dispatchers.IO).launch {
                val answer = try {
                    ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION)
                        .create(ApiPartners::class.java)
                        .getPartnersLinks(ApiProvider.generateCommonInfo())
                } catch (e: Exception) {
                    // Any exception counts as a failed answer.
                    null
                }
                // Only resultCode 0 posts, and its object even if null; postValue is used as this
                // runs off the main thread. After bank A fails, loadedFor is null and the next
                // linksData call asks again.
                if (answer?.resultCode == 0) links.postValue(answer.`object`) else loadedFor = null
            }
        }
        return links
    }
}
