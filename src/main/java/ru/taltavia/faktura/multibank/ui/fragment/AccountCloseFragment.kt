/*
 * Declares the account-closing screen as a plain screen titled by its string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class AccountCloseFragment : PlainScreenFragment(R.string.screens_account_close_fragment)
