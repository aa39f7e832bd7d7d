/*
 * A plain screen with nothing but its title resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class ChatFragment : PlainScreenFragment(R.string.screens_chat_fragment)
