package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment

/** The client's notifications; [onlyUnread] tells whether it deals with the unread ones alone. */
class NotificationsInteractor(val onlyUnread: Boolean)
