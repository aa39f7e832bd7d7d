/*
 * Builds the card state screen for one of two directions: lock() stores LOCK as true and unlock()
 * stores it as false.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class CardChangeStateFragment : PlainScreenFragment(R.string.screens_card_change_state_fragment) {
    companion object {
        private const val LOCK = "lock"

        /**
         * Each call returns a new fragment.
         */
        fun lock() = CardChangeStateFragment().apply { arguments = bundleOf(LOCK to true) }

        fun unlock() = CardChangeStateFragment().apply { arguments = bundleOf(LOCK to false) }
    }
}
