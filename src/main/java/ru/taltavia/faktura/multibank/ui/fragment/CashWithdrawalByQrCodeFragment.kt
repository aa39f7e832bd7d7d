/*
 * A plain screen whose only own part is its title.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class CashWithdrawalByQrCodeFragment : PlainScreenFragment(R.string.screens_cash_withdrawal_by_qr_code_fragment)
