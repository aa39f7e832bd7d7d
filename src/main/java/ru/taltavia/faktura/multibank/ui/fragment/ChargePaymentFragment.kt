/*
 * A PlainScreenFragment that differs only in its title string.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class ChargePaymentFragment : PlainScreenFragment(R.string.screens_charge_payment_fragment)
