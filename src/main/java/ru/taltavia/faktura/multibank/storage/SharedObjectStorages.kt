/*
 * The companions hold the shared objects themselves, not instances of these classes; Java reads
 * each as getInstance().
 */
package ru.taltavia.faktura.multibank.storage

import ru.taltavia.faktura.multibank.network.ApiProvider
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

/** The one network provider (Retrofit and the common request fields) the app's parts share. */
class DataManagerStorage {
    /**
     * ApiProvider keeps its state in its companion, so this instance shares it with every other
     * ApiProvider.
     */
    companion object { @JvmStatic val instance = ApiProvider() }
}
