/*
 * Holds one Boolean flag for the activity's screens and exposes it only as read-only LiveData.
 */
package ru.taltavia.faktura.multibank.ui.fragment.signed_documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The signing of documents, shared by the activity's screens: whether the main page must redraw after a signing. */
class SignedDocumentsViewModel : ViewModel() {
    /**
     * Created without an initial value, so its value is null and observers get no call until one
     * is set.
     */
    private val needNotifyFinanceMainPage = MutableLiveData<Boolean>()

    fun getNeedNotifyFinanceMainPage(): LiveData<Boolean> = needNotifyFinanceMainPage
}
