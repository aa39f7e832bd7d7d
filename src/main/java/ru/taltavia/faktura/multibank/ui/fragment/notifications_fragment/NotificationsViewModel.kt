package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment

import androidx.lifecycle.ViewModel
import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.storage.ILoggedInteractor

/** State of the Notifications screen, which is not part of this build, one per owner. */
class NotificationsViewModel(
    private val notificationsInteractor: NotificationsInteractor,
    private val haveUnreadNotificationsInteractor: IHaveUnreadNotificationsInteractor,
    private val loggedInteractor: ILoggedInteractor,
    private val bankInteractor: IBankInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : ViewModel()
