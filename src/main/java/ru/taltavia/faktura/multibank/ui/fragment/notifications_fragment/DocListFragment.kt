/*
 * Takes all its behaviour from PlainScreenFragment, choosing only its string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class DocListFragment : PlainScreenFragment(R.string.screens_doc_list_fragment)
