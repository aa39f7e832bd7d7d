/*
 * Opens the plain search item screen and declares an empty Host interface for the screen that
 * opens it.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class SearchItemFragment : PlainScreenFragment(R.string.screens_search_item_fragment) {
    /** The screen that opened the search. */
    interface Host
}
