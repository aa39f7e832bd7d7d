/*
 * Shows the registration login setup screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class RegistrationSetLoginFragment : PlainScreenFragment(R.string.screens_registration_set_login_fragment)
