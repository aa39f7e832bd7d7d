/*
 * Filters all templates down to those of one group and publishes the result through templatesList.
 * It also stores a copy in TemplatesOfSelectedGroupInteractor and logs analytics events about the
 * group. The group itself is read from SelectedGroupInteractor.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.storage.group_payment.TemplatesOfSelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SelectedGroupInteractor
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.multibank.util.analytics.Analytics

class TemplateGroupViewViewModel @Inject constructor(
    private val templatesOfSelectedGroupInteractor: TemplatesOfSelectedGroupInteractor,
    private val selectedGroupInteractor: SelectedGroupInteractor

) : ViewModel() {

    private val _templatesList = MutableLiveData<List<Template>>()
    val templatesList: LiveData<List<Template>>
        get() = _templatesList

    /**
     * A null groupId makes this a no-op. With id 7 and templates whose groupIds are 7, 3 and 7,
     * the list holds two templates, and the size event reports 2. postValue allows calls from any
     * thread, and the value reaches observers later on the main thread.
     */
    fun updateTemplates(groupId: Long?, newTemplates: ArrayList<Template>) {
        groupId?.let { id ->
            val list = ArrayList<Template>()
            newTemplates.forEach {
                if (it.groupId == id) {
                    list.add(it)
                }
            }

            sendCountTemplatesInGroupEvent(id, list.size)
            _templatesList.postValue(list)
            // A separate copy is stored, so the interactor and the LiveData never hold the same
            // list instance.
            templatesOfSelectedGroupInteractor.update(ArrayList(list))
        }
    }

    fun getSelectedGroup(): TemplateGroupTO? {
        return selectedGroupInteractor.value()
    }

    /**
     * Sent on every update, including a count of zero.
     */
    private fun sendCountTemplatesInGroupEvent(groupId: Long, size: Int) {
        val bundle = Bundle().apply {
            putLong("groupId", groupId)
            putInt("size", size)
        }
        Analytics.logEvent("gp_group_size", bundle)
    }

    fun sendOpenGroupEvent(groupId: Long) {
        val bundle = Bundle().apply {
            putLong("groupId", groupId)
        }
        Analytics.logEvent("gp_template_view_group_open", bundle)
    }
}
