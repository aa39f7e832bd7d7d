/*
 * Shows the more security screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class MoreSecurityFragment : PlainScreenFragment(R.string.screens_more_security_fragment)
