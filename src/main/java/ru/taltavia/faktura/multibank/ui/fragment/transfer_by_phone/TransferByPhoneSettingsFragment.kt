/*
 * Declares the transfer-by-phone settings screen as a PlainScreenFragment given the
 * screens_transfer_by_phone_settings_fragment string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class TransferByPhoneSettingsFragment : PlainScreenFragment(R.string.screens_transfer_by_phone_settings_fragment)
