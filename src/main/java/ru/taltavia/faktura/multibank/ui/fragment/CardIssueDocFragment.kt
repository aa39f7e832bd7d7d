/*
 * A plain screen with nothing of its own but its title.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CardIssueDocFragment : PlainScreenFragment(R.string.screens_card_issue_doc_fragment)
