/*
 * Supplies Koin with a NotificationsInteractor built from a fixed false constructor argument;
 * nothing from the parameter list reaches it.
 */
package ru.taltavia.faktura.multibank

import org.koin.core.parameter.ParameterList
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.NotificationsInteractor

internal object NotificationsInteractorDefinition : (ParameterList) -> NotificationsInteractor {
    override fun invoke(it: ParameterList): NotificationsInteractor = NotificationsInteractor(
        false,
    )
}
