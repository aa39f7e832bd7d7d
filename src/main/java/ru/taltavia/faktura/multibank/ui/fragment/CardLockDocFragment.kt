/*
 * A plain screen whose one detail is its title resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CardLockDocFragment : PlainScreenFragment(R.string.screens_card_lock_doc_fragment)
