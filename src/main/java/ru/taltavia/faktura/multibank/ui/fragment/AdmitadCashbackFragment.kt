/*
 * Declares AdmitadCashbackFragment as a plain screen with its own title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class AdmitadCashbackFragment : PlainScreenFragment(R.string.screens_admitad_cashback_fragment)
