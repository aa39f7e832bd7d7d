/*
 * Like the finish screen, a PlainScreenFragment given only its string resource, with nothing else.
 */
package ru.taltavia.faktura.multibank.ui.fragment.deposit_open_finish_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class DepositOpenOkFragment : PlainScreenFragment(R.string.screens_deposit_open_ok_fragment)
