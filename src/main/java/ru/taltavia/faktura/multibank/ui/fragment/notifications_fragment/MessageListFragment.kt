/*
 * Passes the screens_message_list_fragment string resource to PlainScreenFragment and adds nothing
 * else.
 */
package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class MessageListFragment : PlainScreenFragment(R.string.screens_message_list_fragment)
