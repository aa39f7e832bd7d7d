/*
 * Declares the VCard issue document screen as a PlainScreenFragment given the
 * screens_v_card_issue_doc_fragment string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.vcard_issue_doc_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class VCardIssueDocFragment : PlainScreenFragment(R.string.screens_v_card_issue_doc_fragment)
