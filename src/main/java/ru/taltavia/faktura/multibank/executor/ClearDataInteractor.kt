/*
 * Clears the session on log-out: ClearDataInteractor clears the logged-in state, the
 * unread-notifications flag and the stored bank in turn, through the three storage interactors it
 * is given.
 */
package ru.taltavia.faktura.multibank.executor

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor

/** Clears the client's session data (on log-out). */
interface IClearDataInteractor {
    fun clearData()
}

class ClearDataInteractor(
    private val loggedInteractor: ILoggedInteractor,
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor,
    private val bankInteractor: IBankInteractor,
) : IClearDataInteractor {
    /**
     * If one clear throws, the clears after it do not run.
     */
    override fun clearData() {
        loggedInteractor.clear()
        haveUnreadNotificationsInteractor.clear()
        bankInteractor.clear()
    }
}
