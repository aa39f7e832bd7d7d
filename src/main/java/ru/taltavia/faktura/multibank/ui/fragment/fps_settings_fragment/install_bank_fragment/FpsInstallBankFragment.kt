/*
 * A PlainScreenFragment given only its string resource, with no behaviour of its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.install_bank_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class FpsInstallBankFragment : PlainScreenFragment(R.string.screens_fps_install_bank_fragment)
