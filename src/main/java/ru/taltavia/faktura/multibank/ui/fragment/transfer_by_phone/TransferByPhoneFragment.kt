package ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

/** The transfer by phone number (the launcher's phone shortcut opens it). */
class TransferByPhoneFragment : PlainScreenFragment(R.string.compose_shortcut_long_label_phone)
