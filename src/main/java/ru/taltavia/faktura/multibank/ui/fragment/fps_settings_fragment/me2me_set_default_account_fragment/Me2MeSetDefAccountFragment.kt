/*
 * A PlainScreenFragment given only its string resource, with no behaviour of its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.me2me_set_default_account_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class Me2MeSetDefAccountFragment : PlainScreenFragment(R.string.screens_me2_me_set_def_account_fragment)
