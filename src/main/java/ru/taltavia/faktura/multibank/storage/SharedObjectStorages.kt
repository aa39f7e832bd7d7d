package ru.taltavia.faktura.multibank.storage

import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.NotificationsInteractor
import ru.taltavia.faktura.multibank.util.IdentifierForLogs

/** The one log-flow identifier the app's parts share. */
class IdentifierForLogsStorage {
    companion object { @JvmStatic val instance = IdentifierForLogs() }
}

/** The one notifications interactor the notification screens share. */
class NotificationsStorage {
    companion object { @JvmStatic val instance = NotificationsInteractor(false) }
}
