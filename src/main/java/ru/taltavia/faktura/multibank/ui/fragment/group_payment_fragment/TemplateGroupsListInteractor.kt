/*
 * Hides the mutable LiveData, so only update can change the list.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The client's template groups as last loaded; it has no value until a list is loaded. */
class TemplateGroupsListInteractor {
    private val data = MutableLiveData<List<TemplateGroupTO>>()

    fun get(): LiveData<List<TemplateGroupTO>> = data

    /**
     * postValue may be called from any thread; posts made before the main thread runs deliver only
     * the last list.
     */
    fun update(groups: List<TemplateGroupTO>) = data.postValue(groups)
}
