/*
 * Declares the account properties screen as a plain screen with its own title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class AccountPropsFragment : PlainScreenFragment(R.string.screens_account_props_fragment)
