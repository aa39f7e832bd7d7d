/*
 * A plain banners screen with two hooks that leave it unchanged.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class BannersFragment : PlainScreenFragment(R.string.screens_banners_fragment) {
    /** The selected bank changed; the banners stay as they are. */
    fun onBankChanged() {}

    fun showBanner() {}
}
