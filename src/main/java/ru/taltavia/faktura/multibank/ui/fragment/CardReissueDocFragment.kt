/*
 * A PlainScreenFragment with only its own title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CardReissueDocFragment : PlainScreenFragment(R.string.screens_card_reissue_doc_fragment)
