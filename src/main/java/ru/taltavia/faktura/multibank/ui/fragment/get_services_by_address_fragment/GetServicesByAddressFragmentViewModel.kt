/*
 * Hands a search result to two shared interactors, one for the full address and one for the found
 * services and templates; Hilt supplies both.
 */
package ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.model.FoundServiceList
import ru.taltavia.faktura.multibank.storage.group_payment.FoundedServicesListInteractor
import ru.taltavia.faktura.multibank.storage.group_payment.FullAddressInteractor

/** Keeps what the search found for the group payment screen that follows. */
class GetServicesByAddressFragmentViewModel @Inject constructor(
    private val fullAddressInteractor: FullAddressInteractor,
    private val foundedServicesListInteractor: FoundedServicesListInteractor,
) : ViewModel() {

    /**
     * Each call replaces both stored values, the address first.
     */
    fun setFound(address: String, found: FoundServiceList) {
        fullAddressInteractor.update(address)
        foundedServicesListInteractor.update(found)
    }
}
