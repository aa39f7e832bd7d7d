/*
 * Passes the screens_operations_fragment string resource to PlainScreenFragment and adds nothing
 * else.
 */
package ru.taltavia.faktura.multibank.ui.fragment.operations_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class OperationsFragment : PlainScreenFragment(R.string.screens_operations_fragment)
