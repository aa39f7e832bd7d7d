/*
 * Declares the account document screen as a plain screen with its own title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class AccountDocFragment : PlainScreenFragment(R.string.screens_account_doc_fragment)
