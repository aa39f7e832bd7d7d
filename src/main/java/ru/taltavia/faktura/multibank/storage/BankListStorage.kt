/*
 * BankListStorage keeps two values: the list through ValueStorage, starting empty, and the default
 * payee bank in its own field, starting null.
 */
package ru.taltavia.faktura.multibank.storage

/** Holds the list of banks (their ids). */
interface IBankListInteractor : IValueInteractor<List<String>>

/** Holds the bank payments go to unless the client picks another. */
interface IDefaultPayeeBank {
    fun getDefaultPayeeBank(): String?
    fun setDefaultPayeeBank(bankId: String?)
}

/** The bank list, with the default payee bank among them. */
class BankListStorage : ValueStorage<List<String>>(emptyList()), IBankListInteractor, IDefaultPayeeBank {
    /**
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    @Volatile
    private var defaultPayeeBank: String? = null

    override fun getDefaultPayeeBank(): String? = defaultPayeeBank

    override fun setDefaultPayeeBank(bankId: String?) {
        defaultPayeeBank = bankId
    }

    /**
     * Java reaches it as BankListStorage.getInstance().
     */
    companion object { @JvmStatic val instance = BankListStorage() }
}
