/*
 * Declares the universal user form screen as a PlainScreenFragment given the
 * screens_universal_user_form_fragment string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.universal_user_form_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class UniversalUserFormFragment : PlainScreenFragment(R.string.screens_universal_user_form_fragment)
