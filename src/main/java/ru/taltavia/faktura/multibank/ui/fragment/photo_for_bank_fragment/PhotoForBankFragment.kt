/*
 * Passes the screens_photo_for_bank_fragment string resource to PlainScreenFragment and adds
 * nothing else.
 */
package ru.taltavia.faktura.multibank.ui.fragment.photo_for_bank_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class PhotoForBankFragment : PlainScreenFragment(R.string.screens_photo_for_bank_fragment)
