package ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.taltavia.faktura.multibank.storage.BankStorage
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor

/** The bank's partners: the links the partners tab of the More screen lists. */
interface IPartnersFragmentViewModel {
    fun linksData(): LiveData<List<String>?>
}

class PartnersFragmentViewModel(
    private val loggedInteractor: ILoggedInteractor,
    private val bankInteractor: IBankInteractor = BankStorage.instance,
) : IPartnersFragmentViewModel {
    private val links = MutableLiveData<List<String>?>()

    /** Sends nothing until the links are loaded, so the More screen keeps its single page. */
    override fun linksData(): LiveData<List<String>?> = links
}
