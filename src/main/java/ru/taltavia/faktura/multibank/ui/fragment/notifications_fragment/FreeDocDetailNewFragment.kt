/*
 * Only a string resource distinguishes it; every behaviour is inherited from PlainScreenFragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class FreeDocDetailNewFragment : PlainScreenFragment(R.string.screens_free_doc_detail_new_fragment)
