package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

/** The payment by QR code (the launcher's QR shortcut opens it). */
class PaymentByQrCodeFragment : PlainScreenFragment(R.string.payment_by_QR_code)
