/*
 * Opens the plain card info screen. newInstanceWithTitle stores the given title under TITLE, which
 * titleOf prefers over the screen's own title.
 */
package ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class CardInfoFragment : PlainScreenFragment(R.string.screens_card_info_fragment) {
    companion object {
        fun newInstanceWithTitle(title: String) = CardInfoFragment().apply { arguments = bundleOf(TITLE to title) }
    }
}
