/*
 * Shows the notifications screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class NotificationsFragment : PlainScreenFragment(R.string.screens_notifications_fragment)
