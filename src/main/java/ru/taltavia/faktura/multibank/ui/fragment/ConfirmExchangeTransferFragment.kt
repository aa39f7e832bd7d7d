/*
 * A PlainScreenFragment whose whole definition is its title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class ConfirmExchangeTransferFragment : PlainScreenFragment(R.string.screens_confirm_exchange_transfer_fragment)
